/*
 * Computes a SHA-1 digest of a byte array and renders it as uppercase hex. Null input or a missing
 * algorithm gives null.
 */
package oms.mmc.signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 签名证书摘要：SHA-1，大写十六进制（40 位）。
 */
public class HashUtils {

    public static String hexHash(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(data);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xFF keeps negative bytes from sign-extending, so -1 prints as FF.
                sb.append(String.format("%02X", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
