/*
 * Returns Encryptor's MD5 hex of the data, with the same fallbacks.
 */
package oms.mmc.pay;

/**
 * 订单数据摘要。
 */
public class OrderDigest {
    /** 数据的 MD5（小写十六进制） */
    public static String getDataMD5(String data) {
        return Encryptor.encrypt(data);
    }
}
