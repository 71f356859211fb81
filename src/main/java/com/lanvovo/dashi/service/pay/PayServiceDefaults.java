/*
 * Static no-op counterparts of payment operations: each takes a PayService as its first argument
 * but never reads it, and every body except isInstallWeixin's is empty. No routing, recharge,
 * order or billing work happens through them, and no listener or callback passed in is ever
 * invoked.
 */
package com.lanvovo.dashi.service.pay;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.service.pay.googlepay.BillingFlowCallback;
import com.lanvovo.dashi.service.pay.googlepay.SkuDetailsListener;

/**
 * PayService 各方法的空默认实现
 */
public final class PayServiceDefaults {

    public static void init(PayService service, Context context) { }

    public static void checkClient(PayService service, LifecycleOwner lifecycleOwner) { }

    public static void reqPayWay(PayService service, String scene) { }

    public static void rechargeStar(PayService service, String payWay, String comboId) { }

    public static void rechargeCoin(PayService service, String payWay, String comboId, LifecycleOwner lifecycleOwner) { }

    public static void rechargeCoinLive(PayService service, boolean showPayAgree, String comboId) { }

    public static void routeMyWallet(PayService service) { }

    public static void routeRechargeIngotList(PayService service) { }

    public static void goPay(PayService service, String payWay, String payBizType, String goodsId, String deduction) { }

    /**
     * Returns false whatever the context, so a caller checking it takes the not-installed branch.
     */
    public static boolean isInstallWeixin(PayService service, Context context) {
        return false;
    }

    public static void initGooglePay(PayService service, Context context) { }

    /**
     * The listener, named payBizType, is never called, so neither onSkuDetailsLoaded nor
     * onSkuDetailsFailed fires.
     */
    public static void querySkuDetailsAsync(PayService service, String goodsId, SkuDetailsListener payBizType) { }

    /**
     * callback.onBillingFlowFinished is never called, so nothing reports that the flow ended.
     */
    public static void launchBillingFlow(PayService service, FragmentActivity fragmentActivity, LifecycleOwner lifecycleOwner, String skuDetailsJson, String orderId, BillingFlowCallback callback) { }

    /**
     * payResultListener gets none of its three callbacks here, nor in wxpay or wxpayH5 below.
     */
    public static void alipay(PayService service, Activity activity, String orderInfo, PayResultListener payResultListener) { }

    public static void wxpay(PayService service, Activity activity, String orderInfo, PayResultListener payResultListener) { }

    public static void wxpayH5(PayService service, Activity activity, String h5Url, PayResultListener payResultListener) { }

    public static void setupWxPayFinish(PayService service) { }

    public static void goVocFixList(PayService service, FragmentActivity context, String fix_recharge_id) { }
}
