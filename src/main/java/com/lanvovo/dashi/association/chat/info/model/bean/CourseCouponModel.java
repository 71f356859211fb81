package com.lanvovo.dashi.association.chat.info.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A coupon of the group's course that can be sent into the chat.
 */
public class CourseCouponModel {
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
