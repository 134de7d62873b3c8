/*
 * Hands out one logging wrapper per key and forwards each log call to the LoggingServiceInterface
 * it holds. The static factories look a key up in a shared synchronized map and, on a miss, build
 * a wrapper and store it, so later calls with the same key get the same instance. Most
 * constructors create a LoggingServiceForLog4j and call init on it; the one taking only a service
 * name fetches a bean by that name instead. Any construction failure is printed to standard error
 * and surfaces as a BPMBaseException.
 */
package com.zaldatix.diff.common.util.logging;

import com.zaldatix.diff.common.exception.BPMBaseException;
import com.zaldatix.diff.common.util.BeanUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LogAdapterWrapper {

	/**
	 * Set once by a constructor; every logging method delegates to it.
	 */
	private LoggingServiceInterface loggingService;
	/**
	 * Keys from all factories share one namespace: service names, category names, canonical class
	 * names and ROOT, so equal strings from different factories return whichever wrapper was
	 * stored first.
	 */
	private static Map<String, LogAdapterWrapper> logAdapterMap = Collections.synchronizedMap(new HashMap<String, LogAdapterWrapper>());

	private LogAdapterWrapper() {
		try {
			// Use log4j by default
			loggingService = new LoggingServiceForLog4j();
			loggingService.init();
		} catch (BPMBaseException baseException) {
			baseException.printStackTrace();
			System.err.println(baseException.getDetailedMessage());
			// A BPMBaseException is rethrown as is, so callers keep the original type and detail.
			throw baseException;
		} catch (Throwable th) {
			th.printStackTrace();
			System.err.println(th.getLocalizedMessage());
			// Anything else, including failures from init, is wrapped so callers see a
			// BPMBaseException whatever failed.
			throw new BPMBaseException(th.getMessage(), th);
		}

	}

	private LogAdapterWrapper(String category, String configName, boolean isProperty) {
		try {
			// Use log4j by default
			loggingService = new LoggingServiceForLog4j(category, configName, isProperty);
			loggingService.init();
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


	private LogAdapterWrapper(Class categoryClass, String configName, boolean isProperty) {
		try {
			// Use log4j by default
			loggingService = new LoggingServiceForLog4j(categoryClass, configName, isProperty);
			loggingService.init();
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

	private LogAdapterWrapper(String category, boolean isLog4j) {
		try {
			// Use log4j by default
			loggingService = new LoggingServiceForLog4j(category);
			loggingService.init();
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

	/**
	 * Looks the logging service up by bean name in the application context.
	 * 
	 * @param serviceName
	 */
	private LogAdapterWrapper(String serviceName) {
		// Unlike the other constructors this one does not call init; a bean of another type fails
		// the cast and is wrapped below.
		try {
			// Instantiate from enterprise application context
			loggingService = (LoggingServiceInterface) BeanUtil.getBean(serviceName);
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

	public static LogAdapterWrapper getLogger(String loggingServiceName) {

		// The bean is fetched only when this service name has no cached wrapper.
		LogAdapterWrapper logAdapter = logAdapterMap.get(loggingServiceName);

		if (logAdapter == null) {
			logAdapter = new LogAdapterWrapper(loggingServiceName);
			logAdapterMap.put(loggingServiceName, logAdapter);
		}
		return logAdapter;
	}



	public static LogAdapterWrapper getLogger(String categoryName, String configName, boolean isProperty) {
		// configName and isProperty only matter when the category is first seen; later calls with
		// other values get the cached wrapper unchanged.
		LogAdapterWrapper logAdapter = logAdapterMap.get(categoryName);

		if (logAdapter == null) {
			logAdapter = new LogAdapterWrapper(categoryName, configName, isProperty);
			logAdapterMap.put(categoryName, logAdapter);
		}
		return logAdapter;
	}

	public static LogAdapterWrapper getLogger(Class categoryClassName, String configName, boolean isProperty) {

		// Keyed by canonical name, so a String category equal to that name shares the same entry.
		LogAdapterWrapper logAdapter = logAdapterMap.get(categoryClassName.getCanonicalName());

		if (logAdapter == null) {
			logAdapter = new LogAdapterWrapper(categoryClassName, configName, isProperty);
			logAdapterMap.put(categoryClassName.getCanonicalName(), logAdapter);
		}
		return logAdapter;
	}

	public static LogAdapterWrapper getLog4jLogger(String categoryName) {

		LogAdapterWrapper logAdapter = logAdapterMap.get(categoryName);

		if (logAdapter == null) {
			logAdapter = new LogAdapterWrapper(categoryName, true);
			logAdapterMap.put(categoryName, logAdapter);
		}
		return logAdapter;
	}

	public static LogAdapterWrapper getLog4jLogger() {
		// Stored under the literal key ROOT, which getLog4jLogger("ROOT") would also return.
		LogAdapterWrapper logAdapter = logAdapterMap.get("ROOT");

		if (logAdapter == null) {
			logAdapter = new LogAdapterWrapper();
			logAdapterMap.put("ROOT", logAdapter);
		}
		return logAdapter;
	}

	public void debug(String location, String logMessage, String logCorrelation) {
		loggingService.debug(location, logMessage, logCorrelation);
	}


	/**
	 * Passes the message objects to the logging service at trace level.
	 * 
	 * @param location
	 * @param logCorrelation
	 * @param logMessage
	 */
	public void trace(String location, String logCorrelation, Object... logMessage) {

		// Unlike debug, the correlation comes before the message objects, which are passed on as
		// one array.
		loggingService.trace(location, logCorrelation, logMessage);

	}

	public void tracef(String location, String logCorrelation, String format, Object... logMessage) {

		// The format and its arguments reach the service unformatted.
		loggingService.tracef(location, logCorrelation,  format, logMessage);

	}

	public void error(String location, String logMessage, String logCorrelation) {

		loggingService.error(location, logMessage, logCorrelation);

	}

	public void info(String location, String logMessage, String logCorrelation) {

		loggingService.info(location, logMessage, logCorrelation);

	}

	public void warn(String location, String logMessage, String logCorrelation) {

		loggingService.warn(location, logMessage, logCorrelation);

	}

	public void log(String location, String logMessage, String logCorrelation) {
		loggingService.log(location, logMessage, logCorrelation);
	}

}
