/*
 * Answers JAAS and WS-Security password callbacks. For a WSPasswordCallback it takes the
 * identifier and password from the callback, points JAAS at the configured file, and logs in and
 * out under the configured login context with a fresh handler holding those credentials; a failed
 * login becomes a SecurityException. Name and password callbacks are answered from the stored
 * username and password, which is how that fresh handler feeds the login module. jaasConfigName
 * and loginContextName must be set before a WSPasswordCallback arrives.
 */
package com.zaldatix.diff.common.support;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.LoginContext;

import org.apache.ws.security.WSPasswordCallback;

public class PassiveCallbackHandler implements CallbackHandler {

	private String username;
	private String password;
	private String jaasConfigName;
	private String loginContextName;
	
	public PassiveCallbackHandler() {
		
	}
	
	public PassiveCallbackHandler(String user, String pass) {
		username = user;
		password = pass;
	}
	
	public void handle(Callback[] callbacks) throws IOException,
			UnsupportedCallbackException {
		for (int i = 0; i < callbacks.length; i++) {
			if (callbacks[i] instanceof WSPasswordCallback) {
				WSPasswordCallback pc = (WSPasswordCallback) callbacks[i];
				System.out.println("pc.getIdentifier():"+pc.getIdentifier());
				this.username = pc.getIdentifier();
				this.password = pc.getPassword();

				// Validate the credentials against the configured JAAS login module
				try {
					// Setting this system property makes the LoginContext below read its
					// configuration from the file named by jaasConfigName.
					System.setProperty("java.security.auth.login.config", jaasConfigName);
					System.out.println("Login Context...");
				
					// JAAS asks a handler of this request's own name and password, since this one
					// serves concurrent requests.
					LoginContext lc = new LoginContext(loginContextName, new PassiveCallbackHandler(pc.getIdentifier(), pc.getPassword()));
					lc.login();
					// The login only checks the credentials, and logging out at once leaves no
					// subject logged in.
					lc.logout();
					
				} catch (Exception ex) {
					ex.printStackTrace();
					// Every failure, from a wrong context name to rejected credentials, surfaces
					// as this same SecurityException.
					throw new SecurityException("Password is invalid");			
				}

			} else if (callbacks[i] instanceof NameCallback) {
				((NameCallback) callbacks[i]).setName(username);
			} else if (callbacks[i] instanceof PasswordCallback) {
				((PasswordCallback) callbacks[i]).setPassword(password
						.toCharArray());
			} else {
				throw new UnsupportedCallbackException(callbacks[i],
						"Callback class not supported");
			}
		}
		
	}

	public void clearPassword() {
		password = null;
	}

	public String getJaasConfigName() {
		return jaasConfigName;
	}

	public void setJaasConfigName(String jaasConfigName) {
		this.jaasConfigName = jaasConfigName;
	}

	public String getLoginContextName() {
		return loginContextName;
	}

	public void setLoginContextName(String loginContextName) {
		this.loginContextName = loginContextName;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
