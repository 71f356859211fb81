/*
 * Groups the payment operations as static methods, each taking a PayService as its first argument.
 * The operations cover billing, subscription, order query and submit, consumption, purchase query,
 * state restore and Alipay-style payment. As written, isAvailable returns false for any input.
 * Every other method has an empty body and returns without using its arguments, so no PayCallback,
 * PayResultListener or PayDoneListener passed in is ever called.
 */
package com.lanvovo.dashi.service.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.service.pay.callback.PayDoneListener;
import com.lanvovo.dashi.service.pay.callback.PayResultListener;

public final class PayHelper {

    /**
     * Returns false whatever loader and context are given.
     */
    public static boolean isAvailable(PayService loader, Context context) {
        return false;
    }

    public static void bindContext(PayService loader, Context context) {
    }

    public static void unbindContext(PayService loader, Context context) {
    }

    public static void release(PayService loader) {
    }

    public static void launchBillingFlow(PayService loader, FragmentActivity activity, String productId) {
    }

    public static void queryOrder(PayService loader, String orderSn) {
    }

    public static void startSubscription(PayService loader, String productId, PayResultListener listener) {
    }

    /**
     * The listener is accepted here, but the empty body never calls onDone.
     */
    public static void launchPurchase(PayService loader, FragmentActivity activity, LifecycleOwner lifecycleOwner,
            String jsonSkuDetails, String serviceOrderId, PayDoneListener listener) {
    }

    public static void attachService(PayService loader) {
    }

    public static void submitOrder(PayService loader, String orderSn, String productId, String paragram, String receipt) {
    }

    public static void detachService(PayService loader) {
    }

    public static void consumeProduct(PayService loader, String orderId, String buyToken) {
    }

    public static void queryPurchases(PayService loader, String skuType, String productId, LifecycleOwner lifecycleOwner) {
    }

    public static void restoreState(PayService loader, FragmentActivity activity, Bundle savedInstanceState) {
    }

    public static void notifyNotEnough(PayService loader, boolean isVipOrder, String orderId) {
    }

    /**
     * The empty body never calls the callback's onResult, onCancel or onFinish, nor any other
     * method on it.
     */
    public static void payWithAlipay(PayService loader, Activity activity, String signParame, PayCallback callback) {
    }

    public static void payWithCallback(PayService loader, Activity activity, String orderSn, PayCallback callback) {
    }

    public static void pay(PayService loader, Activity activity, String parame, PayCallback callback) {
    }

    public static void payAsync(PayService loader, LifecycleOwner lifecycleOwner) {
    }
}
