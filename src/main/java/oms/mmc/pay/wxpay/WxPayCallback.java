/*
 * Callback contract for WeChat Pay results: failure with code and message, a warning code, success
 * with order ID, or cancellation.
 */
package oms.mmc.pay.wxpay;

public interface WxPayCallback {
    /**
     * 微信支付失败回调
     */
    void onFailure(String errcode, String errmsg);

    /**
     * 微信支付警告回调
     */
    void onWarning(String errcode);

    /**
     * 微信支付成功回调
     */
    void onSuccess(String orderid);

    /**
     * 微信支付取消回调
     */
    void onCancel();
}
