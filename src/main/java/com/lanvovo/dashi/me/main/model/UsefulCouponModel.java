/*
 * Gson model with a flag read from the JSON key is_useful and a link string. A missing is_useful
 * key leaves the flag false.
 */
package com.lanvovo.dashi.me.main.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UsefulCouponModel implements Serializable {
    private static final long serialVersionUID = 8963389611691584536L;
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
