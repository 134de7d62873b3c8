package com.zaldatix.diff.common.exception;

import com.zaldatix.diff.common.util.ExceptionUtils;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

/**
 * Root of the BPM exceptions; it carries an ExceptionValueBean with the message, reason, location,
 * correlation id and time.
 */
public class BPMBaseException extends GenericRuntimeException
{

	
	/**
	 * Auto-generated serialversion UID
	 */
	private static final long serialVersionUID = -5547699132672723127L;

	private ExceptionValueBean exceptionBean;
	
	/**
	 * The cause is kept here, not passed to the superclass, in the constructors that take a
	 * message; getCauseOfException is the accessor to use.
	 */
	private Throwable causeOfException = null;

	/**
	 * Creates a BPMBaseException.
	 */
	public BPMBaseException() {
		exceptionBean = new ExceptionValueBean();
	}
	
	public BPMBaseException (String message)
	{
		super (message);
		exceptionBean = new ExceptionValueBean();
		exceptionBean.setMessage(message);
		exceptionBean.setTimeOfException(new Date());
	}
	
	/**
	 * Creates a BPMBaseException with the given throwable passed as the root cause for this
	 * exception.
	 *
	 * @param cause The cause of the exception.
	 */
	public BPMBaseException(Throwable cause) {
		// Only this constructor also hands the cause to the superclass.
		super(cause);
		this.causeOfException = cause;
		exceptionBean = new ExceptionValueBean();
		exceptionBean.setRootException(false);
		exceptionBean.setTimeOfException(new Date());
	}

	/**
	 * Instantiates a new BPM base exception.
	 *
	 * @param bean the bean
	 */
	public BPMBaseException(ExceptionValueBean bean){
		// The bean passed in is kept by reference, not copied, and its fields are not changed.
		super(bean.getMessage());
		this.exceptionBean = bean;		
	}
	
	/**
	 * Creates a BPMBaseException with the given throwable passed as the root cause for this
	 * exception.
	 *
	 * @param exceptionBean the exception bean
	 * @param cause The cause of the exception.
	 */
	public BPMBaseException (ExceptionValueBean exceptionBean, Throwable cause) {
		super (exceptionBean.getMessage());
		this.exceptionBean = exceptionBean;
		// This marks the bean passed in as not a root exception, so the caller's bean is modified.
		this.exceptionBean.setRootException(false);
		this.causeOfException = cause;
	}
	
	public BPMBaseException(String message, String reason) {
		super(message);
		exceptionBean = new ExceptionValueBean();
		exceptionBean.setMessage(message);
		exceptionBean.setReason(reason);
		exceptionBean.setTimeOfException(new Date());
	}
	
	public BPMBaseException(String message, String reason, String location, String correlationId) {
		super(message);
		exceptionBean = new ExceptionValueBean();
		exceptionBean.setMessage(message);
		exceptionBean.setReason(reason);
		exceptionBean.setLocation(location);
		exceptionBean.setCorrelationId(correlationId);
		exceptionBean.setTimeOfException(new Date());
	}

	public BPMBaseException(String message, String reason, String location, String correlationId,int locationType) {
		super(message);
		exceptionBean = new ExceptionValueBean();
		exceptionBean.setMessage(message);
		exceptionBean.setReason(reason);
		exceptionBean.setLocation(location);
		exceptionBean.setCorrelationId(correlationId);
		exceptionBean.setTimeOfException(new Date());
		exceptionBean.setLocationType(locationType);
	}

	
	
	/**
	 * Creates a BPMBaseException with the given throwable passed as the root cause for this
	 * exception.
	 *
	 * @param message The message to be associated with the exception.
	 * @param cause The cause of the exception.
	 */ 
	public BPMBaseException(String message, Throwable cause) {
		super(message);
		this.exceptionBean = new ExceptionValueBean();
		exceptionBean.setRootException(false);
		this.causeOfException = cause; 
		exceptionBean.setMessage(message);
		exceptionBean.setTimeOfException(new Date());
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
	public BPMBaseException(String message, Throwable cause, String location) {
		super(message);
		this.exceptionBean = new ExceptionValueBean();
		exceptionBean.setRootException(false);
		this.causeOfException = cause; 
		exceptionBean.setMessage(message);
		exceptionBean.setLocation(location);
		exceptionBean.setTimeOfException(new Date());
	}
	
	public Throwable getCauseOfException(){
		// A cause equal to this exception is reported as null, which stops printStackTrace from
		// recursing forever.
		return causeOfException == this? null : causeOfException;
	}
	
	/**
	 * 
	 * Returns detailed message with all details like message,
	 * reason,location,timeOfException,correlationId and the cause.
	 * 
	 * @return String
	 */
	public String getDetailedMessage() {
		return ExceptionUtils.buildMessage(exceptionBean.getMessage(), exceptionBean.getReason(), exceptionBean.getLocation(), exceptionBean.getCorrelationId(), exceptionBean.getTimeOfException(), getCauseOfException());
	}

	/**
	 * Creates a complete stack trace for the exception, including the stack trace
	 * of its cause.
	 *
	 * @return A string with the detailed message and the stack trace for this
	 * exception.
	 */
	public String convertStackTraceToString() {
		StringBuffer sb = new StringBuffer();

		// Detail comes first, then the stack trace, so a log reader sees the context before the
		// frames.
		sb.append("\n>>>>>Detailed Message of Exception --- \n").append(this.getDetailedMessage()).append("\n");

		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);

		try {
			// Get the stack trace (including cause)
			this.printStackTrace(pw);
			sb.append(">>>>> Stack Trace --- \n").append(sw.toString());
		}
		catch (Exception ex){
			// A failure while printing is recorded in the output rather than thrown, so logging an
			// error cannot throw a second one.
			sb.append(">>>>> Exception during getting Stack Trace --- ").append(ex.getMessage()).append("\n");
		}
		finally {
			try {
				sw.close();
			} 
			catch (IOException iex) {
				sb.append(">>>>> Exception during closing StringWriter --- ").append(iex.getMessage()).append("\n");
			}
			pw.close();
		}

		return sb.toString();
	}

	/**
	 * Print stack trace.
	 *
	 * @param ps the ps
	 */
	public void printStackTrace(PrintStream ps) {
		// When there is a cause, the cause's trace is printed instead of this exception's own
		// frames, after a "Caused by:" line.
		ps.println(this.getMessage());
		if (this.getCauseOfException() == null) {
			super.printStackTrace(ps);
		} else {
			ps.println(this);
			ps.print("Caused by: ");
			this.getCauseOfException().printStackTrace(ps);
		}
	}

	/**
	 * Print stack trace.
	 *
	 * @param pw the pw
	 */
	public void printStackTrace(PrintWriter pw) {
		pw.println(this.getMessage());

		if (this.getCauseOfException() == null) {
			super.printStackTrace(pw);
		} else {
			pw.println(this);
			pw.print("Caused by: ");
			this.getCauseOfException().printStackTrace(pw);
		}
	}
	/**
	 * @return the exceptionBean
	 */
	public ExceptionValueBean getExceptionBean() {
		return exceptionBean;
	}
	

	/**
	 * @param exceptionBean the exceptionBean to set
	 */
	public void setExceptionBean(ExceptionValueBean exceptionBean) {
		this.exceptionBean = exceptionBean;
	}

}
