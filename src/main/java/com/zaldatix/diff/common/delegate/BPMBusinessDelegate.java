/*
 * Looks up a business service bean by name through BeanUtil, casts it to IBPMBaseService and
 * passes the action id, parameter VO and correlation id to its execute method, returning the VO
 * that method returns. Both overloads log entry and exit at debug level and handle failures the
 * same way. BPMBusinessException and BPMSystemException are logged with their full stack trace and
 * rethrown unchanged. Any other exception, including a failed lookup or cast, is wrapped in a
 * BPMSystemException, logged and thrown. The second overload chooses between getBean and
 * getPrototypeBean.
 */
package com.zaldatix.diff.common.delegate;

import com.zaldatix.diff.common.exception.BPMBusinessException;
import com.zaldatix.diff.common.exception.BPMSystemException;
import com.zaldatix.diff.common.service.IBPMBaseService;
import com.zaldatix.diff.common.util.BeanUtil;
import com.zaldatix.diff.common.util.logging.LoggingServiceForLog4j;
import com.zaldatix.diff.common.util.logging.LoggingServiceInterface;
import com.zaldatix.diff.common.vo.ServiceParamVO;

/**
 * <p>
 * This is the Business Delegate which is used to make a call to the actual 
 * business service. On invoking this class by passing a ServiceParamVO, we get back the ServiceParamVO
 * returned by the business service. 
 */
public class BPMBusinessDelegate implements IBPMBusinessDelegate {

	// common logger for all class members.
	private LoggingServiceInterface logger = null;
	
	/**
	 * The instance is configured for logging using {@link LoggingServiceInterface}
	 */
	public BPMBusinessDelegate(){
		// Each delegate instance gets its own logger, named after its runtime class, and
		// configureLogging runs in the constructor, before any execute call can log.
		logger = new LoggingServiceForLog4j(getClass().getName());
		logger.configureLogging();		
	}
	

	
	/*
	 * (non-Javadoc)
	 * @see com.zaldatix.diff.common.delegate.IBPMBusinessDelegate#execute(java.lang.String, java.lang.String, com.zaldatix.diff.common.vo.ServiceParamVO, java.lang.String)
	 */
	public final ServiceParamVO execute(final String serviceName, final String actionId,final ServiceParamVO paramVO, final String logCorrelationId) {
		String location = "BPMBusinessDelegate.execute(String serviceName, int actionId, IBPMBaseVO baseVTO, String logCorrelationId)";
		try {
			logger.debug(location, " Entering ... serviceName :: '" + serviceName + "' actionId :: '" + actionId + "' paramVO :: " + paramVO, logCorrelationId);			
			// If the bean is not an IBPMBaseService, the ClassCastException is caught by the
			// generic handler below and rethrown as a BPMSystemException.
			IBPMBaseService	service = (IBPMBaseService)BeanUtil.getBean(serviceName);
			ServiceParamVO returnedBaseVTO = service.execute(actionId, paramVO, logCorrelationId);
			logger.debug(location, " Exiting ... " + "returnedBaseVTO "
					+ returnedBaseVTO, logCorrelationId);
			return returnedBaseVTO;
		}
		catch(BPMBusinessException bpmBuzEx){				
				logger.error(location, "BPMBusinessException " + bpmBuzEx.convertStackTraceToString(), logCorrelationId);
				throw bpmBuzEx;
		}
		catch(BPMSystemException bpmEx){
				logger.error(location, "BPMSystemException " + bpmEx.convertStackTraceToString(), logCorrelationId);
				throw bpmEx;
		}
		catch(Exception ex){
			// ex.getMessage() can be null, for example for a NullPointerException. The wrapper
			// keeps ex as its cause, so convertStackTraceToString still prints the original trace
			// under "Caused by:".
			BPMSystemException systemException = new BPMSystemException(ex.getMessage(), ex);
			logger.error(location, "Other Exception " + systemException.convertStackTraceToString(), logCorrelationId);
			throw systemException;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.zaldatix.diff.common.delegate.IBPMBusinessDelegate#execute(java.lang.String, java.lang.String, com.zaldatix.diff.common.vo.ServiceParamVO, boolean, java.lang.String)
	 */
	public final ServiceParamVO execute(final String serviceName, final String actionId,final ServiceParamVO paramVO, boolean isSingleton, final String logCorrelationId) {
		String location = "BPMBusinessDelegate.execute(String serviceName, int actionId, IBPMBaseVO baseVTO, String logCorrelationId)";
		try {
			logger.debug(location, " Entering ... serviceName :: '" + serviceName + "' actionId :: '" + actionId + "' paramVO :: " + paramVO, logCorrelationId);			
			// If isSingleton is true, the bean comes from the same getBean call as the other
			// overload; if it is false, getPrototypeBean is used instead.
			IBPMBaseService	service = (IBPMBaseService)(isSingleton ? BeanUtil.getBean(serviceName) : BeanUtil.getPrototypeBean(serviceName));
			ServiceParamVO returnedBaseVTO = service.execute(actionId, paramVO, logCorrelationId);
			logger.debug(location, " Exiting ... " + "returnedBaseVTO "
					+ returnedBaseVTO, logCorrelationId);
			return returnedBaseVTO;
		}
		catch(BPMBusinessException bpmBuzEx){				
				logger.error(location, "BPMBusinessException " + bpmBuzEx.convertStackTraceToString(), logCorrelationId);
				throw bpmBuzEx;
		}
		catch(BPMSystemException bpmEx){
				logger.error(location, "BPMSystemException " + bpmEx.convertStackTraceToString(), logCorrelationId);
				throw bpmEx;
		}
		catch(Exception ex){
			BPMSystemException systemException = new BPMSystemException(ex.getMessage(), ex);
			logger.error(location, "Other Exception " + systemException.convertStackTraceToString(), logCorrelationId);
			throw systemException;
		}
	}
	
}
