/*
 * Unchecked exception with a fixed message refusing entry to a room that has not started or is
 * frozen.
 */
package com.lanvovo.dashi.live.room.exception;

/**
 * 直播间状态不可进入异常
 */
public class RoomStatusCanNotEnterException extends RuntimeException {

    public RoomStatusCanNotEnterException() {
        super("直播间状态为未开播或冻结，不允许进入");
    }

    private static final long serialVersionUID = -2094388745682533007L;
}
