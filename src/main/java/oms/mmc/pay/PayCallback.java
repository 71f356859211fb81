package oms.mmc.pay;

/**
 * 支付结果回调。
 */
public interface PayCallback {
    void onSuccess(String orderId);

    void onFailure(String errCode, String errMsg);

    void onWarning(String errCode);

    void onCancel();
}
