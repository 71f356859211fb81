/*
 * Gson request body with a message id under msg_id and a flag under is_all, created empty and
 * filled by setters. An unset id is null and dropped by Gson by default, while isAll is always
 * written, false unless set.
 */
package com.lanvovo.dashi.websocket.model.request;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 消息已读模型
 */
public class ReadMsgModel implements Serializable {

    /**
     * 消息id
     */
    @SerializedName("msg_id")
    @Expose
    private String id;

    /**
     * 是否读取所有消息
     */
    @SerializedName("is_all")
    @Expose
    private boolean isAll;

    public String getId() {
        return id;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    public void setId(String id) {
        this.id = id;
    }

}
