/*
 * Gson model of a "system_broadcast" element: the broadcast text under "msg" and its kind under
 * "type", both kept as raw strings with no check on the kind's value.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A system broadcast in a room ("system_broadcast"): its text and kind.
 */
public class IMSystemBroadcastModel extends IIMBaseModel implements Serializable {

    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * Any kind string the payload sends is stored unchanged; a missing key leaves null, so readers
     * comparing it should put the constant first.
     */
    @SerializedName("type")
    @Expose
    private String type;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
