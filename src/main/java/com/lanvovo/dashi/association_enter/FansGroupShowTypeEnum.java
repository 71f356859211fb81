/*
 * Maps two fans-group display modes to string codes, read through getType().
 */
package com.lanvovo.dashi.association_enter;

public enum FansGroupShowTypeEnum {
    ALL("all"),
    SHOW_INDEX("show_index");

    private final String type;

    FansGroupShowTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
