/*
 * Checks the lookup layer: BeanUtil resolves beans and messages from names of the form
 * prefix.name, returning one shared instance from getBean and a new one from each getPrototypeBean
 * call. BPMBusinessDelegate runs a named service with a ServiceParamVO, passing business failures
 * through and wrapping any other failure as BPMSystemException. ApplicationResource returns the
 * exception-message and configuration helpers by key, and each key serves only its own kind.
 */
package com.zaldatix.diff.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zaldatix.diff.common.adapter.ApplicationResource;
import com.zaldatix.diff.common.adapter.IConfigurationHelper;
import com.zaldatix.diff.common.adapter.IExceptionMsg;
import com.zaldatix.diff.common.constant.BPMCommonServiceConstant;
import com.zaldatix.diff.common.delegate.BPMBusinessDelegate;
import com.zaldatix.diff.common.exception.BPMBaseException;
import com.zaldatix.diff.common.exception.BPMBusinessException;
import com.zaldatix.diff.common.exception.BPMSystemException;
import com.zaldatix.diff.common.util.BeanUtil;
import com.zaldatix.diff.common.vo.ServiceParamVO;

import java.util.Locale;

import org.junit.Test;

public class SpringLookupTest {

	/**
	 * Prefixed bean name of the echo service that every delegate check runs.
	 */
	private static final String SERVICE = "UhgBpmComm.echoService";

	@Test
	public void looksUpBeansAndMessagesByModulePrefixedName() {
		assertSame(BeanUtil.getBean(SERVICE), BeanUtil.getBean(SERVICE));
		assertNotSame(BeanUtil.getPrototypeBean(SERVICE), BeanUtil.getPrototypeBean(SERVICE));
		// Message codes use the same prefixed form as bean names.
		assertEquals("Hello from the module", BeanUtil.getMessage("UhgBpmComm.greeting", Locale.US));
	}

	@Test
	public void unknownNamesAndCodesAreRefused() {
		// A name without a prefix fails, as do an unknown bean and an unknown message code, each
		// as BPMSystemException.
		assertThrows(BPMSystemException.class, () -> BeanUtil.getBean("noModule"));
		assertThrows(BPMSystemException.class, () -> BeanUtil.getBean("UhgBpmComm.noSuchBean"));
		assertThrows(BPMSystemException.class, () -> BeanUtil.getPrototypeBean("noModule"));
		assertThrows(BPMSystemException.class, () -> BeanUtil.getMessage("UhgBpmComm.noSuchCode", Locale.US));
	}

	@Test
	public void delegateRunsTheNamedService() {
		BPMBusinessDelegate delegate = new BPMBusinessDelegate();
		ServiceParamVO in = new ServiceParamVO();
		in.getParams().put("text", "hi");
		// The service echoes the text param under "echo" and sets serviceName to the operation
		// name.
		ServiceParamVO out = delegate.execute(SERVICE, "echo", in, "corr-1");
		assertEquals("echo", out.getServiceName());
		assertEquals("hi", out.getParams().get("echo"));
		// The boolean picks the scope: true reuses the shared instance, matching the four-argument
		// call's instance param, while false builds a new one each time, so two such calls differ.
		assertEquals(out.getParams().get("instance"), delegate.execute(SERVICE, "echo", in, true, "corr-1").getParams().get("instance"));
		assertNotEquals(delegate.execute(SERVICE, "echo", in, false, "corr-1").getParams().get("instance"),
				delegate.execute(SERVICE, "echo", in, false, "corr-1").getParams().get("instance"));
	}

	@Test
	public void delegatePassesBusinessFailuresAndWrapsOthers() {
		BPMBusinessDelegate delegate = new BPMBusinessDelegate();
		ServiceParamVO in = new ServiceParamVO();
		in.getParams().put("fail", "business");
		// A business failure keeps its own type and exception bean, carrying the reason the
		// service set.
		BPMBusinessException business = assertThrows(BPMBusinessException.class, () -> delegate.execute(SERVICE, "a", in, "c"));
		assertEquals("Amount too high", business.getExceptionBean().getReason());
		in.getParams().put("fail", "system");
		// Any other failure comes back as BPMSystemException with the original as cause; an
		// unknown service name fails the same way.
		BPMSystemException system = assertThrows(BPMSystemException.class, () -> delegate.execute(SERVICE, "a", in, false, "c"));
		assertTrue(system.getCauseOfException() instanceof IllegalStateException);
		assertThrows(BPMSystemException.class, () -> delegate.execute("UhgBpmComm.noService", "a", in, "c"));
	}

	@Test
	public void exceptionTextsAndConfigurationValues() {
		// Unknown codes fall back to the code itself for both message and reason.
		IExceptionMsg messages = ApplicationResource.getExceptionMessage(BPMCommonServiceConstant.EXCEPTION_RESOURCE);
		assertEquals("Claim could not be paid", messages.getMessage("E100"));
		assertEquals("Limit exceeded", messages.getReason("E100"));
		assertEquals("E999", messages.getMessage("E999"));
		assertEquals("E999", messages.getReason("E999"));

		IConfigurationHelper config = ApplicationResource.getConfigurationHelper(BPMCommonServiceConstant.CONFIGURATION_HELPER);
		assertEquals("claimsQueue", config.getQueueConfiguration("claims"));
		assertEquals("http://127.0.0.1/home", config.getLinkURL("home"));
		// Property keys are trimmed before lookup; a blank key and an unknown link give null
		// rather than throwing.
		assertEquals("north", config.getPropertyValue("  region "));
		assertNull(config.getPropertyValue(" "));
		assertNull(config.getLinkURL("none"));

		// Asking either getter for the other's key is refused with BPMBaseException.
		assertThrows(BPMBaseException.class, () -> ApplicationResource.getExceptionMessage(BPMCommonServiceConstant.CONFIGURATION_HELPER));
		assertThrows(BPMBaseException.class, () -> ApplicationResource.getConfigurationHelper(BPMCommonServiceConstant.EXCEPTION_RESOURCE));
	}
}
