/*
 * Checks what the BPM exceptions carry: the detailed message and stack text, and the bean message
 * of each named exception.
 */
package com.zaldatix.diff.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldatix.diff.common.exception.BPMBusinessException;
import com.zaldatix.diff.common.exception.ExceptionValueBean;
import com.zaldatix.diff.common.exception.IllegalArgumentException;
import com.zaldatix.diff.common.exception.PropertyCodeNotFound;
import com.zaldatix.diff.common.exception.ServiceNotFoundException;
import com.zaldatix.diff.common.exception.UserNotFoundException;

import java.io.IOException;
import java.util.Date;

import org.junit.Test;

public class ExceptionTest {

	@Test
	public void detailedMessageAndStackTextCarryEveryDetailAndTheCause() {
		ExceptionValueBean bean = new ExceptionValueBean();
		// Date(0)'s text depends on the default time zone, so it is compared through
		// time.toString() rather than a fixed string.
		Date time = new Date(0);
		bean.populateExceptionBean(null, "Claim failed", "Limit exceeded", "ClaimService.pay", time, "corr-7", true);
		BPMBusinessException ex = new BPMBusinessException(bean, new IOException("disk gone"));

		String detail = ex.getDetailedMessage();
		for (String part : new String[] { "Claim failed", "Limit exceeded", "ClaimService.pay", "corr-7", time.toString(), "disk gone" }) {
			assertTrue(part, detail.contains(part));
		}
		String stack = ex.convertStackTraceToString();
		// The stack text begins with a fixed header followed by the full detailed message.
		assertTrue(stack.startsWith("\n>>>>>Detailed Message of Exception --- \n" + detail));
		assertTrue(stack.contains("Caused by: java.io.IOException: disk gone"));
		// The trace includes this test's frame because the exception is created here.
		assertTrue(stack.contains("at " + getClass().getName()));
	}

	@Test
	public void namedExceptionsPutTheNameInTheBeanMessage() {
		// Each named exception builds its bean message as its key, then " For ", then the name it
		// was given.
		assertEquals("Exception.BeanNotFound For svc", new ServiceNotFoundException("svc", null, "l").getExceptionBean().getMessage());
		assertEquals("Exception.UserNotFound For jdoe", new UserNotFoundException("jdoe", null, "l").getExceptionBean().getMessage());
		assertEquals("Exception.CodeNotFound For code", new PropertyCodeNotFound("code", null, "l").getExceptionBean().getMessage());
		// This is the library's IllegalArgumentException imported above, not java.lang's.
		IllegalArgumentException ex = new IllegalArgumentException("userId", null, "l");
		assertEquals("Exception.IllegalArguments For userId", ex.getExceptionBean().getMessage());
		// getMessage returns only the key, without the name.
		assertEquals("Exception.IllegalArguments", ex.getMessage());
	}
}
