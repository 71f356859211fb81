/*
 * Holds a message and a list of highlight strings for a chat card; Gson maps both from JSON.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IMShareCardPickSuccessCardModel extends IIMBaseModel implements Serializable {

    private static final long serialVersionUID = -1989747911179468879L;

    @SerializedName(value = "msg")
    private String msg;

    @SerializedName(value = "highlight")
    private List<String> highlight;

    public List<String> getHighlight() {
        return highlight;
    }

    public String getMsg() {
        return msg;
    }

    public void setHighlight(List<String> highlight) {
        this.highlight = highlight;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
