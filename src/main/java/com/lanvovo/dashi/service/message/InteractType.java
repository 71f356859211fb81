package com.lanvovo.dashi.service.message;

/**
 * 互动消息类型; the type is the category key the server uses (like, reply, invitation,
 * reply_topic).
 */
public enum InteractType {
    LIKE("like"),
    COMMENT("reply"),
    INVITE("invitation"),
    REPLY_TOPIC("reply_topic");

    private final String type;

    InteractType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
