/*
 * Carries one alert: a source string, comparable with IMAlertMsgEnum.getSource, and the message
 * text, both filled by Gson from the source and msg keys.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 警告消息
 */
public class IMAlertMsgModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = 6310056496886551122L;

    @SerializedName(value = "source")
    @Expose()
    private String source;
    @SerializedName(value = "msg")
    @Expose()
    private String msg;

    public IMAlertMsgModel() {
    }

    /**
     * Sets only the text; source stays null until setSource is called.
     */
    public IMAlertMsgModel(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public String getSource() {
        return source;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns this so a model can be built and tagged in one expression, e.g. new
     * IMAlertMsgModel(text).setSource(IMAlertMsgEnum.SET_BAN.getSource()).
     */
    public IMAlertMsgModel setSource(String source) {
        this.source = source;
        return this;
    }
}
