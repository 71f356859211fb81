package com.lanvovo.dashi.service.topic.enums;

/**
 * 收藏页tab: the type is the page index (collections, then history).
 */
public enum CollectEnum {
    COLLECT(0),
    HISTORY(1);

    private final int type;

    CollectEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
