package com.zaldatix.diff.common.exception;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Checked exception of the configuration, password and JMS helpers.
 */
public class GenericException extends Exception {

	private static final long serialVersionUID = 1L;

	public GenericException(String message) {
		super(message);
	}

	public GenericException(Throwable cause) {
		super(cause);
	}

	/**
	 * Returns the stack trace of the given throwable as text, for log lines.
	 */
	public static String getStackTrace(Throwable throwable) {
		// printStackTrace includes each "Caused by" section, so the text carries the whole cause
		// chain. A null throwable throws NullPointerException.
		StringWriter sw = new StringWriter();
		throwable.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}
}
