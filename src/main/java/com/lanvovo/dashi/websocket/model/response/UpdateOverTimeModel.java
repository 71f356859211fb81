/*
 * Holds a single long read from "newcomer_over_time". It stays 0 when the key is missing, and no
 * unit conversion is applied.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 更新新人有效期实体
 */
public class UpdateOverTimeModel implements Serializable{

    private static final long serialVersionUID = -1033723184687759882L;

    @SerializedName("newcomer_over_time")
    private long newComerOverTime;

    public long getNewComerOverTime() {
        return newComerOverTime;
    }

    public void setNewComerOverTime(long newComerOverTime) {
        this.newComerOverTime = newComerOverTime;
    }
}
