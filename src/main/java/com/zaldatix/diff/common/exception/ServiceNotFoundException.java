/*
 * Reports a bean name that could not be resolved, as a BPMSystemException keyed by
 * RUNTIME_BEAN_NOT_FOUND, with the cause and location kept.
 */
package com.zaldatix.diff.common.exception;

import com.zaldatix.diff.common.constant.UHGBPMCommonConstants;

public class ServiceNotFoundException extends BPMSystemException{

	private static final long serialVersionUID = -2163786298830169764L;

	/**
	 * 
	 * @param beanName
	 * @param cause
	 * @param location
	 */
	public ServiceNotFoundException(String beanName, Throwable cause, String location) {
		super(UHGBPMCommonConstants.RUNTIME_BEAN_NOT_FOUND, cause, location);
		// The bean message is replaced after super() runs, so getDetailedMessage reads, for
		// example, "Exception.BeanNotFound For orderService", while getMessage() keeps only the
		// key.
		String expMessage = UHGBPMCommonConstants.RUNTIME_BEAN_NOT_FOUND + " For " + beanName;				
		this.getExceptionBean().setMessage(expMessage);
	}

}
