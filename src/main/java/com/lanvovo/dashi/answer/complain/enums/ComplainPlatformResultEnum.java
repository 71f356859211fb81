/*
 * Pairs each platform ruling on a complaint with its integer server code; unlike the other
 * complaint enums it also has -1.
 */
package com.lanvovo.dashi.answer.complain.enums;

/**
 * The platform's ruling on a complaint.
 */
public enum ComplainPlatformResultEnum {
    NOT_PLATFORM(-1),
    NOT_PROCESS(0),
    PASS(1),
    REJECT(2),
    EXPIRE(3);

    private final int code;

    ComplainPlatformResultEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
