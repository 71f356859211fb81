/*
 * Holds the message, button label and hot value of a share prompt read from JSON, plus a popular
 * count that only code sets.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IMShareModel extends IIMBaseModel implements Serializable {

    private static final long serialVersionUID = 6051775367268420786L;

    @SerializedName(value = "msg")
    @Expose
    private String msg;

    @SerializedName(value = "button")
    @Expose
    private String button;

    @SerializedName(value = "hot")
    @Expose
    private String hot;

    private String popularCount;

    public String getButton() {
        return button;
    }

    public String getHot() {
        return hot;
    }

    public String getMsg() {
        return msg;
    }

    public String getPopularCount() {
        return popularCount;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPopularCount(String popularCount) {
        this.popularCount = popularCount;
    }
}
