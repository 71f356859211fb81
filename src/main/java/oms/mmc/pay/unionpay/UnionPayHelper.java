/*
 * pay reports straight to the listener's onError. onPayResult reports onCancel whatever request
 * code, result code or data it receives.
 */
package oms.mmc.pay.unionpay;

import android.app.Activity;
import android.content.Intent;

import oms.mmc.pay.PayProcessListener;

/**
 * 银联支付。银联 SDK 不在此构建中，所以每次支付都以未支付结束（onError）。
 */
public class UnionPayHelper {
    private final Activity activity;
    private final PayProcessListener listener;

    public UnionPayHelper(Activity activity, PayProcessListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void pay(String orderId, String tn) {
        listener.onError();
    }

    public void onPayResult(int requestCode, int resultCode, Intent data) {
        listener.onCancel();
    }
}
