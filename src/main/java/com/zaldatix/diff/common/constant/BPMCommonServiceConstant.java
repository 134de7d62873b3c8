/*
 * String constants naming the common logging, JMS, exception-resource and configuration-helper
 * services, for code that refers to these services by name.
 */
package com.zaldatix.diff.common.constant;

public interface BPMCommonServiceConstant {

	String LOGGING_SERVICE = "UhgBpmComm.loggingService";
	
	String JMS_SERVICE = "UhgBpmComm.jmsUtil";
	
	String EXCEPTION_RESOURCE = "UhgBpmComm.exceptionResource";
	
	String CONFIGURATION_HELPER = "UhgBpmComm.configurationHelper";

}
