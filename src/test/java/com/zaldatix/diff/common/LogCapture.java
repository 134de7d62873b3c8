package com.zaldatix.diff.common;

import java.io.StringWriter;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;

/**
 * Collects what log4j writes for a category, at debug level and above, as "LEVEL message" lines.
 */
final class LogCapture {

	/**
	 * A null category captures the root logger. The appender is never removed, so it keeps
	 * collecting for the rest of the run.
	 */
	static StringWriter of(String category) {
		StringWriter out = new StringWriter();
		Logger logger = category == null ? Logger.getRootLogger() : Logger.getLogger(category);
		logger.setLevel(Level.DEBUG);
		// The level and the message are joined with no separator.
		logger.addAppender(new WriterAppender(new PatternLayout("%p%m%n"), out));
		return out;
	}
}
