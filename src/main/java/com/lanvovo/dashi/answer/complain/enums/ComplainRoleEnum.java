/*
 * Pairs each author role of a complaint entry with its integer code, 1 to 3, the codes
 * ComplainReplyModel's role carries.
 */
package com.lanvovo.dashi.answer.complain.enums;

/**
 * Who wrote a complaint entry.
 */
public enum ComplainRoleEnum {
    USER(1),
    TEACHER(2),
    PLATFORM(3);

    private final int code;

    ComplainRoleEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
