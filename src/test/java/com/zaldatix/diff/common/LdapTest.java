/*
 * Runs an in-memory LDAP directory loaded from staff.ldif and tests the named LDAP adapter against
 * it. The adapter looks up a user and that user's manager, and an unknown user or a missing
 * manager raises UserNotFoundException. The context source takes an encrypted password and binds
 * only when the decrypted text matches.
 */
package com.zaldatix.diff.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.zaldatix.diff.common.adapter.ApplicationUtilsFactory;
import com.zaldatix.diff.common.adapter.ILDAPAdapter;
import com.zaldatix.diff.common.exception.UserNotFoundException;
import com.zaldatix.diff.common.support.SecuredLdapContextSource;
import com.zaldatix.diff.common.util.PasswordUtil;
import com.zaldatix.diff.common.vo.LDAPUserVO;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import java.io.File;
import java.net.InetAddress;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.ldap.AuthenticationException;

public class LdapTest {

	private static InMemoryDirectoryServer server;

	@BeforeClass
	public static void startDirectory() throws Exception {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("DC=example,DC=com");
		// A null schema turns off schema checking, so the LDIF entries need not follow a standard
		// schema.
		config.setSchema(null);
		// The only bind account, used by the context source test below.
		config.addAdditionalBindCredentials("CN=admin,DC=example,DC=com", "secret");
		// Port 0 lets the system pick a free port, which is read back with getListenPort.
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getByName("127.0.0.1"), 0, null));
		server = new InMemoryDirectoryServer(config);
		server.importFromLDIF(true, new File(LdapTest.class.getResource("/staff.ldif").toURI()));
		server.startListening();
		// Published as "ldap.port" before any test runs, for code that reads that property.
		System.setProperty("ldap.port", String.valueOf(server.getListenPort()));
	}

	@AfterClass
	public static void stopDirectory() {
		// true also closes any client connections that are still open.
		server.shutDown(true);
	}

	@Test
	public void findsAUserAndTheUsersManager() {
		ILDAPAdapter adapter = ApplicationUtilsFactory.getLDAPAdapter("Ldap.adapter");
		// The user is looked up by relative name, and every mapped attribute is checked. The
		// manager attribute holds the manager's full distinguished name.
		LDAPUserVO user = adapter.getUser("CN=John Doe", "corr-1");
		assertEquals("John Doe", user.getFullName());
		assertEquals("CN=John Doe,OU=Staff,DC=example,DC=com", user.getDistinguishedName());
		assertEquals("Doe", user.getLastName());
		assertEquals("Claims clerk", user.getDescription());
		assertEquals("john.doe@example.com", user.getEmail());
		assertEquals("CN=Jane Roe,OU=Staff,DC=example,DC=com", user.getManager());

		// Resolves John Doe's manager entry and maps it into a second LDAPUserVO.
		LDAPUserVO manager = adapter.getManagerOfUser("CN=John Doe", "corr-1");
		assertEquals("Jane Roe", manager.getFullName());
		assertEquals("jane.roe@example.com", manager.getEmail());
	}

	@Test
	public void unknownUsersAndMissingManagersAreNotFound() {
		ILDAPAdapter adapter = ApplicationUtilsFactory.getLDAPAdapter("Ldap.adapter");
		assertThrows(UserNotFoundException.class, () -> adapter.getUser("CN=Nobody", "corr-2"));
		// Jane Roe exists but has no manager, which also raises UserNotFoundException.
		assertThrows(UserNotFoundException.class, () -> adapter.getManagerOfUser("CN=Jane Roe", "corr-2"));
	}

	@Test
	public void contextSourceBindsOnlyWithTheDecryptedPassword() throws Exception {
		SecuredLdapContextSource source = new SecuredLdapContextSource();
		source.setUrl("ldap://127.0.0.1:" + server.getListenPort());
		source.setUserDn("CN=admin,DC=example,DC=com");
		// The password is set in encrypted form. getPassword still returns that encrypted text,
		// yet the bind uses the decrypted "wrong" and fails with AuthenticationException.
		String wrong = PasswordUtil.getInstance().encrypt("wrong");
		source.setPassword(wrong);
		source.afterPropertiesSet();
		assertEquals(wrong, source.getPassword());
		assertThrows(AuthenticationException.class, source::getReadOnlyContext);

		// After the encrypted "secret" is set, afterPropertiesSet runs again and the bind
		// succeeds. The context is closed so no connection is left open.
		source.setPassword(PasswordUtil.getInstance().encrypt("secret"));
		source.afterPropertiesSet();
		source.getReadOnlyContext().close();
	}
}
