package com.zaldatix.diff.common.adapter;

import com.zaldatix.diff.common.exception.ExceptionValueBean;

/**
 * IExceptionMsg Interface for parsing exception message send from BPM
 */
public interface IExceptionMsg {

	/**
	 * Returns the configured message for the passed exception message key.
	 * 
	 * @param exceptionMessage
	 * @return
	 */

	public String getMessage(String exceptionMessage);
	
	
	/**
	 * Returns the configured reason for the passed exception message key.
	 * 
	 * @param exceptionMessage
	 * @return
	 */

	public String getReason(String exceptionMessage);

	/**
	 * This callback method needs to be called int BPM job for reading and
	 * parsing information from XML message sent by ALBPM.
	 * 
	 * @param xmlExpMsg
	 * @return ExceptionValueBean
	 */
	public ExceptionValueBean parseExceptionMsg(String xmlExpMsg) throws Exception;

}
