/*
 * Test business service driven by the "fail" param. "business" throws BPMBusinessException and
 * "system" throws IllegalStateException. Otherwise it returns "text" as "echo" and this object's
 * identity hash as "instance", so tests can tell whether calls reached the same instance.
 */
package com.zaldatix.diff.common;

import com.zaldatix.diff.common.exception.BPMBusinessException;
import com.zaldatix.diff.common.service.AbstractServiceImpl;
import com.zaldatix.diff.common.vo.ServiceParamVO;

/**
 * The caller's business service: echoes its text, names its instance, or fails as asked.
 */
public class EchoService extends AbstractServiceImpl {

	public ServiceParamVO execute(String actionId, ServiceParamVO serviceParam, String logId) {
		Object fail = serviceParam.getParams().get("fail");
		if ("business".equals(fail)) {
			throw new BPMBusinessException("Rule broken", "Amount too high");
		}
		if ("system".equals(fail)) {
			throw new IllegalStateException("boom");
		}
		ServiceParamVO result = new ServiceParamVO();
		result.setServiceName(actionId);
		result.getParams().put("echo", serviceParam.getParams().get("text"));
		result.getParams().put("instance", System.identityHashCode(this));
		return result;
	}
}
