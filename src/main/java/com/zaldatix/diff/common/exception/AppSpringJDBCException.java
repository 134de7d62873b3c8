/*
 * Concrete subclass of Spring's abstract DataAccessException, carrying a message and optionally a
 * cause.
 */
package com.zaldatix.diff.common.exception;

import org.springframework.dao.DataAccessException;

public class AppSpringJDBCException extends DataAccessException {

	public AppSpringJDBCException(String msg) {
		super(msg);
	}
	
	public AppSpringJDBCException(String msg, Throwable cause) {
		super(msg,cause);
	}

}
