/*
 * Turns strings into Base64 DES ciphertext and back using two ciphers built from one secret key,
 * and expands 7 raw key bytes into an 8-byte DES key with parity bits. The constructor must run
 * first, because encrypt and decrypt reuse the ciphers it initializes. Every cipher or encoding
 * failure is logged and rethrown as GenericException.
 */
package com.zaldatix.diff.common.util;

import com.zaldatix.diff.common.exception.GenericException;
import com.zaldatix.diff.common.util.logging.LoggingServiceForLog4j;
import com.zaldatix.diff.common.util.logging.LoggingServiceInterface;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class DesEncrypter {

	private static final LoggingServiceInterface logger = new LoggingServiceForLog4j(PasswordUtil.class);
	/**
	 * Initialized once in the constructor. It is paired with dcipher under the same key, so text
	 * encrypted here decrypts only with an instance built from that key.
	 */
	Cipher ecipher;

	Cipher dcipher;

	static {
		// Runs once at class load, so logging is configured before any instance writes a message.
		logger.configureLogging();
	}

	DesEncrypter(final SecretKey key) throws GenericException {
		
		try {
			// Both ciphers use the same transformation, so decrypt matches whatever default mode
			// and padding the provider picks for DES.
			ecipher = Cipher.getInstance("DES");
			dcipher = Cipher.getInstance("DES");
			ecipher.init(Cipher.ENCRYPT_MODE, key);
			dcipher.init(Cipher.DECRYPT_MODE, key);
		} catch (NoSuchPaddingException e) {
			logger.error("[DesEncrypter]", " NoSuchPaddingException occurred: " + GenericException.getStackTrace(e), null);
			throw new GenericException(e);
		} catch (NoSuchAlgorithmException e) {
			logger.error("[DesEncrypter]", " NoSuchAlgorithmException occurred: " + GenericException.getStackTrace(e), null);
			throw new GenericException(e);
		} catch (InvalidKeyException e) {
			logger.error("[DesEncrypter]", " NoSuchAlgorithmException occurred: " + GenericException.getStackTrace(e), null);
			throw new GenericException(e);
		}

	}

	public String encrypt(final String str) throws GenericException {

		logger.debug("[DesEncrypter][encrypt]", " method started here", null);
		// A null str throws NullPointerException from getBytes, and none of the catch clauses
		// below handle it.
		String encryptedStr = null;
		try {

			// Encode the string into bytes using utf-8
			byte[] utf8 = str.getBytes("UTF8");

			// Encrypt
			byte[] enc = ecipher.doFinal(utf8);

			// Encode bytes to base64 to get a string
			encryptedStr = Base64.getEncoder().encodeToString(enc);

		} catch (BadPaddingException e) {
			logger.error("[DesEncrypter][encrypt]", " BadPaddingException occurred: " + GenericException.getStackTrace(e), null);
			throw new GenericException(e);
		} catch (IllegalBlockSizeException e) {
			logger.error("[DesEncrypter][encrypt]", " IllegalBlockSizeException occurred: " + GenericException.getStackTrace(e), null);
			throw new GenericException(e);
		} catch (UnsupportedEncodingException e) {
			logger.error("[DesEncrypter][encrypt]", " UnsupportedEncodingException occurred: " + GenericException.getStackTrace(e), null);
			throw new GenericException(e);
		}
		logger.debug("[DesEncrypter][encrypt]", " method ends here", null);
		return encryptedStr;
	}

	public String decrypt(final String str) throws GenericException {

		logger.debug("[DesEncrypter][decrypt]", " method started here", null);
		String decryptedStr = null;
		try {
			// Decode base64 to get bytes
			byte[] dec = Base64.getDecoder().decode(str);

			// Decrypt
			byte[] utf8 = dcipher.doFinal(dec);

			// Decode using utf-8
			decryptedStr = new String(utf8, "UTF8");
		} catch (BadPaddingException e) {
			// Decrypting with a different key or altered bytes usually fails here, at the padding
			// check.
			logger.error("[DesEncrypter][decrypt]", " BadPaddingException occurred: " + GenericException.getStackTrace(e), null);
			throw new GenericException(e);
		} catch (IllegalBlockSizeException e) {
			logger.error("[DesEncrypter][decrypt]", " IllegalBlockSizeException occurred: " + GenericException.getStackTrace(e), null);
			throw new GenericException(e);
		} catch (UnsupportedEncodingException e) {
			logger.error("[DesEncrypter][decrypt]", " UnsupportedEncodingException occurred: " + GenericException.getStackTrace(e), null);
			throw new GenericException(e);
		} catch (IllegalArgumentException e) {
			// Input that is not valid Base64 makes the decoder throw IllegalArgumentException,
			// before any decryption starts.
			logger.error("[DesEncrypter][decrypt]", " IllegalArgumentException occurred: " + GenericException.getStackTrace(e), null);
			throw new GenericException(e);
		}
		logger.debug("[DesEncrypter][decrypt]", " method ends here", null);
		return decryptedStr;
	}

	/**
	 * Reads the first 7 bytes of in (56 bits) and needs at least that many. It writes 7 data bits
	 * into bits 1 to 7 of each result byte and uses bit 0 as an odd-parity bit.
	 */
	public static byte[] addParity(final byte[] in) {
		
		byte[] result = new byte[8];

		// Keeps track of the bit position in the result
		int resultIx = 1;

		// Used to keep track of the number of 1 bits in each 7-bit chunk 
		int bitCount = 0;

		// Process each of the 56 bits
		for (int i = 0; i < 56; i++) {
			// Walks the input from the least significant bit of in[6] backwards, so i=8 reads bit
			// 0 of in[5].
			boolean bit = (in[6 - (i / 8)] & (1 << (i % 8))) > 0;

			if (bit) {
				// resultIx starts at 1, so for example i=0 sets bit 1 of result[7] and i=6 sets
				// bit 7.
				result[7 - (resultIx / 8)] |= (1 << resultIx % 8) & 0xFF;
				bitCount++;
			}

			// Set the parity bit after every 7 bits
			if (((i + 1) % 7) == 0) {
				// Sets bit 0 only when the chunk holds an even number of ones, giving each byte an
				// odd count. For example, in[6]=0x7F has seven ones, so result[7] stays 0xFE.
				if ((bitCount % 2) == 0) {
					result[7 - (resultIx / 8)] |= 1;
				}

				// Skips bit 0 of the next byte, which is reserved for that byte's parity.
				resultIx++;
				bitCount = 0;
			}
			resultIx++;
		}
		return result;
	}
}
