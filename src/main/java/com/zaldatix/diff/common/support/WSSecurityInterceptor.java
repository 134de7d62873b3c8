package com.zaldatix.diff.common.support;

import java.util.Map;

import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.ws.security.wss4j.WSS4JOutInterceptor;
import org.apache.ws.security.handler.WSHandlerConstants;

public class WSSecurityInterceptor extends WSS4JOutInterceptor {
	public WSSecurityInterceptor() {
		super();
	}

	public WSSecurityInterceptor(Map<String, Object> props) {
		super(props);
	}

	/**
	 * Each outgoing message takes the user from the calling thread's SecurityContext, so begin
	 * must run first on that thread.
	 */
	public void handleMessage(SoapMessage message) throws Fault {
		System.out.println("WSSecurityInterceptor::"+message);
		Map props = getProperties();
 		// The user goes on the message itself, since the properties map is shared by every thread
 		// that sends through this interceptor.
 		message.put(WSHandlerConstants.USER, SecurityContext.getUserId());
		props.put(WSHandlerConstants.PASSWORD_TYPE, "PasswordText");
		System.out.println("WSSecurityInterceptor::"+props);
		super.handleMessage(message);		
	}

}
