/*
 * Round-trips text through PasswordUtil's shared instance and checks that decrypt refuses, with
 * GenericException, both text that is not Base64 and well-formed Base64 that is not a cipher text.
 */
package com.zaldatix.diff.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.zaldatix.diff.common.exception.GenericException;
import com.zaldatix.diff.common.util.PasswordUtil;

import org.junit.Test;

public class PasswordTest {

	@Test
	public void encryptsAndDecryptsBackToTheSameText() throws Exception {
		PasswordUtil util = PasswordUtil.getInstance();
		String cipher = util.encrypt("s3cret pass");
		// The cipher text must differ from the plain text and decrypt back to it exactly.
		assertNotEquals("s3cret pass", cipher);
		assertEquals("s3cret pass", util.decrypt(cipher));
	}

	@Test(expected = GenericException.class)
	public void decryptRefusesTextThatIsNotBase64() throws Exception {
		PasswordUtil.getInstance().decrypt("not a cipher!");
	}

	@Test(expected = GenericException.class)
	public void decryptRefusesBase64ThatIsNotACipherText() throws Exception {
		// Well-formed Base64 that did not come from encrypt, so the failure comes from decryption
		// rather than decoding.
		PasswordUtil.getInstance().decrypt("AAAA");
	}
}
