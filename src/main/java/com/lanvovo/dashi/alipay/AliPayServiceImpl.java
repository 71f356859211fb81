/*
 * Exposes Alipay payment as a PayService registered under an ARouter path. Each call gets a fresh
 * AliPayHelper, so concurrent payments keep separate listeners; h5PayUrl must be the order JSON
 * that the helper parses.
 */
package com.lanvovo.dashi.alipay;

import android.app.Activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.service.pay.PayResultListener;
import com.lanvovo.dashi.service.pay.PayService;

@Route(path = "/alipay/pays/main", name = "支付宝支付服务")
public class AliPayServiceImpl implements PayService {

    @Override
    public void alipay(Activity activity, String h5PayUrl, PayResultListener payCallback) {
        AliPayHelper helper = new AliPayHelper();
        helper.pay(activity, h5PayUrl, payCallback);
    }

}
