/*
 * Passes straight to PayConfig.verify, so it shares that method's rules and secret.
 */
package oms.mmc.pay;

/**
 * 服务器订单内容的签名校验（与 PayConfig.verify 相同：MD5 签名）。
 */
public class PaySignUtils {
    public static boolean verify(String content, String sign) {
        return PayConfig.verify(content, sign);
    }
}
