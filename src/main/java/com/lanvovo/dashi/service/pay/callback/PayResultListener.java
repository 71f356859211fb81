package com.lanvovo.dashi.service.pay.callback;

/**
 * <p>Description: 支付SDK回调<p>
 */
public interface PayResultListener {

    /**
     * 订阅成功调用
     * @param signature
     */
    void onSuccess(String signature);

    /**
     * 订阅失败调用
     */
    void onFailure();
}
