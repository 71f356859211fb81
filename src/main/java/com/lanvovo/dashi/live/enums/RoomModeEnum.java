/*
 * Room mode enum whose only mode, NORMAL, carries the numeric code 0.
 */
package com.lanvovo.dashi.live.enums;

/**
 * <p>Description:   房间模式 </p>
 */
public enum RoomModeEnum {
    /**
     * 房间默认模式
     */
    NORMAL(0);

    private final int code;

    RoomModeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
