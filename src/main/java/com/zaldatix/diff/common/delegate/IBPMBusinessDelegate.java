package com.zaldatix.diff.common.delegate;

import com.zaldatix.diff.common.exception.BPMBaseException;
import com.zaldatix.diff.common.vo.IBPMBaseVO;
import com.zaldatix.diff.common.vo.ServiceParamVO;

/**
 * Lets callers reach a named business service without looking it up themselves.
 */
public interface IBPMBusinessDelegate {
	/**
	 * This method calls the business service registered under the given
	 * serviceName and invokes the action specified by actionId with the input as 
	 * ServiceParamVO 
	 * 
	 * @param serviceName
	 * @param actionId
	 * @param paramVO
	 * @param logCorrelationId
	 * @return IBPMBaseVO (output)
	 * @throws BPMBaseException
	 */
	public abstract IBPMBaseVO execute(String serviceName,String actionId, ServiceParamVO paramVO, String logCorrelationId)
			throws BPMBaseException;

	/**
	 * This method calls the business service registered under the given
	 * serviceName and invokes the action specified by actionId with the input as 
	 * ServiceParamVO 
	 * 
	 * @param serviceName
	 * @param actionId
	 * @param paramVO
	 * @param isSingleton
	 * @param logCorrelationId
	 * @return IBPMBaseVO (output)
	 * @throws BPMBaseException
	 */
	public abstract IBPMBaseVO execute(String serviceName,String actionId, ServiceParamVO paramVO, boolean isSingleton, String logCorrelationId)
			throws BPMBaseException;

}
