/*
 * One shared instance, whose startPay calls onFail("unpaid") at once on the caller's thread,
 * ignoring its arguments.
 */
package com.talvavan.pay.hms;

import android.app.Activity;

import com.talvavan.pay.model.PayParams;

/**
 * 支付库的华为支付入口。华为支付 SDK 不在此构建中，回答未支付（onFail）。
 */
public class MMCHmsPay {
    private static final MMCHmsPay INSTANCE = new MMCHmsPay();

    public static MMCHmsPay getInstance() {
        return INSTANCE;
    }

    public void startPay(Activity activity, PayParams params, HmsPayCallback callback) {
        callback.onFail("unpaid");
    }
}
