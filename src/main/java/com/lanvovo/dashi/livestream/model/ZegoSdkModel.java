package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * The result of logging in to the audio SDK (joining its room): the SDK's code and text.
 */
public class ZegoSdkModel implements Serializable {
    private int code;
    private String msg;

    public ZegoSdkModel() {
    }

    public ZegoSdkModel(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
