/*
 * Base for services: subclasses must supply the ServiceParamVO execute, while the list execute
 * refuses every call unless overridden, and a logger given through the setter is kept for
 * subclasses.
 */
package com.zaldatix.diff.common.service;

import com.zaldatix.diff.common.exception.GenericRuntimeException;
import com.zaldatix.diff.common.util.logging.LoggingServiceInterface;
import com.zaldatix.diff.common.vo.ServiceParamVO;

import java.util.List;

/**
 * Serves as Base functionality to all the other spring service but implementation via spring or struts layer 
 *
 */
public abstract class AbstractServiceImpl implements IBaseServiceExtension { 
		
	public List<?> execute(String beanName, List<?> reqList, String logId) throws GenericRuntimeException {
		
		// Subclasses that need list input must override this method; otherwise callers get a
		// wrapped UnsupportedOperationException.
		throw new GenericRuntimeException(new UnsupportedOperationException());
	}

	public abstract ServiceParamVO execute(String beanName, ServiceParamVO serviceParam,String logId) throws GenericRuntimeException;
	
	protected LoggingServiceInterface logger;
	
	public LoggingServiceInterface getLogger() { 
	
		return logger;
	}

	public void setLogger(LoggingServiceInterface logger) {
		this.logger = logger;
	} 

}
