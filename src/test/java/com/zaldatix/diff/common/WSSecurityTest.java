/*
 * Starts a CXF Greeter service on a free local port whose WSS4J in interceptor checks a
 * UsernameToken through PassiveCallbackHandler and a JAAS login context, then calls it through
 * clients whose WSSecurityInterceptor adds the token. The client's password callback reads
 * SecurityContext, which callAs fills before each call and clears after, so user and password go
 * with the calling thread. Two checks run concurrent work, one through a shared client proxy and
 * one straight into a shared server handler, to show each thread's user and password stay its own.
 * The service starts once for the class and is destroyed after all tests.
 */
package com.zaldatix.diff.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zaldatix.diff.common.support.PassiveCallbackHandler;
import com.zaldatix.diff.common.support.SecurityContext;
import com.zaldatix.diff.common.support.WSSecurityInterceptor;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.jws.WebService;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.TextOutputCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.cxf.endpoint.Server;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.jaxws.JAXWSMethodInvoker;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.apache.cxf.jaxws.JaxWsServerFactoryBean;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;
import org.apache.cxf.ws.security.wss4j.WSS4JInInterceptor;
import org.apache.ws.security.WSConstants;
import org.apache.ws.security.WSPasswordCallback;
import org.apache.ws.security.handler.WSHandlerConstants;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A caller's CXF client with WSSecurityInterceptor against a test service whose WSS4J in
 * interceptor checks the password through PassiveCallbackHandler and the JAAS realm stand-in.
 */
public class WSSecurityTest {

	/**
	 * One contract builds both the server endpoint and the client proxy.
	 */
	@WebService
	public interface Greeter {
		String greet(String name);
	}

	public static class GreeterImpl implements Greeter {
		public String greet(String name) {
			return "Hello " + name;
		}
	}

	private static Server server;
	private static String address;

	@BeforeClass
	public static void startService() throws Exception {
		// Binding port 0 yields a free port; the socket is closed at once so the service can bind
		// it.
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			address = "http://127.0.0.1:" + socket.getLocalPort() + "/greeter";
		}
		Map<String, Object> properties = new HashMap<String, Object>();
		// The service requires a UsernameToken and checks its password through the handler below.
		properties.put(WSHandlerConstants.ACTION, WSHandlerConstants.USERNAME_TOKEN);
		properties.put(WSHandlerConstants.PW_CALLBACK_REF, serverHandler());

		JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
		factory.setServiceClass(Greeter.class);
		factory.setAddress(address);
		// One GreeterImpl instance serves every request.
		factory.setInvoker(new JAXWSMethodInvoker(new GreeterImpl()));
		factory.getInInterceptors().add(new WSS4JInInterceptor(properties));
		server = factory.create();
	}

	private static PassiveCallbackHandler serverHandler() throws Exception {
		PassiveCallbackHandler handler = new PassiveCallbackHandler();
		// The JAAS configuration is passed as the file path of a class path resource, and
		// ClaimsRealm names the entry in it.
		handler.setJaasConfigName(new File(WSSecurityTest.class.getResource("/jaas.config").toURI()).getPath());
		handler.setLoginContextName("ClaimsRealm");
		return handler;
	}

	@AfterClass
	public static void stopService() {
		server.destroy();
	}

	private static Greeter client() {
		Map<String, Object> properties = new HashMap<String, Object>();
		properties.put(WSHandlerConstants.ACTION, WSHandlerConstants.USERNAME_TOKEN);
		// The client fills the password from the current SecurityContext, treating the first
		// callback as the token's password callback.
		properties.put(WSHandlerConstants.PW_CALLBACK_REF, (CallbackHandler) callbacks -> ((WSPasswordCallback) callbacks[0]).setPassword(SecurityContext.getPassword()));
		JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
		factory.setServiceClass(Greeter.class);
		factory.setAddress(address);
		factory.getOutInterceptors().add(new WSSecurityInterceptor(properties));
		return (Greeter) factory.create();
	}

	private static String callAs(Greeter greeter, String user, String password) {
		// begin sets user and password for this call; end in finally clears them even when the
		// call throws a fault.
		SecurityContext context = new SecurityContext();
		context.begin(user, password);
		try {
			return greeter.greet("claims");
		} finally {
			context.end();
		}
	}

	@Test
	public void rightPasswordGetsTheAnswer() {
		assertEquals("Hello claims", callAs(client(), "alice", "wonderland"));
		// After end, getUserId throws NullPointerException, showing the context was cleared.
		assertThrows(NullPointerException.class, SecurityContext::getUserId);
	}

	@Test
	public void callersSharingAClientEachSendTheirOwnUser() throws Exception {
		// One proxy shared by two threads.
		Greeter greeter = client();
		// holds each message, after WSSecurityInterceptor has run, until the other one gets there
		CyclicBarrier bothInterceptorsRan = new CyclicBarrier(2);
		// Waiting here keeps both requests in flight together, so a value shared between the
		// threads would show up as a wrong password for one of them; the 10 second limit turns a
		// missing partner into a Fault instead of a hang.
		ClientProxy.getClient(greeter).getOutInterceptors().add(new AbstractPhaseInterceptor<Message>(Phase.WRITE) {
			public void handleMessage(Message message) {
				try {
					bothInterceptorsRan.await(10, TimeUnit.SECONDS);
				} catch (Exception e) {
					throw new Fault(e);
				}
			}
		});
		ExecutorService callers = Executors.newFixedThreadPool(2);
		try {
			// Each caller must get the greeting; a failure in either thread surfaces from get as
			// ExecutionException.
			Future<String> alice = callers.submit(() -> callAs(greeter, "alice", "wonderland"));
			Future<String> bob = callers.submit(() -> callAs(greeter, "bob", "builder"));
			assertEquals("Hello claims", alice.get());
			assertEquals("Hello claims", bob.get());
		} finally {
			callers.shutdown();
		}
	}

	@Test
	public void oneServerHandlerChecksConcurrentRequestsEachAgainstItsOwnUser() throws Exception {
		// A separate handler is called directly from two threads, 20000 times each with a
		// different user, so any check that fails under the overlap surfaces from get.
		PassiveCallbackHandler handler = serverHandler();
		ExecutorService requests = Executors.newFixedThreadPool(2);
		try {
			List<Future<Object>> checks = new ArrayList<Future<Object>>();
			// Each task captures its own user pair from the loop variable.
			for (String[] user : new String[][] { { "alice", "wonderland" }, { "bob", "builder" } }) {
				checks.add(requests.submit(() -> {
					for (int i = 0; i < 20000; i++) {
						handler.handle(new Callback[] { new WSPasswordCallback(user[0], user[1], WSConstants.PASSWORD_TEXT, WSPasswordCallback.USERNAME_TOKEN_UNKNOWN) });
					}
					return null;
				}));
			}
			for (Future<Object> check : checks) {
				check.get();
			}
		} finally {
			requests.shutdown();
		}
	}

	@Test
	public void wrongPasswordAndUnknownUserGetAFault() {
		// A wrong password and an unknown user get the same fault text, so the reply does not tell
		// them apart.
		SOAPFaultException wrong = assertThrows(SOAPFaultException.class, () -> callAs(client(), "alice", "builder"));
		assertTrue(wrong.getMessage(), wrong.getMessage().contains("Password is invalid"));
		SOAPFaultException unknown = assertThrows(SOAPFaultException.class, () -> callAs(client(), "carol", "wonderland"));
		assertTrue(unknown.getMessage(), unknown.getMessage().contains("Password is invalid"));
	}

	@Test
	public void otherCallbacksAreUnsupported() {
		// A handler built with the two-argument constructor refuses a TextOutputCallback with
		// UnsupportedCallbackException.
		assertThrows(UnsupportedCallbackException.class,
				() -> new PassiveCallbackHandler("u", "p").handle(new Callback[] { new TextOutputCallback(TextOutputCallback.INFORMATION, "x") }));
	}
}
