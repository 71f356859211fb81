/*
 * Unchecked exception that has only a no-argument constructor and a fixed message.
 */
package com.lanvovo.dashi.live.room.exception;

/**
 * 放弃异常
 */
public class AbandonException extends RuntimeException {

    private static final long serialVersionUID = 2063285217452469972L;

    public AbandonException() {
        super("放弃重试");
    }
}
