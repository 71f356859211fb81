/*
 * Gson-bound payload carrying an application id and a prompt message, both exposed; its setters
 * return this so they can be chained, as in new IMFreeConnectModel().setApplyId(id).setMsg(text).
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class IMFreeConnectModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = 1791372992045841190L;

    /**
     * 申请id
     */
    @Expose
    @SerializedName("apply_id")
    private String applyId;
    /**
     * 提示
     */
    @Expose
    @SerializedName("msg")
    private String msg;

    public String getApplyId() {
        return applyId;
    }

    public String getMsg() {
        return msg;
    }

    public IMFreeConnectModel setApplyId(String applyId) {
        this.applyId = applyId;
        return this;
    }

    public IMFreeConnectModel setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
