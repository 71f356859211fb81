/*
 * Gson fills id and msg from the same-named JSON keys and leaves either null when its key is
 * absent; Serializable lets the result go into an Intent or Bundle.
 */
package com.lanvovo.dashi.live.applyfor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer to a live application: its id and the server's message.
 */
public class ApplyResult implements Serializable {

    private static final long serialVersionUID = 729081076361119381L;

    @SerializedName("id")
    private String id;

    @SerializedName("msg")
    private String msg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
