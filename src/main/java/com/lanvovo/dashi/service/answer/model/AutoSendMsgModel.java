/*
 * Serializable holder of one message text. Gson reads it from "msg", or code builds it with the
 * constructor; there is no setter.
 */
package com.lanvovo.dashi.service.answer.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 进入咨询室后自动发送的一条消息
 */
public class AutoSendMsgModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("msg")
    private String msg;

    public AutoSendMsgModel(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
