/*
 * Holds a paid connection IM message: the connect time, the money consumed and a nickname, which
 * Gson reads from connect_time, consume_money and nickname.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IMPaidConnectModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = 2624327360690800194L;

    /**
     * A boxed Long, so it is null when connect_time is absent rather than 0, and unboxing that
     * null throws.
     */
    @SerializedName("connect_time")
    private Long connectTime;

    public Long getConnectTime() {
        return connectTime;
    }

    /**
     * The amount stays a String as sent, and nothing here parses it.
     */
    @SerializedName("consume_money")
    private String consumeMoney;

    public String getConsumeMoney() {
        return consumeMoney;
    }

    @SerializedName("nickname")
    private String nickname;

    public String getNickname() {return nickname;}

    public void setConnectTime(Long connectTime) {
        this.connectTime = connectTime;
    }

    public void setConsumeMoney(String consumeMoney) {
        this.consumeMoney = consumeMoney;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
