/*
 * Serializable request with a type string, a time string and an empty NoneRequestModel body, every
 * field marked @Expose for Gson. The constructor fills data, so it stays non-null unless setData
 * is given null.
 */
package com.lanvovo.dashi.websocket.model.request;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 心跳消息请求体
 */
public class HeartBeatMsgRequestModel implements Serializable {
    private static final long serialVersionUID = 229399747298680259L;

    /**
     * 发送消息类型
     */
    @Expose
    private String type;

    /**
     * 发送消息时间
     */
    @Expose
    private String time;

    /**
     * 消息体
     */
    @Expose
    private NoneRequestModel data;

    /**
     * data is created here because Gson drops null fields by default; an empty NoneRequestModel
     * makes it appear as "data":{} instead.
     */
    public HeartBeatMsgRequestModel(String type, String time) {
        this.type = type;
        this.time = time;
        data = new NoneRequestModel();
    }

    public NoneRequestModel getData() {
        return data;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public void setData(NoneRequestModel data) {
        this.data = data;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The log text labels the object PingMsgRequest.
     */
    @Override
    public String toString() {
        return "PingMsgRequest{" +
                "type='" + type + '\'' +
                ", time='" + time + '\'' +
                ", data=" + data +
                '}';
    }
}
