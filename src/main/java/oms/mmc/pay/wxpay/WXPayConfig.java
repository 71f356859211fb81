/*
 * Resolves WeChat pay identifiers. A value set through a static setter takes priority, and when it
 * is null or empty the Context overloads fall back to the app's manifest meta-data under the keys
 * in WXPayConstants. The fields are static and shared process-wide.
 */
package oms.mmc.pay.wxpay;

import android.content.Context;
import android.text.TextUtils;

import oms.mmc.util.AppHelper;

public class WXPayConfig {
    public static String partnerId;
    public static String payId;

    public static void setPartnerId(String partnerId) {
        WXPayConfig.partnerId = partnerId;
    }

    public static void setPayId(String payId) {
        WXPayConfig.payId = payId;
    }

    public static String getPartnerId(Context context) {
        if (TextUtils.isEmpty(getPartnerId())) {
            return AppHelper.getMetaData(context, WXPayConstants.PARTNER_ID_NAME);
        } else {
            return getPartnerId();
        }
    }

    public static String getPayId(Context context) {
        if (TextUtils.isEmpty(getPayId())) {
            return AppHelper.getMetaData(context, WXPayConstants.PAY_ID_NAME);
        } else {
            return getPayId();
        }
    }


    /**
     * The API key has no runtime override.
     */
    public static String getApiKey(Context context) {
        return AppHelper.getMetaData(context, WXPayConstants.API_KEY_NAME);
    }

    public static String getPartnerId() {
        return partnerId;
    }

    public static String getPayId() {
        return payId;
    }
}
