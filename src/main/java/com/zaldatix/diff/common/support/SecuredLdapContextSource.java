/*
 * Lets the LDAP bind password be configured in encrypted form: setPassword decrypts it through
 * PasswordUtil before storing the plain value in the Spring superclass, and getPassword encrypts
 * the stored value again, so callers only see the encrypted form. Failures from PasswordUtil
 * become BPMSystemException.
 */
package com.zaldatix.diff.common.support;

import com.zaldatix.diff.common.exception.BPMSystemException;
import com.zaldatix.diff.common.exception.GenericException;
import com.zaldatix.diff.common.util.PasswordUtil;

import org.springframework.ldap.core.support.LdapContextSource;

public class SecuredLdapContextSource extends LdapContextSource {

	public void setPassword(String encryptedPassword) {
		try {
			String password = PasswordUtil.getInstance().decrypt(encryptedPassword);
			super.setPassword(password);
		} catch (GenericException e) {
			e.printStackTrace();
			throw new BPMSystemException(e);		}

	}
	
	public String getPassword() {
		try {
			String password = PasswordUtil.getInstance().encrypt(super.password);
			return password;
		} catch (GenericException e) {
			e.printStackTrace();
			throw new BPMSystemException(e);
		}
	}
}
