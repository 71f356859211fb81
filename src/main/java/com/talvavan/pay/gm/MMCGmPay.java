/*
 * One shared instance, whose startPay calls onFail("unpaid") at once on the caller's thread and
 * never onSuccess or onCancel.
 */
package com.talvavan.pay.gm;

import android.app.Activity;

import com.talvavan.pay.model.PayParams;

/**
 * 支付库的 Google 支付入口。结算在此构建中只经 GmPayManager 与服务器校验；这里没有可用的
 * 购买，所以回答未支付（onFail）。
 */
public class MMCGmPay {
    private static final MMCGmPay INSTANCE = new MMCGmPay();

    public static MMCGmPay getInstance() {
        return INSTANCE;
    }

    public void startPay(Activity activity, PayParams params, GmPayCallback callback) {
        callback.onFail("unpaid");
    }
}
