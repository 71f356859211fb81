package com.lanvovo.dashi.call.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of the calls' yes/no replies (evaluation accepted, call/room state): status true or false.
 */
public class StateModel implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
