/*
 * Stores only the constructor's listener. pay reports to the listener passed with that call, not
 * to the stored one, and does nothing else.
 */
package oms.mmc.pay.mmpay;

import android.app.Activity;

import oms.mmc.pay.PayProcessListener;

/**
 * 移动 MM 计费。计费 SDK 是占位（mm.purchasesdk），所以每次支付都以未支付结束（onError）。
 */
public class MMPayHelper {
    private final PayProcessListener listener;

    public MMPayHelper(Activity activity, String payChannel, String channel, PayProcessListener listener) {
        this.listener = listener;
    }

    public void pay(Activity activity, String orderId, String payCode, PayProcessListener listener) {
        listener.onError();
    }
}
