package com.zaldatix.diff.common.util;

import java.util.Date;

/**
 * Builds the detailed text of the BPM exceptions.
 */
public class ExceptionUtils {

	/**
	 * Returns each detail on its own labelled line, the cause last.
	 */
	public static String buildMessage(String message, String reason, String location, String correlationId,
			Date timeOfException, Throwable cause) {
		// Null arguments print as "null". The cause goes through toString, so only its class and
		// message appear, never its stack. No newline follows the last line.
		StringBuffer sb = new StringBuffer();
		sb.append("Message : ").append(message).append("\n");
		sb.append("Reason : ").append(reason).append("\n");
		sb.append("Location : ").append(location).append("\n");
		sb.append("Correlation Id : ").append(correlationId).append("\n");
		sb.append("Time : ").append(timeOfException).append("\n");
		sb.append("Cause : ").append(cause);
		return sb.toString();
	}
}
