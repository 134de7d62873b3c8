package com.zaldatix.diff.common.dao;

import com.zaldatix.diff.common.util.logging.LoggingServiceInterface;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Base for JDBC DAOs; the logger has to be injected before traceSql is called.
 */
public abstract class AbstractJDBCDAOSupport extends JdbcDaoSupport implements
		IDAOSupport {
	private LoggingServiceInterface logger;

	/**
	 * Returns the logger.
	 * 
	 * @return logger
	 */
	public LoggingServiceInterface getLogger() {
		return logger;
	}

	/**
	 * @param logger
	 *            The logger to set.
	 */
	public void setLogger(LoggingServiceInterface logger) {
		this.logger = logger;
	}

	/**
	 * Helper method to replace each ? in the query with the matching argument
	 * in quotes and write the result to the TRACE log.
	 */
	public void traceSql(final String location, final String qry,
			final Object[] args, final String logCorrelationId) {
		// Each ? becomes '%s', so the args appear quoted; with the query "id=?" and args {5}, the
		// result is "id='5'".
		final String formattedQry = qry.replaceAll("\\?", "'%s'");
		getLogger().tracef(location, logCorrelationId, formattedQry, args);
	}
}
