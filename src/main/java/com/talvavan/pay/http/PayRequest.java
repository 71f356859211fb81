/*
 * A static switch between test and live environments, false until setCurrentTest(true) is called.
 */
package com.talvavan.pay.http;

/**
 * 支付库的请求环境：测试环境（沙箱）或正式环境。
 */
public class PayRequest {
    private static boolean currentTest = false;

    public static boolean isCurrentTest() {
        return currentTest;
    }

    public static void setCurrentTest(boolean test) {
        currentTest = test;
    }
}
