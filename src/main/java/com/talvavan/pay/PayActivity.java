/*
 * Ends as soon as it is created with RESULT_CANCELED, returning the launching intent, extras
 * included, as the result data.
 */
package com.talvavan.pay;

import android.app.Activity;
import android.os.Bundle;

/**
 * 支付库的支付页面。支付渠道（支付宝、微信等）的 SDK 不在此构建中，所以页面收到参数后即以
 * 未支付（RESULT_CANCELED）返回，参数原样带回。
 */
public class PayActivity extends Activity {
    public static final String KEY_PAY_PARAMS = "com_talvavan_pay_params";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, getIntent());
        finish();
    }
}
