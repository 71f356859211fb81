/*
 * Routes payment and login requests to service implementations looked up by path string through
 * NavigationHelper. The single flag ConfigHolder.isDisabled() picks the channel. When it is true,
 * Google billing and the plain login route are used and the WeChat, Alipay and Shanyan calls do
 * nothing. When it is false, the reverse holds. Every entry point looks its service up again and
 * does nothing if the lookup returns null, so no state is kept between calls.
 */
package com.lanvovo.dashi.service.router;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.LoginView;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.pay.googlepay.BillingFlowCallback;
import com.lanvovo.dashi.service.pay.googlepay.SkuDetailsListener;
import com.lanvovo.dashi.service.pay.PayResultListener;
import com.lanvovo.dashi.service.pay.PayService;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

public class ServiceRouter {

    /** 启动微信H5支付*/
    public static void startWxPayH5(Activity activity, String data, PayResultListener listener) {
        // Each WeChat, Alipay and Shanyan entry point in this class returns early on this same
        // check.
        if (ConfigHolder.getInstance().isDisabled()) {
            return;
        }

        // A null lookup, meaning nothing is registered at the path, turns the call into a silent
        // no-op, and the listener is then never called.
        PayService service = getWxPayService();
        if (service != null) {
            service.wxpayH5(activity, data, listener);
        }
    }

    /** 启动微信支付*/
    public static void startWxPay(Activity activity, String data, PayResultListener listener) {
        if (ConfigHolder.getInstance().isDisabled()) {
            return;
        }
        PayService service = getWxPayService();
        if (service != null) {
            service.wxpay(activity, data, listener);
        }
    }

    /** 启动闪验*/
    public static void initShanyan(Context context, boolean shanyanSdk) {
        if (ConfigHolder.getInstance().isDisabled()) {
            return;
        }

        // This line is reached only when isDisabled() is false, so getLoginServiceByConfig returns
        // the Shanyan route here.
        LoginService service = getLoginServiceByConfig();
        if (service != null) {
            service.shanyanInit(context, shanyanSdk);
        }
    }

    public static void setupWxPayFinish() {
        if (ConfigHolder.getInstance().isDisabled()) {
            return;
        }
        PayService service = getWxPayService();
        if (service != null) {
            service.setupWxPayFinish();
        }
    }

    /** 查询支付*/
    public static void querySkuDetails(String goodsType, @NonNull SkuDetailsListener skuDetailsListener) {
        // This test is the opposite of the WeChat ones: billing queries run only when isDisabled()
        // is true.
        if (!ConfigHolder.getInstance().isDisabled()) {
            return;
        }
        PayService service = getBillingService();
        if (service != null) {
            // If the guard or a missing service stops the call, the @NonNull listener is never
            // notified, so callers should not wait on it without a timeout.
            service.querySkuDetailsAsync(goodsType, skuDetailsListener);
        }
    }

    /** 启动支付*/
    public static void launchBillingFlow(FragmentActivity fragmentActivity, LifecycleOwner lifecycleOwner, String sku, String oldSku, BillingFlowCallback callback) {
        // This uses the same opposite guard as querySkuDetails, so a billing flow can start only
        // in disabled mode.
        if (!ConfigHolder.getInstance().isDisabled()) {
            return;
        }
        PayService service = getBillingService();
        if (service != null) {
            service.launchBillingFlow(fragmentActivity, lifecycleOwner, sku, oldSku, callback);
        }
    }

    public static boolean isInstallWeixin(Context context) {
        if (ConfigHolder.getInstance().isDisabled()) {
            return false;
        }
        PayService service = getWxPayService();
        // This returns false in disabled mode, when no WeChat service is registered, or when
        // WeChat is absent, and the caller cannot tell these cases apart.
        return service != null && service.isInstallWeixin(context);
    }

    /**
     * The condition wraps the body instead of returning early, but it matches querySkuDetails:
     * billing is set up only in disabled mode.
     */
    public static void initGooglePay(final Context context) {
        if (ConfigHolder.getInstance().isDisabled()) {
            PayService service = getBillingService();
            if (service != null) {
                service.initGooglePay(context);
            }
        }
    }

    /** 预登录*/
    public static void goPreLogin(final Bundle extras, final LifecycleOwner lifecycleOwner, final LoginView loginView) {
        // This method is not gated itself; the config only chooses which login service receives
        // the pre-login.
        LoginService service = getLoginServiceByConfig();
        if (service != null) {
            service.goPreLogin(extras, lifecycleOwner, loginView);
        }
    }

    // 微信支付服务
    private static PayService getWxPayService() {
        // The path string is the only link to the implementation. The cast throws
        // ClassCastException if the object registered there does not implement PayService.
        return (PayService) NavigationHelper.navigate("/wxpay/pays/main");
    }

    public static MineService getMineService() {
        return (MineService) NavigationHelper.navigate("/mines/main");
    }

    /**
     * Disabled mode maps to the plain login route and any other mode to the Shanyan route.
     * getLoginService, by contrast, always returns the plain route.
     */
    private static LoginService getLoginServiceByConfig() {
        if (ConfigHolder.getInstance().isDisabled()) {
            return (LoginService) NavigationHelper.navigate("/logins/main");
        } else {
            // 闪验
            return (LoginService) NavigationHelper.navigate("/shanyan/logins/main");
        }
    }

    public static LoginService getLoginService() {
        return (LoginService) NavigationHelper.navigate("/logins/main");
    }

    private static PayService getBillingService() {
        return (PayService) NavigationHelper.navigate("/billing/pays/main");
    }

    private static PayService getAlipayService() {
        return (PayService) NavigationHelper.navigate("/alipay/pays/main");
    }

    public static void checkClient(final LifecycleOwner lifecycleOwner) {
        // Like initGooglePay, this reaches the billing service only in disabled mode.
        if (ConfigHolder.getInstance().isDisabled()) {
            PayService service = getBillingService();
            if (service != null) {
                service.checkClient(lifecycleOwner);
            }
        }
    }

    public static void alipay(Activity activity, String rawOrderInfo, PayResultListener listener) {
        // Alipay follows the WeChat rule: it does nothing in disabled mode and nothing when no
        // Alipay service is registered.
        if (ConfigHolder.getInstance().isDisabled()) {
            return;
        }
        PayService service = getAlipayService();
        if (service != null) {
            service.alipay(activity, rawOrderInfo, listener);
        }
    }

    /**
     * Called when a pay screen's view model is cleared; the router keeps no listener or service
     * references between calls, so there is nothing to release.
     */
    public static void clear() {
    }

    /**
     * Given the application by the pay client; the services are found through ARouter, which was
     * set up with the application at start, so nothing more is kept here.
     */
    public static void setApplication(Context context) {
    }

    /** The pre-login under the name the login page uses. */
    public static void bindLoginView(final Bundle extras, final LifecycleOwner lifecycleOwner, final LoginView loginView) {
        // This delegates unchanged, so it inherits goPreLogin's config-based choice of login
        // service.
        goPreLogin(extras, lifecycleOwner, loginView);
    }
}
