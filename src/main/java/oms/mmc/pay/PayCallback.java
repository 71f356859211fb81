/*
 * Combines the result callbacks of three payment flows in one interface. WXPayRequester forwards
 * onSuccess, onFailure, onWarning and onCancel to it only when a callback was supplied.
 */
package oms.mmc.pay;

/**
 * 支付结果回调。各支付方式只用到其中一部分，所以都有空的默认实现，实现方只覆写自己关心的。
 */
public interface PayCallback {
    // 微信支付（WXPayRequester）
    default void onSuccess(String orderId) {
    }

    default void onFailure(String errCode, String errMsg) {
    }

    default void onWarning(String errCode) {
    }

    default void onCancel() {
    }

    // Google 支付（GmPayManager）
    default void onPayStart() {
    }

    default void onPayFail(String orderId, String msg) {
    }

    default void onPayCancel(String orderId) {
    }

    default void onPayFinish(String orderId) {
    }

    // 计费（PurchaseManager）
    default void onPayFinished() {
    }

    default void onPayResult2(String code, String message) {
    }

    default void onPayFailed2(String message) {
    }

    default void onPayCancelled(String message) {
    }
}
