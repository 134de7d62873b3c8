package com.zaldatix.diff.common.dao;

import com.zaldatix.diff.common.util.logging.LoggingServiceInterface;

/**
 * Shared contract for DAOs; STARTING and ENDING give standard log text for entry and exit.
 */
public interface IDAOSupport {

	public static final String STARTING = "Starting";
	public static final String ENDING = "Ending";
	
	/**
	 * Returns the Logger 
	 * 
	 * @return
	 */
	LoggingServiceInterface getLogger();
	
	/**
	 * Sets the Logger
	 * 
	 * @param logger
	 */
	 void setLogger(LoggingServiceInterface logger);

	 /**
	  * Helper method to replace each ? in the query with the matching argument
	  * and write the result to the TRACE log.
	  */
	 public void traceSql (final String location, final String qry, final Object[] args, final String logCorrelationId);
}
