/*
 * Declares thirteen stage callbacks with no defaults, so an implementer must supply all of them.
 * AlipayPayer, MMPayHelper and UnionPayHelper report to it through onError, and UnionPayHelper
 * also through onCancel.
 */
package oms.mmc.pay;

import java.util.HashMap;

/**
 * 一次支付的各个阶段：下单、查询、保存、校验、结果。
 */
public interface PayProcessListener {
    void onStart(String platformOrderId, HashMap<String, Object> params);

    void onQuery(String contentId);

    void onError();

    void onCancel();

    void onFinish(String response, HashMap<String, Object> params);

    void onSaveStart();

    void onSaveEnd();

    void onOrderCheck(String orderContent);

    void onRetry();

    void onPayResultCallback(String onLineOrderId, int resultCode, String msg, String statCode);

    void onGooglePayResult(String orderId, String msg);

    void onGooglePayCancel(String orderId);

    void onGooglePaySuccess(String orderId);
}
