/*
 * Maps the integer live-room status codes 0 to 3 to enum constants, and back through getCode.
 */
package com.lanvovo.dashi.service.live;

public enum LiveStatusEnum {

    /**
     * 等待开播
     */
    WAIT(0),
    /**
     * 开播中
     */
    LIVE_ING(1),
    /**
     * 关闭(下播)
     */
    CLOSED(2),
    /**
     * 封禁
     */
    FREEZE(3);

    private int mCode;

    LiveStatusEnum(int code) {
        mCode = code;
    }

    /**
     * Compares each constant's code in turn; any other value, such as 7 or -1, falls back to WAIT
     * instead of null.
     */
    public static LiveStatusEnum mapping(int value) {
        if (WAIT.getCode() == value) {
            return WAIT;
        } else if (LIVE_ING.getCode() == value) {
            return LIVE_ING;
        } else if (CLOSED.getCode() == value) {
            return CLOSED;
        } else if (FREEZE.getCode() == value) {
            return FREEZE;
        }
        return WAIT;
    }

    public int getCode() {
        return mCode;
    }
}
