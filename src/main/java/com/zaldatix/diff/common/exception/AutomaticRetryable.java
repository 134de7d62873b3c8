package com.zaldatix.diff.common.exception;

/**
 * An exception can implement this interface if it wants to be marked as a recoverable exception,
 * giving its maximum retry count and retry interval.
 */
public interface AutomaticRetryable {
	
	public int getMaxRetryCount();
	
	public int getRetryInterval();
}
