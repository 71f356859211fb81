/*
 * Hashes the text's UTF-8 bytes with MD5 and returns 32 lowercase hex characters. On any
 * exception, including null input, it returns the input unchanged.
 */
package oms.mmc.pay;

import java.security.MessageDigest;

/**
 * 设备号摘要：MD5，小写十六进制。
 */
public class Encryptor {
    public static String encrypt(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            return text;
        }
    }
}
