/*
 * Wraps a small divider in a Spring proxy with four logging advices, all writing to the "aop"
 * category. It then checks the exact log lines for one successful call and for one call that
 * throws. The StringWriter from LogCapture.of collects that category's output, as the assertions
 * read it.
 */
package com.zaldatix.diff.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zaldatix.diff.common.util.logging.LoggingServiceForLog4j;
import com.zaldatix.diff.common.util.logging.LoggingThrowsAdvice;
import com.zaldatix.diff.common.util.logging.TimingLoggingInterceptor;
import com.zaldatix.diff.common.util.logging.TracingAfterAdvice;
import com.zaldatix.diff.common.util.logging.TracingBeforeAdvice;

import java.io.StringWriter;

import org.junit.Test;
import org.springframework.aop.framework.ProxyFactory;

public class AopLoggingTest {

	/**
	 * The proxy is built on this interface through addInterface, so callers must use Calculator
	 * rather than SimpleCalculator.
	 */
	public interface Calculator {
		Integer divide(int a, int b);
	}

	public static class SimpleCalculator implements Calculator {
		public Integer divide(int a, int b) {
			return a / b;
		}
	}

	@Test
	public void advicesLogCallsReturnsExceptionsAndTimes() {
		StringWriter out = LogCapture.of("aop");
		LoggingServiceForLog4j log = new LoggingServiceForLog4j("aop");
		// Every advice shares this one configured logging service, so the output of all of them
		// goes to the same writer.
		log.configureLogging();
		TracingBeforeAdvice before = new TracingBeforeAdvice();
		before.setLoggingService(log);
		TracingAfterAdvice after = new TracingAfterAdvice();
		after.setLoggingService(log);
		LoggingThrowsAdvice throwsAdvice = new LoggingThrowsAdvice();
		throwsAdvice.setLoggingService(log);
		TimingLoggingInterceptor timing = new TimingLoggingInterceptor();
		timing.setLoggingService(log);
		ProxyFactory factory = new ProxyFactory(new SimpleCalculator());
		factory.addInterface(Calculator.class);
		factory.addAdvice(before);
		factory.addAdvice(after);
		factory.addAdvice(throwsAdvice);
		factory.addAdvice(timing);
		Calculator calculator = (Calculator) factory.getProxy();

		// 6 / 3 returns 2, and the log must then hold a before line listing both arguments and an
		// after line naming the returned type.
		assertEquals(Integer.valueOf(2), calculator.divide(6, 3));
		String target = SimpleCalculator.class.getName();
		String calls = out.toString();
		assertTrue(calls, calls.contains("DEBUG Location : " + target + " : divide Message : [" + TracingBeforeAdvice.class.getName()
				+ "] Executing Class Name : " + target + " Arguments Value of arg[0] 6 Arguments Value of arg[1] 3\n"));
		assertTrue(calls, calls.contains(" After executing Class Name : " + target
				+ " Arguments Value of arg[0] 6 Arguments Value of arg[1] 3 Returned object java.lang.Integer\n"));
		// Only the prefix is checked because the elapsed milliseconds differ from run to run.
		assertTrue(calls, calls.contains("Message : Performance Logging ->Executed Method: " + target + ".divide in (ms): "));

		// Dividing by zero raises ArithmeticException, and the proxy passes it on to the caller
		// unchanged.
		assertThrows(ArithmeticException.class, () -> calculator.divide(1, 0));
		// The throws advice's line must be the last thing written, so no other advice logs after
		// the exception.
		assertTrue(out.toString().endsWith("DEBUG Location : " + target
				+ " : divide Message : Logging that a java.lang.ArithmeticException: / by zero Exception was thrown. Exception Message / by zero\n"));
	}
}
