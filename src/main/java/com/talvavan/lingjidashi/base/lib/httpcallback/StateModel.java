package com.talvavan.lingjidashi.base.lib.httpcallback;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The data of an answer that only says whether the request took effect.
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
