/*
 * Holds one consumption entry as Gson parses it from JSON, with @SerializedName mapping snake_case
 * keys such as coin_num and order_id onto these camelCase fields. Gson writes the fields directly
 * by reflection, so the getters and setters serve callers rather than parsing. A key missing from
 * the JSON leaves its field at null, 0 or 0L.
 */
package com.lanvovo.dashi.pay.internal.ingot.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 剑灵收支
 */
public class ConsumeRecordModel implements Serializable {
    /**
     * Fixed Java serialization id; changing it makes instances serialized earlier fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -1970454879315989281L;
    // 金额
    @SerializedName(value = "amount")
    private String amount;
    // 水晶数量
    @SerializedName(value = "coin_num")
    private String coinNum;
    // id
    @SerializedName(value = "id")
    private int id;
    // 订单编号
    @SerializedName(value = "order_id")
    private String orderId;
    // 支付时间
    @SerializedName(value = "pay_time")
    private long payTime;
    // 消耗类型
    @SerializedName(value = "type")
    private int type;
    // 类型说明
    @SerializedName(value = "type_name")
    private String typeName;
    // 用户身份id
    @SerializedName(value = "uid")
    private String uid;

    /**
     * The amount and the coin count stay strings exactly as the server sent them, so callers must
     * parse them before doing arithmetic.
     */
    public String getAmount() {
        return amount;
    }

    public String getCoinNum() {
        return coinNum;
    }

    public int getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getPayTime() {
        return payTime;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUid() {
        return uid;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCoinNum(String coinNum) {
        this.coinNum = coinNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
