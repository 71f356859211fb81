/*
 * Pairs each user step on a complaint with its integer code, 0 to 4, counting up in declaration
 * order.
 */
package com.lanvovo.dashi.answer.complain.enums;

/**
 * The user's step on a complaint.
 */
public enum ComplainUserResultEnum {
    NOT_FINISH(0),
    AGREE(1),
    APPLY_PLATFORM(2),
    CANCEL(3),
    EXPIRE(4);

    private final int code;

    ComplainUserResultEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
