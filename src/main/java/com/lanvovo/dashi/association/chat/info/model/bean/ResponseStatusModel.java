package com.lanvovo.dashi.association.chat.info.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of the group's setting and member requests: whether the change was made.
 */
public class ResponseStatusModel {
    @SerializedName("status")
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
