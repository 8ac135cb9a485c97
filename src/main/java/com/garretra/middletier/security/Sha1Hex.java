/*
 * Hashes the UTF-8 bytes of a string with SHA-1 and writes the digest as uppercase hexadecimal,
 * two characters per byte, so the 20-byte digest becomes 40 characters.
 */
package com.garretra.middletier.security;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha1Hex {
    public static String hashSha1(String clearString) {
        String sha1;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(clearString.getBytes("UTF-8"));
            sha1 = toHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            // On failure the input is returned unchanged
            sha1 = clearString;
        } catch (UnsupportedEncodingException e) {
            sha1 = clearString;
        }
        return sha1;
    }

    protected static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static String toHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF maps the signed byte onto 0..255; for example byte -1 becomes 255
            // and prints as "FF", where shifting the raw value would give a negative index.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }
}
