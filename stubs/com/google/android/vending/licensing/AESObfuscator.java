// Stand-in for the licensing library's AES obfuscator: real AES, keyed by the salt, application id
// and device id, so data obfuscated on one device under one key unpacks only there.
package com.google.android.vending.licensing;

import android.util.Base64;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AESObfuscator {
	private static final String HEADER = "obfuscated:";
	private static final byte[] IV = new byte[16];
	private final SecretKeySpec secretKey;

	public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
		try {
			SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
			PBEKeySpec spec = new PBEKeySpec((applicationId + deviceId).toCharArray(), salt, 1024, 256);
			secretKey = new SecretKeySpec(factory.generateSecret(spec).getEncoded(), "AES");
		} catch (GeneralSecurityException e) {
			throw new RuntimeException("Invalid environment", e);
		}
	}

	/** Obfuscates original, bound to key. */
	public String a(String original, String key) {
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(IV));
			byte[] data = cipher.doFinal((HEADER + key + original).getBytes("UTF-8"));
			return Base64.encodeToString(data, Base64.NO_WRAP);
		} catch (Exception e) {
			throw new RuntimeException("Invalid environment", e);
		}
	}

	/** Unobfuscates what a made under the same key; anything else throws ValidationException. */
	public String b(String obfuscated, String key) throws ValidationException {
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(IV));
			String result = new String(cipher.doFinal(Base64.decode(obfuscated, Base64.DEFAULT)), "UTF-8");
			if (!result.startsWith(HEADER + key))
				throw new ValidationException("Header not found (invalid data or key): " + obfuscated);
			return result.substring(HEADER.length() + key.length());
		} catch (ValidationException e) {
			throw e;
		} catch (Exception e) {
			throw new ValidationException(e.getMessage() + ": " + obfuscated);
		}
	}
}
