/*
 * Gson binding for the keys tip_type and called_wait_close_at, the same two keys that
 * CallStateModel.VocModel also reads; absent keys leave null and 0.
 */
package com.lanvovo.dashi.call.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LeftTimeTipModel implements Serializable {
    private static final long serialVersionUID = 5782972220378709146L;
    @SerializedName("tip_type")
    private String tipType;
    /**
     * Read as a long; a JSON number with a fractional part fails to parse.
     */
    @SerializedName("called_wait_close_at")
    private long calledWaitCloseAt;

    public long getCalledWaitCloseAt() {
        return calledWaitCloseAt;
    }

    public String getTipType() {
        return tipType;
    }

    public void setCalledWaitCloseAt(long calledWaitCloseAt) {
        this.calledWaitCloseAt = calledWaitCloseAt;
    }

    public void setTipType(String tipType) {
        this.tipType = tipType;
    }
}
