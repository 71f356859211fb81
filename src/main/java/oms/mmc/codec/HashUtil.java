/*
 * Computes a MessageDigest digest and writes each byte as two lowercase hex digits. Only MD5 has a
 * public entry point here.
 */
package oms.mmc.codec;

import java.security.MessageDigest;

/**
 * 摘要：MD5 / SHA-1，小写十六进制。
 */
public class HashUtil {
    public static String md5(byte[] data) {
        return hash("MD5", data);
    }

    /** 文本（UTF-8）的 MD5 */
    public static String hash(String text) {
        return md5(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * A 16-byte MD5 gives 32 characters. The 0xFF mask with %02x turns byte -1 into "ff" and 10
     * into "0a".
     */
    private static String hash(String algorithm, byte[] data) {
        try {
            byte[] d = MessageDigest.getInstance(algorithm).digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, such as an unknown algorithm name, returns an empty string instead of
            // throwing.
            return "";
        }
    }
}
