package com.lanvovo.dashi.comment.enums;

/**
 * What a reply answers, sent to the backend as its code.
 */
public enum CommentReplyTypeEnum {
    /** A reply to a comment. */
    REPLY_COMMENT(1);

    private final int code;

    CommentReplyTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
