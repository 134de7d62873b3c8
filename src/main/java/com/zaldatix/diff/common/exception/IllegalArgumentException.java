/*
 * A BPMSystemException for a bad argument. Because it has the same simple name as
 * java.lang.IllegalArgumentException, code in this package that names it without an import gets
 * this class.
 */
package com.zaldatix.diff.common.exception;

import com.zaldatix.diff.common.constant.UHGBPMCommonConstants;

public class IllegalArgumentException extends BPMSystemException{

	private static final long serialVersionUID = 1L;

	/**
	 * 
	 * @param argumentName
	 * @param cause
	 * @param location
	 */
	public IllegalArgumentException(String argumentName, Throwable cause, String location) {
		super(UHGBPMCommonConstants.ILLEGAL_ARGUMENT, cause, location);
		// Only the bean message gains the argument name, for example "Exception.IllegalArguments
		// For userId". getMessage() still returns the bare key, while getDetailedMessage shows the
		// longer text.
		String expMessage = UHGBPMCommonConstants.ILLEGAL_ARGUMENT + " For " + argumentName;
		this.getExceptionBean().setMessage(expMessage);
	}

}
