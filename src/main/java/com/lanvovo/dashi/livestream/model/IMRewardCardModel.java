/*
 * Holds a title and a message that Gson reads from the "title" and "msg" keys, with plain getters
 * and setters. Either field stays null when its key is absent from the JSON.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IMRewardCardModel extends IIMBaseModel implements Serializable {

    private static final long serialVersionUID = 7100019706407149225L;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("msg")
    private String msg;

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
