package com.lanvovo.dashi.wxpay.wx;

/**
 * Receives the stages of a payment: start, success and failure each get a string, failure also
 * gets a message, and cancel gets nothing.
 */
public interface WxPayCallback {

    /**
     * 开始支付回调
     */
    void onPayStart(String consumeLoadingView);

    /**
     * 支付成功回调
     */
    void onPaySuccess(String consumeLoadingView);

    /**
     * 支付失败回调
     */
    void onPayFailed(String consumeLoadingView, String msg);

    /**
     * 支付取消回调
     */
    void onPayCancel();
}
