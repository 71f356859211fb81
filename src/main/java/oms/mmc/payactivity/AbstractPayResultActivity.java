/*
 * Turns the result of a pay screen into listener callbacks, and gives subclasses a base that
 * forwards UI feedback to an optional PayDelegate. The static handlePayResult reads a
 * PayIntentParams parcel from the returned Intent and, by result code, calls success, cancel or
 * failure on the listener. When the listener is a PayResultListener it uses the four-argument
 * forms that also pass the order id. Instances require an Activity as their base context, and the
 * show and hide helpers do nothing until setDelegate has supplied a delegate.
 */
package oms.mmc.payactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.PayIntentParams;
import oms.mmc.util.DebugLog;

public abstract class AbstractPayResultActivity extends CustomEvent {

    protected static final String TAG = "Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww";
    /**
     * Optional UI sink; while it is null, showMessage, showPaySuccess, showLoading and hideLoading
     * silently do nothing.
     */
    protected PayDelegate delegate;

    /**
     * 处理支付回调
     *
     * @param resultCode  支付结果代码
     * @param data        参数
     * @param listener    回调信息，实现{@link oms.mmc.pay.MMCPayController.PayResultListener} 或者{@link oms.mmc.pay.MMCPayController.PayFailureListener}
     */
    public static void handlePayResult(int resultCode, Intent data, MMCPayController.PayFailureListener listener) {
        // A null listener fails fast here instead of with a NullPointerException at the first
        // callback.
        if (listener == null) {
            throw new IllegalArgumentException("onOrderResult是空的");
        }
        // A missing Intent is reported as a cancel with every field null, so the caller still gets
        // exactly one callback.
        if (data == null) {
            if (listener instanceof MMCPayController.PayResultListener) {
                ((MMCPayController.PayResultListener) listener).onPayCancel(null, null, null, null);
            } else {
                listener.onPayCancel(null, null, null);
            }
            return;
        }

        // The parcel supplies the order id, product id, server id and service content that every
        // callback below passes through.
        PayIntentParams params = data.getParcelableExtra("com_velviria_pay_intent_params");
        // An Intent without the parcel is logged with its result code and then handled like a null
        // Intent.
        if (params == null) {
            DebugLog.warn(TAG, "支付界面返回的数据为空,resultCode=" + resultCode);
            if (listener instanceof MMCPayController.PayResultListener) {
                ((MMCPayController.PayResultListener) listener).onPayCancel(null, null, null, null);
            } else {
                listener.onPayCancel(null, null, null);
            }
            return;
        }

        // 根据参数设定支付状态信息
        if (resultCode == 1001) { // 成功
            if (listener instanceof MMCPayController.PayResultListener) {
                ((MMCPayController.PayResultListener) listener).onPaySuccess(params.orderId, params.productid, params.serverid, params.serviceContent);
            } else {
                listener.onPaySuccess(params.productid, params.serverid, params.serviceContent);
            }
        } else if (resultCode == 1002) { // 取消
            if (listener instanceof MMCPayController.PayResultListener) {
                ((MMCPayController.PayResultListener) listener).onPayCancel(params.orderId, params.productid, params.serverid, params.serviceContent);
            } else {
                listener.onPayCancel(params.productid, params.serverid, params.serviceContent);
            }
        } else if (resultCode == 1003) { // 失败
            if (listener instanceof MMCPayController.PayResultListener) {
                ((MMCPayController.PayResultListener) listener).onPayFailure(params.orderId, params.productid, params.serverid, params.serviceContent);
            } else {
                listener.onPayFailure(params.productid, params.serverid, params.serviceContent);
            }
        }
    }

    public void onPrepareCreate(Bundle savedInstanceState) {
    }

    public void onPostCreate() {
    }

    /**
     * onActivityResult回调
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        Intent
     */
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Can be called at any time; passing null switches the feedback helpers off again.
     */
    public void setDelegate(PayDelegate delegate) {
        this.delegate = delegate;
    }

    protected void showMessage(String msg) {
        if (delegate != null) {
            delegate.showMessage(msg);
        }
    }

    protected void showPaySuccess() {
        if (delegate != null) {
            delegate.showPaySuccess();
        }
    }

    protected void showLoading() {
        if (delegate != null) {
            delegate.showLoading();
        }
    }

    protected void hideLoading() {
        if (delegate != null) {
            delegate.hideLoading();
        }
    }

    public Activity getActivity() {
        // The cast relies on attachBaseContext below having accepted only an Activity as the base
        // context.
        return (Activity) this.context;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Rejecting a non-Activity base here keeps the cast in getActivity from failing later with
        // ClassCastException.
        if (!(newBase instanceof Activity)) {
            throw new IllegalArgumentException("context must from activity");
        }
        super.attachBaseContext(newBase);
    }
}
