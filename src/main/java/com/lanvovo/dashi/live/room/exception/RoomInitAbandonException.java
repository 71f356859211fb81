/*
 * Unchecked exception with a fixed message saying room initialization failed and retries were
 * abandoned.
 */
package com.lanvovo.dashi.live.room.exception;

/**
 * 直播间初始化放弃异常
 */
public class RoomInitAbandonException extends RuntimeException {

    private static final long serialVersionUID = -1039437485045471545L;

    public RoomInitAbandonException() {
        super("直播间初始化失败，放弃重试");
    }
}
