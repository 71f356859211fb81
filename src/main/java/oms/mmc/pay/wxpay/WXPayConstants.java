/*
 * Shared constants: the pay result codes compared in BaseWXPayEntryActivity, the meta-data keys
 * WXPayConfig reads, and two endpoint templates with String.format placeholders.
 */
package oms.mmc.pay.wxpay;

/**
 * 微信支付常量
 */
public class WXPayConstants {

    public static final int CANCEL_CODE = -2;
    public static final int ERROR_CODE = -1;
    public static final int SUCCESS_CODE = 0;

    public static final String API_KEY_NAME = "WX_API_KEY";
    public static final String PAY_ID_NAME = "WX_PAY_ID";
    public static final String PARTNER_ID_NAME = "WX_PARTNER_ID";

    public static final String TOKEN_URL = "https://api.weixin.qq.com/cgi-bin/token?grant_type=client_credential&" + "appid=%s&secret=%s";
    public static final String PREPAY_URL = "https://api.weixin.qq.com/pay/genprepay?access_token=%s";
}
