/*
 * Shared constants: four ascending log levels from 0 to 3, dot separators for module and property
 * names, and message keys for common exceptions.
 */
package com.zaldatix.diff.common.constant;

public interface UHGBPMCommonConstants {
	
	int DEBUG = 0;
	
	int INFO = 1;

	int WARNING = 2;

	int SEVERE = 3;
	
	String MODULE_SEPARATOR = ".";
	
	String PROPERTY_SEPARATOR = ".";
	
	String APP_CONTEXT = "ApplicationContext";
	
	String AUTENTICATE_TRUE = "true";
	
	/**
	 * The exception subclasses use each Exception.* key as their base message and as the prefix of
	 * their bean message.
	 */
	String ILLEGAL_ARGUMENT = "Exception.IllegalArguments";
	
	String RUNTIME_CODE_NOT_FOUND = "Exception.CodeNotFound";

	String RUNTIME_BEAN_NOT_FOUND = "Exception.BeanNotFound";

	String USER_NOT_FOUND = "Exception.UserNotFound";
}
