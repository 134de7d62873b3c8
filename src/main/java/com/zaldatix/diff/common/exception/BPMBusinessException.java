package com.zaldatix.diff.common.exception;

/**
 * Marks a failure in business rules; BPMBusinessDelegate logs it and rethrows it unchanged.
 */
public class BPMBusinessException extends BPMBaseException {
	
	private static final long serialVersionUID = -4957432251657309685L;

	/**
	 * This leaves an empty bean with no message or time set.
	 */
	public BPMBusinessException(){
		
	}
	
	public BPMBusinessException(ExceptionValueBean bean){
		super(bean);
	}
	
	
	/**
	 * Creates a BPMBusinessException with the given throwable passed as the root cause for this
	 * exception.
	 *
	 * @param exceptionBean the exception bean
	 * @param cause The cause of the exception.
	 */
	public BPMBusinessException (ExceptionValueBean exceptionBean, Throwable cause) {
		super (exceptionBean, cause);
	}

	public BPMBusinessException(String message, String reason)     {
		super(message, reason);			  		 
	}
	 
	public BPMBusinessException(String message, String reason, String location, String correlation_id)     {
		super(message, reason,location,correlation_id);			  		 
	}

	public BPMBusinessException(String message, String reason, String location, String correlation_id,int locationType)     {
		super(message, reason,location,correlation_id,locationType);			  		 
	}
	
	   public BPMBusinessException(String message) {
	        super(message);
	    }
	   /**
	    * Creates a BPMBusinessException with the given throwable passed as the root cause for this
	    * exception.
	    *
	    * @param cause The cause of the exception.
	    */
	   public BPMBusinessException(Throwable cause) {
		   super(cause);
	   }
	   
	   /**
	    * Creates a BPMBusinessException with the given throwable passed as the root cause for this
	    * exception.
	    *
	    * @param message The message to be associated with the exception.
	    * @param cause The cause of the exception.
	    */ 
	   public BPMBusinessException(String message, Throwable cause) {
		   super(message, cause);
	   }

		/**
		 * This Constructor is used While throwing Exceptions from Application.
		 * The caught exception which is passed a Cause can be added to this 
		 * Exception
		 * @param message
		 * @param cause
		 * @param location
		 */
		public BPMBusinessException(String message, Throwable cause, String location) {
			super(message, cause, location);
		}
}
