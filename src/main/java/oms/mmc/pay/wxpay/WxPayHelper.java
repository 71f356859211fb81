/*
 * Builds a WXPayRequester whose PayCallback forwards results to a PayProcessListener. Success
 * passes the order id with null as the second argument, failure and cancel map to onError and
 * onCancel, and warnings are dropped.
 */
package oms.mmc.pay.wxpay;

import android.app.Activity;

import oms.mmc.pay.PayCallback;
import oms.mmc.pay.PayProcessListener;

/**
 * MMCPayController 用的微信支付：WXPayRequester 的结果转给支付流程的监听。
 */
public class WxPayHelper extends WXPayRequester {

    public WxPayHelper(Activity activity, final PayProcessListener listener) {
        super(activity, new PayCallback() {
            @Override
            public void onSuccess(String orderId) {
                listener.onFinish(orderId, null);
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                // Error code and message are discarded, so the listener learns only that an error
                // happened.
                listener.onError();
            }

            @Override
            public void onWarning(String errCode) {
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }

    /**
     * Delegates to the inherited reset.
     */
    public void close() {
        reset();
    }
}
