package com.zaldatix.diff.common.adapter;

import com.zaldatix.diff.common.exception.BPMSystemException;
import com.zaldatix.diff.common.exception.ExceptionValueBean;

import java.util.Properties;

/**
 * ExceptionMsg A basic exception message parser implementation providing
 * helpers functions for generic member variables configured via member
 * exceptionMsgProps
 */
public class ExceptionMsg implements IExceptionMsg {

	/*
	 * Exception messages properties set from configuration file
	 */
	private Properties exceptionMsgProps;

	public void setExceptionMsgProps(Properties exceptionMsgProps) {
		this.exceptionMsgProps = exceptionMsgProps;
	}

	/**
	 * This method returns exception message for the passed job defined
	 * exception message. Here the assumption is that job has defined a key
	 * which can be retrieved from message.
	 * 
	 */
	@Override
	public String getMessage(String exceptionMessage) {
		// A null key, or properties never set, causes a NullPointerException here.
		String message = exceptionMsgProps.getProperty(exceptionMessage);
		// If there are no appropriate messages found for job configured key
		// return the same key
		if (message == null) {
			// Falls back to the key itself, so the result is never null for a non-null key.
			message = exceptionMessage;
		}
		return message;
	}

	/**
	 * This method returns the exception reason for the passed job defined
	 * exception message, looked up with the key suffixed by "_Reason".
	 * 
	 */
	public String getReason(String exceptionMessage) {
		// For key "E01" the lookup is "E01_Reason"; when absent the plain key "E01" is returned,
		// not the message.
		String reason = exceptionMsgProps.getProperty(exceptionMessage + "_Reason");

		// If there are no appropriate messages found for job configured key
		// return the same key
		if (reason == null) {
			reason = exceptionMessage;
		}

		return reason;
	}

	/**
	 * This callback method needs to be called int BPM job for reading and
	 * parsing information from XML message sent by ALBPM
	 * 
	 * @param xmlExpMsg
	 *            Input exception message in XML string format
	 * @return
	 */
	public ExceptionValueBean parseExceptionMsg(String xmlExpMsg) throws BPMSystemException {
		/*
		 * This class should always be over ridden to provide specific
		 * implementations.
		 */
		// Always throws; subclasses must override to parse anything.
		throw new BPMSystemException(
				"ExceptionMsg.parseExceptionMsg() not implemented. Please override this method.");
	}

}
