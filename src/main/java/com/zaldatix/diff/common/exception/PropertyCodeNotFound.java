/*
 * Reports a missing property code as a BPMSystemException. The cause and location are passed to
 * the base constructor, and the property name is added only to the bean message.
 */
package com.zaldatix.diff.common.exception;

import com.zaldatix.diff.common.constant.UHGBPMCommonConstants;

public class PropertyCodeNotFound extends BPMSystemException{

	private static final long serialVersionUID = -2375591859441331829L;

	/**
	 * 
	 * @param propertyName
	 * @param cause
	 * @param location
	 */
	public PropertyCodeNotFound(String propertyName, Throwable cause, String location) {
		super(UHGBPMCommonConstants.RUNTIME_CODE_NOT_FOUND, cause, location);
		// With propertyName "timeout", the bean message becomes "Exception.CodeNotFound For
		// timeout", which getDetailedMessage reports. The Throwable message stays the bare key.
		String expMessage = UHGBPMCommonConstants.RUNTIME_CODE_NOT_FOUND + " For " + propertyName;		
		this.getExceptionBean().setMessage(expMessage);
	}

}
