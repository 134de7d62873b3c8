package com.zaldatix.diff.common.exception;

/**
 * Marks a technical failure; BPMBusinessDelegate wraps any exception outside the BPM types in this
 * class.
 */
public class BPMSystemException extends BPMBaseException {

	private static final long serialVersionUID = 594313747223714171L;

	/**
	 * This leaves an empty bean with no message or time set.
	 */
	public BPMSystemException(){
		
	}
	
    public BPMSystemException(String msg) {
        super(msg);
    }
    
    public BPMSystemException(Throwable cause) {
    	super(cause);
    }
    
    public BPMSystemException(ExceptionValueBean bean){
		super(bean);
	}
  
    /**
     * Instantiates a new bPM system exception.
     * 
     * @param exceptionBean the exception bean   
     * @param cause the cause
     */
    public BPMSystemException (ExceptionValueBean exceptionBean, Throwable cause) {
		super (exceptionBean, cause);
	}
    
    /**
     * Instantiates a new bPM system exception.
     *
     * @param message the message
     * @param reason the reason
     */
    public BPMSystemException(String message, String reason){
			super(message, reason);
	}

    /**
     * Instantiates a new bPM system exception.
     *
     * @param message the message
     * @param reason the reason
     * @param location the location
     * @param correlation_id the correlation_id
     */
    public BPMSystemException(String message, String reason, String location, String correlation_id){
		super(message, reason,location,correlation_id);
    }

    /**
     * Instantiates a new bPM system exception.
     *
     * @param message the message
     * @param reason the reason
     * @param location the location
     * @param correlation_id the correlation_id
     * @param locationType the location type
     */
    public BPMSystemException(String message, String reason, String location, String correlation_id,int locationType){
		super(message, reason,location,correlation_id,locationType);
    }
	 
    /**
     * Instantiates a new bPM system exception.
     *
     * @param message the message
     * @param cause the cause
     */
   public BPMSystemException(String message, Throwable cause) {
	   super(message, cause);
   }
   
	/**
	 * This Constructor is used While throwing Exceptions from Application.
	 * The caught exception which is passed a Cause can be added to this 
	 * Exception and it can be thrown to client.
	 * 
	 * @param message
	 * @param cause
	 * @param location
	 */
	public BPMSystemException(String message, Throwable cause, String location) {
		super(message, cause, location);
	}
}
