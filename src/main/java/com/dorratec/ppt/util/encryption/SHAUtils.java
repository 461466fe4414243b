/*
 * Hashes a string with SHA-512 and returns the digest as lowercase hexadecimal. The class only
 * holds this static method and cannot be instantiated.
 */
package com.dorratec.ppt.util.encryption;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * @desc : SHA 加密
 */
public class SHAUtils {

    /**
     * Throws so that even a reflective construction fails; all use goes through the static method.
     */
    private SHAUtils() {
        throw new UnsupportedOperationException("constrontor cannot be init");
    }

    /**
     *
     * @param original 原始字符串
     * @return SHA加密后的字符串
     */
    public static String encrypt(String original) {
        // The bytes come from the platform default charset, so the hash of non-ASCII text depends
        // on that charset.
        byte[] inputBytes = original.getBytes();
        MessageDigest tDigest = null;

        try {
            tDigest = MessageDigest.getInstance("SHA-512");
            tDigest.update(inputBytes);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        byte[] outputBytes = tDigest.digest();

        StringBuilder sb = new StringBuilder();
        // Each byte is masked to 0..255 and padded to two hex digits, e.g. 0x0a becomes "0a",
        // giving 128 characters for the 64-byte digest.
        for (byte b : outputBytes) {
            int tmp = b & 0xff;
            if (Integer.toHexString(tmp).length() == 1) {
                sb.append("0").append(Integer.toHexString(tmp));
            } else {
                sb.append(Integer.toHexString(tmp));
            }
        }
        return sb.toString();
    }

}
