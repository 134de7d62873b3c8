/*
 * Drives LoggingServiceForLog4j with a properties and an XML log4j configuration and compares the
 * whole text of the log files under target with the expected lines. It then checks that each
 * LogAdapterWrapper factory hands back one cached instance per key and writes through the expected
 * log4j category. The file tests compare full file contents, so they pass only when their file
 * holds just the lines written by that run. The wrapper test attaches in-memory appenders through
 * LogCapture once the wrappers exist and compares the captured level-and-message text.
 */
package com.zaldatix.diff.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zaldatix.diff.common.constant.BPMCommonServiceConstant;
import com.zaldatix.diff.common.util.logging.LogAdapterWrapper;
import com.zaldatix.diff.common.util.logging.LoggingServiceForLog4j;

import java.io.StringWriter;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.Test;

public class LoggingTest {

	/**
	 * Reads the whole file as UTF-8 so it can be compared as one string; any earlier content in
	 * the file breaks the equality.
	 */
	private static String read(String file) throws Exception {
		return new String(Files.readAllBytes(Paths.get(file)), "UTF-8");
	}

	@Test
	public void propertiesConfigurationWritesEveryLevelWithHostIpAndUser() throws Exception {
		// The expected lines show that a null correlation, as in the info call, leaves out the
		// Correlation part entirely.
		LoggingServiceForLog4j log = new LoggingServiceForLog4j("audit", "log/audit.properties", true);
		log.init();
		assertTrue(log.isDebug());
		log.debug("L", "d", "c");
		log.info("L", "i", null);
		log.warn("L", "w", "c");
		log.error("L", "e", "c");
		log.log("L", "g", "c");
		// Per the expected text, the trailing arguments are each written after a space, with null
		// as nothing, so "a", null, 3 become " a  3", and "c" is the correlation; log and trace
		// both write at DEBUG.
		log.trace("L", "c", "a", null, 3);
		log.tracef("L", "c", "%s=%.2f", "x", 1.5);

		// Host name, host address and user name are read at run time, so the expected text matches
		// on any machine.
		String prefix = " [" + InetAddress.getLocalHost().getHostName() + "|" + InetAddress.getLocalHost().getHostAddress() + "|"
				+ System.getProperty("user.name") + "] audit - Location : L Message : ";
		String expected = "DEBUG" + prefix + "d Correlation : c\n" + "INFO" + prefix + "i\n" + "WARN" + prefix + "w Correlation : c\n"
				+ "ERROR" + prefix + "e Correlation : c\n" + "DEBUG" + prefix + "g Correlation : c\n"
				+ "DEBUG" + prefix + " a  3 Correlation : c\n" + "DEBUG" + prefix + "x=1.50 Correlation : c\n";
		assertEquals(expected, read("target/audit.log"));

		// the same path is configured once: a second init leaves the level set since
		Logger.getLogger("audit").setLevel(Level.INFO);
		LoggingServiceForLog4j again = new LoggingServiceForLog4j("audit", "log/audit.properties", true);
		again.init();
		// isDebug follows the category's current level, which the skipped second configuration
		// leaves at INFO.
		assertFalse(again.isDebug());
		// The map is reached through a static method, so the path's entry outlives both service
		// instances.
		assertEquals(Boolean.TRUE, LoggingServiceForLog4j.getPropertyConfigMap().get("log/audit.properties"));
	}

	@Test
	public void xmlConfigurationAndTheDebugGate() throws Exception {
		LoggingServiceForLog4j log = new LoggingServiceForLog4j("audit.xml", "log/audit.xml", false);
		log.init();
		log.debug("L", "hidden", null);
		log.warn("L", "shown", null);
		// Raising the category to DEBUG is not enough: the next debug call is still dropped until
		// configureLogging runs again, so the debug gate is set at configuration time and not read
		// per call.
		Logger.getLogger("audit.xml").setLevel(Level.DEBUG);
		log.debug("L", "still hidden", null);
		log.configureLogging();
		log.debug("L", "now shown", null);
		// Lines from the XML configuration have no host prefix and begin straight with level and
		// category.
		assertEquals("WARN audit.xml - Location : L Message : shown\nDEBUG audit.xml - Location : L Message : now shown\n",
				read("target/audit-xml.log"));
	}

	@Test
	public void everyWrapperFormWritesThroughItsService() {
		// Five factory forms: bean name, category with file and flag, class with file and flag,
		// log4j category, and the log4j root.
		LogAdapterWrapper bean = LogAdapterWrapper.getLogger(BPMCommonServiceConstant.LOGGING_SERVICE);
		LogAdapterWrapper category = LogAdapterWrapper.getLogger("wrapper.category", "log/audit.properties", true);
		LogAdapterWrapper type = LogAdapterWrapper.getLogger(LoggingTest.class, "log/audit.properties", true);
		LogAdapterWrapper log4j = LogAdapterWrapper.getLog4jLogger("wrapper.log4j");
		LogAdapterWrapper root = LogAdapterWrapper.getLog4jLogger();
		assertSame(bean, LogAdapterWrapper.getLogger(BPMCommonServiceConstant.LOGGING_SERVICE));
		// The same key returns the same wrapper even with a different file and flag, so only the
		// first call's arguments ever take effect.
		assertSame(category, LogAdapterWrapper.getLogger("wrapper.category", "other", false));
		assertSame(type, LogAdapterWrapper.getLogger(LoggingTest.class, null, true));
		assertSame(log4j, LogAdapterWrapper.getLog4jLogger("wrapper.log4j"));
		assertSame(root, LogAdapterWrapper.getLog4jLogger());

		// LogCapture's pattern drops the category, so each expected string is just level plus
		// message; the class form logs under the class's full name.
		StringWriter beanOut = LogCapture.of("UhgBpmComm");
		StringWriter categoryOut = LogCapture.of("wrapper.category");
		StringWriter typeOut = LogCapture.of(LoggingTest.class.getName());
		StringWriter log4jOut = LogCapture.of("wrapper.log4j");
		StringWriter rootOut = LogCapture.of(null);
		bean.info("L", "from bean", "c");
		category.warn("L", "from category", null);
		type.error("L", "from class", null);
		log4j.info("L", "from log4j", null);
		root.info("L", "from root", null);
		assertEquals("INFO Location : L Message : from bean Correlation : c\n", beanOut.toString());
		assertEquals("WARN Location : L Message : from category\n", categoryOut.toString());
		assertEquals("ERROR Location : L Message : from class\n", typeOut.toString());
		assertEquals("INFO Location : L Message : from log4j\n", log4jOut.toString());
		// Messages from the other categories can also reach the root appender through log4j
		// additivity, so only the last line is checked.
		assertTrue(rootOut.toString().endsWith("INFO Location : L Message : from root\n"));
	}
}
