package com.lanvovo.dashi.answer.enums;

/**
 * Whether a message is the user's own.
 */
public enum IsMeEnum {
    NOT_ME(0),
    IS_ME(1);

    private final int code;

    IsMeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
