package com.zaldatix.diff.common.service;

import com.zaldatix.diff.common.exception.GenericRuntimeException;

import java.util.List;

/**
 * Basic (spring implementation) service which gives a business component a place to put application logic for application with UI. 
 * The passed lits is supposed to be beans rape by struts layerwhich are at order two layer templated. 
 * Optionally , it may throw GenericRuntimeException if needed.
 *
 */

public interface IBaseServiceExtension  extends IBPMBaseService {

	/**
	 * Takes and returns untyped lists, so callers and implementations must agree on the element
	 * types themselves.
	 */
	public List<?> execute(String serviceName, List<?> reqList,String logCorrelationId) throws GenericRuntimeException;

}
