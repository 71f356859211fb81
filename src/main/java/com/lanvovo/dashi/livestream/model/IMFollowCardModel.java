/*
 * Follow card payload with a message, a title and a follow flag, bound from JSON by Gson.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class IMFollowCardModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = 2017690925499059342L;

    @Expose
    @SerializedName("msg")
    private String msg;

    @Expose
    @SerializedName("title")
    private String title;

    @SerializedName("is_follow")
    private boolean isFollow;

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
