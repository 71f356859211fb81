/*
 * Names the four section type strings and maps a type string to an int code.
 */
package com.lanvovo.dashi.me.main.model;

public enum MineDataTypeEnum {
    /**
     * type类型枚举
     */
    BLOCK("block"),
    FORTUNE("fortune"),
    BANNER("banner"),
    VERTICAL("vertical");

    public final String type;

    MineDataTypeEnum(String type) {
        this.type = type;
    }

    /**
     * Compares with equals in a fixed order, so "fortune" gives 1 and any unknown string gives 4.
     * The codes do not follow declaration order, and a null argument throws NullPointerException.
     */
    public static int getType(String type) {
        if (type.equals(BANNER.type)) {
            return 0;
        } else if (type.equals(FORTUNE.type)) {
            return 1;
        } else if (type.equals(BLOCK.type)) {
            return 2;
        } else if (type.equals(VERTICAL.type)) {
            return 3;
        } else {
            return 4;
        }
    }
}
