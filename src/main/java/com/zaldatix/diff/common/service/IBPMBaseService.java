package com.zaldatix.diff.common.service;

import com.zaldatix.diff.common.exception.GenericRuntimeException;
import com.zaldatix.diff.common.vo.ServiceParamVO;

/**
 * Base Interface to implement all other services in at Spring layer
 *
 */
public interface IBPMBaseService {
	
	/**
	 * Shared marker texts for implementations to log at the start and end of a service call.
	 */
	public static final String STARTING = "Starting ...";
	public static final String ENDING = "Ending ...";

	/**
	 * Basic (spring implementation) service which gives a business component a place to put the application logic for applications without UI.
	 * It recieves a VO object with service name used, along with one or more number of parmas. Service implementation can
	 * reuturn the VO object with error contnet set in it. Optionally, it may throw GenericRuntimeException.
	 * @param serviceName
	 * @param serviceParam
	 * @param logCorrelationId
	 */
	public ServiceParamVO execute(String serviceName, ServiceParamVO serviceParam,String logCorrelationId ) throws GenericRuntimeException;
	

}
