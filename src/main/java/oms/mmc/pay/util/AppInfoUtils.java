/*
 * Reads the app id and the pay-callback sign value through PayUtils.getAppProperty, each under a
 * fixed key.
 */
package oms.mmc.pay.util;

import android.content.Context;

/**
 * 支付所需的应用标识（app.properties）。
 */
public class AppInfoUtils {
    public static String getAppId(Context context) {
        return PayUtils.getAppProperty(context, "MMC_APPID");
    }

    /** 支付回调签名标识 */
    public static String getPayCallbackSign(Context context) {
        return PayUtils.getAppProperty(context, "MMC_PAY_CALLBACK_SIGN");
    }
}
