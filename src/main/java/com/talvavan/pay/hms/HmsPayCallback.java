/*
 * Outcome of a Huawei payment: JSON on success, a message on failure, or cancel.
 */
package com.talvavan.pay.hms;

/**
 * 华为支付结果。
 */
public interface HmsPayCallback {
    void onSuccess(String json);

    void onFail(String msg);

    void onCancel();
}
