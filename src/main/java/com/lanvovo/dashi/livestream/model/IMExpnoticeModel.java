/*
 * Payload holding a message plus content, image and numeric exp values; only msg carries Gson
 * annotations.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class IMExpnoticeModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = -4908734314603079513L;
    @SerializedName("msg")
    @Expose
    private String msg;

    private String content;

    private String img;

    private int exp;

    public String getContent() {
        return content;
    }

    public int getExp() {
        return exp;
    }

    public String getImg() {
        return img;
    }

    public String getMsg() {
        return msg;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
