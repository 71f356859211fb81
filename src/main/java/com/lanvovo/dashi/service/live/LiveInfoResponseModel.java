/*
 * Serializable wrapper that Gson fills from a response whose "info" key holds one LiveInfoModel,
 * read and replaced through a plain getter and setter.
 */
package com.lanvovo.dashi.service.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveInfoResponseModel implements Serializable {

    /**
     * 序列化 id
     */
    private static final long serialVersionUID = -1493798701781952762L;

    @SerializedName("info")
    private LiveInfoModel info;

    public LiveInfoModel getInfo() {
        return info;
    }

    public void setInfo(LiveInfoModel info) {
        this.info = info;
    }
}
