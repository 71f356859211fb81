/*
 * Holds one refreshed count that Gson reads from either the star_number or the number key and
 * writes back under star_number; it is 0 when neither key is present.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 道友刷新值对象，当前只包含一个道友数信息
 */
public class IMStarRefreshModel extends IIMBaseModel implements Serializable {

    private static final long serialVersionUID = -6170490739854528871L;
    @SerializedName(value = "star_number", alternate = "number")
    private int starNumber;

    public int getStarNumber() {
        return starNumber;
    }

    public void setStarNumber(int starNumber) {
        this.starNumber = starNumber;
    }
}
