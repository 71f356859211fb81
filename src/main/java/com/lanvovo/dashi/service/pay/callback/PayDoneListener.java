package com.lanvovo.dashi.service.pay.callback;

/**
 * <p>Description: 支付成功的监听<p>
 */
public interface PayDoneListener {
    /**
     * 如果支付成功, 会回调此方法.
     */
    void onDone();
}
