package com.lanvovo.dashi.service.answer.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 下单结果的公共部分: type 0 is a consulting-room order (PayConsultRoomServerModel), type 1 a
 * Google Play order (PayGMServerModel).
 */
public class PayServerModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("type")
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
