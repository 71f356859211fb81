package com.lanvovo.dashi.message.enums;

/**
 * Message categories, sent as "type" when a message of that category is marked read.
 */
public enum MessageCategoryEnum {
    INTERACT("interact"), NOTICE("notice");

    private final String type;

    MessageCategoryEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
