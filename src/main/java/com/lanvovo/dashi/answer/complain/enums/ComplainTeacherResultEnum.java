/*
 * Pairs each teacher answer to a complaint with its integer code 0 to 3, the codes
 * ComplainStatusModel's status carries.
 */
package com.lanvovo.dashi.answer.complain.enums;

/**
 * The teacher's answer to a complaint.
 */
public enum ComplainTeacherResultEnum {
    NOT_PROCESS(0),
    PASS(1),
    REJECT(2),
    EXPIRE(3);

    private final int code;

    ComplainTeacherResultEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
