/*
 * Keeps one lazily built DesEncrypter behind a synchronized getInstance, so every caller shares
 * one DES key; encrypt and decrypt only delegate to it.
 */
package com.zaldatix.diff.common.util;

import com.zaldatix.diff.common.exception.GenericException;

import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts configured passwords with DES through DesEncrypter.
 */
public class PasswordUtil {

	/**
	 * Key material, passed through DesEncrypter.addParity before it becomes the DES key.
	 */
	private static final byte[] KEY_BYTES = { 0x5a, 0x61, 0x6c, 0x64, 0x61, 0x74, 0x78 };

	private static PasswordUtil instance = null;

	private final DesEncrypter encrypter;

	private PasswordUtil() throws GenericException {
		encrypter = new DesEncrypter(new SecretKeySpec(DesEncrypter.addParity(KEY_BYTES), "DES"));
	}

	public static synchronized PasswordUtil getInstance() throws GenericException {
		// If the constructor throws, instance stays null and the next call tries again.
		if (instance == null) {
			instance = new PasswordUtil();
		}
		return instance;
	}

	public String encrypt(String password) throws GenericException {
		return encrypter.encrypt(password);
	}

	public String decrypt(String encryptedPassword) throws GenericException {
		return encrypter.decrypt(encryptedPassword);
	}
}
