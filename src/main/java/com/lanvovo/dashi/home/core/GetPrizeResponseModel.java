/*
 * Holds two boolean flags, ces_code and status, from a prize claim response. Both are marked
 * Expose so that a Gson instance built to skip unexposed fields still reads them. The setters
 * return this so calls can be chained.
 */
package com.lanvovo.dashi.home.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetPrizeResponseModel implements Serializable {
    private static final long serialVersionUID = 8475105754245470356L;


    @SerializedName("ces_code")
    @Expose
    private boolean cesCode;

    @SerializedName("status")
    @Expose
    private boolean status;


    public boolean isCesCode() {
        return cesCode;
    }

    public boolean isStatus() {
        return status;
    }

    public GetPrizeResponseModel setCesCode(boolean cesCode) {
        this.cesCode = cesCode;
        return this;
    }

    public GetPrizeResponseModel setStatus(boolean status) {
        this.status = status;
        return this;
    }
}
