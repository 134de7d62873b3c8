/*
 * Reports an unknown user as a BPMSystemException whose bean message ends with the user name, for
 * example "Exception.UserNotFound For jdoe".
 */
package com.zaldatix.diff.common.exception;

import com.zaldatix.diff.common.constant.UHGBPMCommonConstants;

public class UserNotFoundException extends BPMSystemException{
	
	private static final long serialVersionUID = 1L;

	public UserNotFoundException(String userName, Throwable cause, String location) {
		super(UHGBPMCommonConstants.USER_NOT_FOUND, cause, location);
		String expMessage = UHGBPMCommonConstants.USER_NOT_FOUND + " For " + userName;		
		this.getExceptionBean().setMessage(expMessage);
	}

}
