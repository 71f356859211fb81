/*
 * Gson request body that pairs an order id with an int type flag under the keys order_id and type.
 * Both fields carry @Expose, so they stay in the JSON even when Gson is set to skip fields without
 * that annotation.
 */
package com.lanvovo.dashi.websocket.model.request;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 绑定支付失败/成功消息模型
 */
public class BindPayOrderModel implements Serializable {
    private static final long serialVersionUID = 993501340970333227L;

    /**
     * 支付成功/失败订单id
     */
    @SerializedName("order_id")
    @Expose
    private String orderId;

    /**
     * 支付成功/失败标记
     */
    @SerializedName("type")
    @Expose
    private int type;

    /**
     * Both values are needed here. A null orderId is dropped from Gson output by default, while
     * type is always written.
     */
    public BindPayOrderModel(String orderId, int type) {
        this.orderId = orderId;
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getType() {
        return type;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
