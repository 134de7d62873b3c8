package realm;

import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

/**
 * Stand-in for the application server's security realm, which no registry serves: a JAAS login
 * module whose users are the options of its JAAS configuration entry, each option a user name
 * and its value that user's password.
 */
public class OptionsLoginModule implements LoginModule {

	private CallbackHandler handler;
	private Map<String, ?> users;

	public void initialize(Subject subject, CallbackHandler callbackHandler, Map<String, ?> sharedState, Map<String, ?> options) {
		handler = callbackHandler;
		users = options;
	}

	public boolean login() throws LoginException {
		NameCallback name = new NameCallback("user");
		PasswordCallback password = new PasswordCallback("password", false);
		try {
			handler.handle(new Callback[] { name, password });
		} catch (Exception e) {
			throw new LoginException(e.toString());
		}
		Object expected = users.get(name.getName());
		if (expected == null || !expected.equals(new String(password.getPassword()))) {
			throw new FailedLoginException("wrong user or password");
		}
		return true;
	}

	public boolean commit() {
		return true;
	}

	public boolean abort() {
		return true;
	}

	public boolean logout() {
		return true;
	}
}
