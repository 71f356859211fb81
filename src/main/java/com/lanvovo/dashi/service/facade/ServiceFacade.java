/*
 * Static entry points that look up payment and login services by route path through
 * NavigationHelper and forward calls to them. The AppConfig overseas flag splits the methods. The
 * WeChat, Alipay and one-tap login init calls run only when the flag is false, and the billing
 * calls run only when it is true; in the other case they return early. A lookup that yields null
 * turns a call into a no-op, so a passed-in callback may never be invoked on either path.
 */
package com.lanvovo.dashi.service.facade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.LoginView;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.pay.PayResultListener;
import com.lanvovo.dashi.service.pay.PayService;
import com.lanvovo.dashi.service.pay.googlepay.BillingFlowCallback;
import com.lanvovo.dashi.service.pay.googlepay.SkuDetailsListener;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

public class ServiceFacade {

    /**
     * When overseas, the method returns before the callback is ever used, so a caller waiting on
     * PayResultListener gets no result.
     */
    public static void payWxH5(Activity context, String payString, PayResultListener callback) {
        if (AppConfig.getInstance().isOverseas()) {
            return;
        }
        PayService service = getWxPayService();
        if (service != null) {
            service.wxpayH5(context, payString, callback);
        }
    }

    public static void payWx(Activity context, String payString, PayResultListener callback) {
        if (AppConfig.getInstance().isOverseas()) {
            return;
        }
        PayService service = getWxPayService();
        if (service != null) {
            service.wxpay(context, payString, callback);
        }
    }

    public static void initShanyan(Context context, boolean isDebug) {
        if (AppConfig.getInstance().isOverseas()) {
            return;
        }
        LoginService service = getShanyanLoginService();
        if (service != null) {
            service.shanyanInit(context, isDebug);
        }
    }

    public static void setupWxPayFinish() {
        if (AppConfig.getInstance().isOverseas()) {
            return;
        }
        PayService service = getWxPayService();
        if (service != null) {
            service.setupWxPayFinish();
        }
    }

    /**
     * These guards mirror the WeChat ones: the method returns unless the overseas flag is set. The
     * listener is passed unchanged to the billing service's async query.
     */
    public static void querySkuDetails(String skuType, @NonNull SkuDetailsListener listener) {
        if (!AppConfig.getInstance().isOverseas()) return;
        PayService service = getBillingPayService();
        if (service != null) {
            service.querySkuDetailsAsync(skuType, listener);
        }
    }

    public static void launchBillingFlow(FragmentActivity context, LifecycleOwner lifecycleOwner, String skuDetails, String orderId, BillingFlowCallback listener) {
        if (!AppConfig.getInstance().isOverseas()) return;
        PayService service = getBillingPayService();
        if (service != null) {
            service.launchBillingFlow(context, lifecycleOwner, skuDetails, orderId, listener);
        }
    }

    /**
     * Returns false both overseas and when the WeChat pay route resolves to null, so false does
     * not prove that WeChat is missing from the device.
     */
    public static boolean isWeixinInstalled(Context context) {
        if (AppConfig.getInstance().isOverseas()) {
            return false;
        }
        PayService service = getWxPayService();
        if (service != null) {
            return service.isInstallWeixin(context);
        }
        return false;
    }

    public static void initGooglePay(Context context) {
        if (!AppConfig.getInstance().isOverseas()) return;
        PayService service = getBillingPayService();
        if (service != null) {
            service.initGooglePay(context);
        }
    }

    // 去预登录
    public static void preLogin(Bundle bundle, LifecycleOwner lifecycleOwner, LoginView otherLoginUI) {
        // There is no region guard here because getShanyanLoginService already picks the route by
        // region; overseas, this call reaches the generic login route instead.
        LoginService loginService = getShanyanLoginService();
        if (loginService != null) {
            loginService.goPreLogin(bundle, lifecycleOwner, otherLoginUI);
        }
    }

    private static PayService getWxPayService() {
        // The cast is not checked at compile time, so a route that resolves to an object not
        // implementing PayService throws ClassCastException here.
        return (PayService) NavigationHelper.navigateTo("/wxpay/pays/main");
    }

    /**
     * Unlike the pay lookups, this public getter applies no region guard and no null check; it
     * returns the lookup result directly for the caller to handle.
     */
    public static MineService getMineService() {
        return (MineService) NavigationHelper.navigateTo("/mines/main");
    }

    private static LoginService getShanyanLoginService() {
        // Overseas, this resolves the same path as getLoginService.
        return AppConfig.getInstance().isOverseas() ?
                (LoginService) NavigationHelper.navigateTo("/logins/main") :
                (LoginService) NavigationHelper.navigateTo("/shanyan/logins/main");
    }

    public static LoginService getLoginService() {
        return (LoginService) NavigationHelper.navigateTo("/logins/main");
    }

    private static PayService getBillingPayService() {
        return (PayService) NavigationHelper.navigateTo("/billing/pays/main");
    }

    private static PayService getAlipayService() {
        return (PayService) NavigationHelper.navigateTo("/alipay/pays/main");
    }

    /**
     * This is overseas-only like the other billing calls, and the lifecycle owner is handed to the
     * billing service unchanged.
     */
    public static void checkClient(LifecycleOwner lifecycleOwner) {
        if (!AppConfig.getInstance().isOverseas()) return;
        PayService service = getBillingPayService();
        if (service != null) {
            service.checkClient(lifecycleOwner);
        }
    }

    public static void payAlipay(Activity context, String payString, PayResultListener callback) {
        if (AppConfig.getInstance().isOverseas()) {
            return;
        }
        PayService service = getAlipayService();
        if (service != null) {
            service.alipay(context, payString, callback);
        }
    }
}
