package com.zaldatix.diff.common.adapter;

import com.zaldatix.diff.common.exception.BPMBaseException;
import com.zaldatix.diff.common.util.BeanUtil;

/**
 * ApplicationResource A conveneince class to get all application related
 * resources like, language resources, exception resources etc.
 */
public final class ApplicationResource {

	/**
	 * This function returns the exception message resource
	 * 
	 * @param exceptionResourceBeanId
	 * @return
	 */
	public static IExceptionMsg getExceptionMessage(String exceptionResourceBeanId) throws BPMBaseException {
		// The cast sits inside the try, so a bean of the wrong type surfaces as a
		// ClassCastException and is rethrown wrapped in BPMBaseException.
		try {
			IExceptionMsg beanMapperAdapter = (IExceptionMsg) BeanUtil.getBean(exceptionResourceBeanId);

			return beanMapperAdapter;
		} catch (BPMBaseException baseException) {
			// A BPMBaseException is logged to stderr and rethrown as is, so callers keep its
			// original type and detail.
			baseException.printStackTrace();
			System.err.println(baseException.getDetailedMessage());
			throw baseException;
		} catch (Throwable th) {
			th.printStackTrace();
			System.err.println(th.getLocalizedMessage());
			// Any other Throwable, errors included, is wrapped with its message and cause so
			// callers only ever see BPMBaseException.
			throw new BPMBaseException(th.getMessage(), th);
		}
	}

	/**
	 * Resource providing environment dependent properties
	 * 
	 * @param configurationHelper
	 * @return
	 */
	public static IConfigurationHelper getConfigurationHelper(String configurationHelper) throws BPMBaseException {
		// Same lookup and error handling as getExceptionMessage; the argument is a bean id, not a
		// property key.
		try {
			IConfigurationHelper bpmConfigurationHelper = (IConfigurationHelper) BeanUtil
					.getBean(configurationHelper);

			return bpmConfigurationHelper;
		} catch (BPMBaseException baseException) {
			baseException.printStackTrace();
			System.err.println(baseException.getDetailedMessage());
			throw baseException;
		} catch (Throwable th) {
			th.printStackTrace();
			System.err.println(th.getLocalizedMessage());
			throw new BPMBaseException(th.getMessage(), th);
		}
	}
}
