/*
 * Holds process-wide static settings: every service URL is baseUrl plus a fixed path, and sign and
 * verify append the secret set by init. Each getter builds its result on every call, so a change
 * through setBaseUrl or init applies to all later calls.
 */
package oms.mmc.pay;

import android.os.Build;

/**
 * 支付服务的地址与应用密钥。地址都在一个 baseUrl 下；密钥由应用在启动时设置，
 * 未设置时签名校验一律不通过。
 */
public class PayConfig {
    private static String baseUrl = "https://pay.example";
    private static String appKey = "";
    private static String appSecret = "";
    private static boolean testServer = false;

    public static void init(String key, String secret) {
        // A null key or secret is stored as an empty string, so later concatenation never sees
        // null.
        appKey = key == null ? "" : key;
        appSecret = secret == null ? "" : secret;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static void setTestServer(boolean test) {
        testServer = test;
    }

    public static boolean isTestServer() {
        return testServer;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getOrderContentUrl() {
        return baseUrl + "/order/content";
    }

    public static String getOrderStatusUrl() {
        return baseUrl + "/order/status";
    }

    public static String getOrderUrl() {
        return baseUrl + "/order/save";
    }

    public static String getPrizeUrl() {
        return baseUrl + "/prize/list";
    }

    public static String buildCheckUrl(boolean wxPayV3) {
        return baseUrl + (wxPayV3 ? "/wxpay/v3/check" : "/wxpay/check");
    }

    public static String getDefaultSystemInfo() {
        return "Android";
    }

    public static String getSystemInfo() {
        return "Android " + Build.VERSION.RELEASE + " " + Build.MODEL;
    }

    /** 签名：MD5(content + 应用密钥)，小写十六进制 */
    public static String sign(String content) {
        // For content "a=1" and secret "s", the hashed input is "a=1s".
        return Encryptor.encrypt(content + appSecret);
    }

    /** 校验服务器返回内容的签名；没有密钥时不通过 */
    public static boolean verify(String content, String sign) {
        if (appSecret.isEmpty() || content == null || sign == null) {
            return false;
        }
        // The comparison ignores case, so an uppercase hex signature from the server still matches
        // the lowercase local hash.
        return sign(content).equalsIgnoreCase(sign);
    }
}
