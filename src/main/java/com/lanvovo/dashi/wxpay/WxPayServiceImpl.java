/*
 * Exposes WeChat payment as a PayService reachable through the ARouter path "/wxpay/pays/main". It
 * creates one WxPayHelper lazily, and native and H5 payments both reuse it. setupWxPayFinish
 * resets the helper's payment state and drops the helper, so the next payment builds a fresh one.
 */
package com.lanvovo.dashi.wxpay;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.service.pay.PayResultListener;
import com.lanvovo.dashi.service.pay.PayService;

@Route(path = "/wxpay/pays/main", name = "微信支付服务")
public class WxPayServiceImpl implements PayService {

    /**
     * Null until the first wxpay or wxpayH5 call, and null again after setupWxPayFinish.
     */
    private WxPayHelper mPayHelper;

    @Override
    public boolean isInstallWeixin(Context context) {
        return WxPayHelper.isWeixinInstalled(context);
    }

    @Override
    public void wxpay(Activity activity, String source, PayResultListener listener) {
        if (mPayHelper == null) {
            mPayHelper = new WxPayHelper();
        }
        mPayHelper.pay(activity, source,listener);
    }

    @Override
    public void setupWxPayFinish() {
        // The null check means a second call, or a call before any payment, does nothing.
        if (mPayHelper != null) {
            mPayHelper.resetPay();
            mPayHelper = null;
        }
    }

    @Override
    public void wxpayH5(Activity activity, String source, PayResultListener listener) {
        if (mPayHelper == null) {
            mPayHelper = new WxPayHelper();
        }
        mPayHelper.payH5(activity, source,listener);
    }
}
