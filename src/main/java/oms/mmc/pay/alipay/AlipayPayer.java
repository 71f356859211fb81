/*
 * Receives its order from AlipayOrderHelper.startPay. pay ignores both arguments and reports
 * straight to the listener given at construction.
 */
package oms.mmc.pay.alipay;

import android.app.Activity;

import oms.mmc.pay.PayProcessListener;

/**
 * 支付宝支付。支付宝 SDK 不在此构建中，所以每次支付都以未支付结束（onError）。
 */
public class AlipayPayer {
    private final Activity activity;
    private final PayProcessListener listener;

    public AlipayPayer(Activity activity, PayProcessListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void pay(String orderId, String orderInfo) {
        listener.onError();
    }
}
