package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;

/**
 * The result of an IM call (login, logout, joining or quitting a group): the IM SDK's code and text.
 */
public class IMResultModel implements Serializable {
    /** The IM SDK's code for a group that no longer exists (disbanded). */
    public static final int CODE_GROUP_DISBAND = 10010;
    /** The IM SDK's code for an expired user signature: log in again with a new one. */
    public static final int CODE_SIG_EXPIRED = 70001;

    private int code;
    private String msg;

    public IMResultModel() {
    }

    public IMResultModel(int code, String msg) {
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

    public boolean isGroupDisband() {
        return code == CODE_GROUP_DISBAND;
    }

    public boolean isNeedResign() {
        return code == CODE_SIG_EXPIRED;
    }
}
