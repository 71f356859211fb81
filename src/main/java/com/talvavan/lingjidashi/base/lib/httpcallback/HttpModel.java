/*
 * Gson envelope for API replies holding a status code, a message and a typed data payload, with
 * helpers that interpret the code and format errors.
 */
package com.talvavan.lingjidashi.base.lib.httpcallback;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HttpModel<T> implements Serializable {
    private static final long serialVersionUID = -4384738898910863263L;
    @SerializedName("code")
    @Expose
    private int code;
    /**
     * Reads either a msg or a message key from JSON; serialization writes msg.
     */
    @SerializedName(value = "msg", alternate = {"message"})
    @Expose
    private String msg;
    @SerializedName("data")
    @Expose
    private T data;

    public HttpModel() {
    }

    public HttpModel(String msg) {
        this.msg = msg;
    }

    public HttpModel(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    /**
     * Null-safe check that needs all three: a non-null model, a success code and non-null data, so
     * a success reply with no data still counts as a failure.
     */
    public static boolean dataSuccess(HttpModel<?> model) {
        return model != null && model.success() && model.getData() != null;
    }

    /**
     * Joins code and message, e.g. code 500 with msg "fail" gives "500:fail", and a null msg gives
     * "500:null".
     */
    public String errMsg() {
        return getCode() + ":" + getMsg();
    }


    public int getCode() {
        return code;
    }


    public T getData() {
        return data;
    }


    public String getMsg() {
        return msg;
    }

    public boolean isMsgNull() {
        return TextUtils.isEmpty(msg);
    }

    public boolean notLogin() {
        return code == 1007;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Both 200 and 1 count as success; every other code, including the default 0 when the JSON had
     * no code, does not.
     */
    public boolean success() {
        return code == 200 || code == 1;
    }
    @Override
    public String toString() {
        return "HttpModel{" + "code='" + code + '\'' + ", msg='" + msg + '\'' + '}';
    }
}
