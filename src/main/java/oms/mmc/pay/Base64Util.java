/*
 * Thin wrapper over android.util.Base64: encoding adds no line breaks, decoding uses the default
 * flag, and malformed input throws IllegalArgumentException.
 */
package oms.mmc.pay;

/**
 * Base64（无换行）。
 */
public class Base64Util {
    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
    }
}
