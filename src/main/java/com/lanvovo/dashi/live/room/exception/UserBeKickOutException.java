/*
 * Unchecked exception with a fixed message stating that a kicked-out user cannot enter the room.
 */
package com.lanvovo.dashi.live.room.exception;

/**
 * 用户被踢出房间异常
 */
public class UserBeKickOutException extends RuntimeException {
    private static final long serialVersionUID = -8711633180091502697L;

    public UserBeKickOutException() {
        super("用户被踢出房间，不能进入房间");
    }
}
