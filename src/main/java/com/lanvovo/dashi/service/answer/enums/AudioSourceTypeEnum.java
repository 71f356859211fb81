package com.lanvovo.dashi.service.answer.enums;

/**
 * 上传音频的来源类型; the code is sent as "type" with the uploaded voice.
 */
public enum AudioSourceTypeEnum {
    PAY_CHAT_ROOM(1),
    FREE_CHAT_ROOM(2),
    QUESTION(3),
    PRESS_ASK(4);

    private final int code;

    AudioSourceTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
