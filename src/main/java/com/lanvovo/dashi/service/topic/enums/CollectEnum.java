package com.lanvovo.dashi.service.topic.enums;

/**
 * 收藏页tab: the type is the page index of the collections tab.
 */
public enum CollectEnum {
    COLLECT(0);

    private final int type;

    CollectEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
