/*
 * Static Base64 facade that delegates to Base64Util; DEFAULT mirrors Android's flag for callers
 * that pass it.
 */
package oms.mmc.pay;

/**
 * 订单内容的 Base64 编解码。
 */
public class Base64 {
    public static final int DEFAULT = android.util.Base64.DEFAULT;

    public static String encode(byte[] data) {
        return Base64Util.encode(data);
    }

    public static byte[] decode(String data) {
        return Base64Util.decode(data);
    }
}
