/*
 * Gson-mapped ranking pair: the JSON keys from_info and to_info each fill one PKRankModel, holding
 * the two sides side by side, and either stays null when its key is absent.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 榜单Model
 *
 */

public class PKRankInfoModel implements Serializable {
    private static final long serialVersionUID = -3703103896346447838L;
    @SerializedName("from_info")
    private PKRankModel fromInfo;
    @SerializedName("to_info")
    private PKRankModel toInfo;

    public PKRankModel getFromInfo() {
        return fromInfo;
    }

    public PKRankModel getToInfo() {
        return toInfo;
    }

    public void setFromInfo(PKRankModel fromInfo) {
        this.fromInfo = fromInfo;
    }

    public void setToInfo(PKRankModel toInfo) {
        this.toInfo = toInfo;
    }
}
