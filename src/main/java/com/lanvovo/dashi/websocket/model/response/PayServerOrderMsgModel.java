/*
 * Response of a pre-pay order request: the common SendMsgModel fields plus the order object that
 * Gson reads from the order key, left null when that key is missing.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.PayServerOrderMsg;

/**
 * 预支付单接口的返回
 */
public class PayServerOrderMsgModel extends SendMsgModel {

    private static final long serialVersionUID = -6501981446842381813L;

    /**
     * 预支付订单
     */
    @SerializedName(value = "order")
    private PayServerOrderMsg order;

    public PayServerOrderMsg getOrder() {
        return order;
    }

    public void setOrder(PayServerOrderMsg order) {
        this.order = order;
    }
}
