/*
 * Serializable data holder for a link and a flag saying whether it is useful, read from JSON by
 * Gson through its field names.
 */
package com.lanvovo.dashi.pay.internal.prize.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 是否是个有效的链接
 *
 */
public class UsefulCouponModel implements Serializable {
    private static final long serialVersionUID = 8963389611691584536L;

    /**
     * Gson maps the JSON key is_useful onto this field.
     */
    @SerializedName("is_useful")
    private boolean isUseful;

    private String link;

    public String getLink() {
        return link;
    }

    public boolean isUseful() {
        return isUseful;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setUseful(boolean useful) {
        isUseful = useful;
    }
}
