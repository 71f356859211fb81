/*
 * Holds one grant of gifted currency as Gson parses it from JSON, with @SerializedName binding
 * keys such as expire_time, initial_num and user_id to the fields. The initial and remaining
 * amounts are both strings, so working out how much was used by comparing num with initialNum
 * means parsing them first.
 */
package com.lanvovo.dashi.pay.internal.ingot.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 剑灵赠送记录
 */
public class GivenRecordModel implements Serializable {
    /**
     * Explicit serialization id; keep it unchanged so stored or passed instances of this record
     * still deserialize.
     */
    private static final long serialVersionUID = -272556911161346690L;
    // 渠道id
    @SerializedName(value = "channel_id")
    private int channelId;
    // 过期时间
    @SerializedName(value = "expire_time")
    private long expireTime;
    // 货币种类
    @SerializedName(value = "gold_type")
    private String goldType;
    // 剑灵赠送记录id
    @SerializedName(value = "id")
    private int id;
    // 初始数值
    @SerializedName(value = "initial_num")
    private String initialNum;
    // 剩余数值
    @SerializedName(value = "num")
    private String num;
    // 状态
    @SerializedName(value = "status")
    private int status;
    // 赠送用户id
    @SerializedName(value = "user_id")
    private String userId;

    public int getChannelId() {
        return channelId;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getGoldType() {
        return goldType;
    }

    public int getId() {
        return id;
    }

    public String getInitialNum() {
        return initialNum;
    }

    public String getNum() {
        return num;
    }

    /**
     * status has a getter but no setter here, so its value comes only from Gson's reflective field
     * writes; if the JSON has no status key it stays 0.
     */
    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setGoldType(String goldType) {
        this.goldType = goldType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInitialNum(String initialNum) {
        this.initialNum = initialNum;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
