package com.lanvovo.dashi.service.topic.enums;

/**
 * 是否匿名发布; the code is the "anonymous" value sent with a topic.
 */
public enum AnonymousEnum {
    NOT_ANONYMOUS(0);

    private final int code;

    AnonymousEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
