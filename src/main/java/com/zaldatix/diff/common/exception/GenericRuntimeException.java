/*
 * Unchecked exception with empty, message and cause constructors, so library failures need no
 * throws clauses.
 */
package com.zaldatix.diff.common.exception;

/**
 * Unchecked root of the library's runtime exceptions.
 */
public class GenericRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public GenericRuntimeException() {
	}

	public GenericRuntimeException(String message) {
		super(message);
	}

	public GenericRuntimeException(Throwable cause) {
		super(cause);
	}
}
