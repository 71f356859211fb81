/*
 * Pairs each constant with a lowercase tag string, and turns a tag into an int code.
 */
package com.lanvovo.dashi.home.dashi.mine.model;

public enum DaShiMineDataTypeEnum {
    FORTUNE("fortune"),

    /**
     * 块状
     */
    BLOCK("block"),

    /**
     * 竖向
     */
    VERTICAL("vertical");

    public final String type;

    DaShiMineDataTypeEnum(String type) {
        this.type = type;
    }

    /**
     * Only "block" gives 0. "vertical", "fortune" and any unknown tag all give 1, and a null tag
     * throws NullPointerException.
     */
    public static int getType(String type) {
        if (type.equals(BLOCK.type)) {
            return 0;
        } else if (type.equals(VERTICAL.type)) {
            return 1;
        } else {
            return 1;
        }
    }
}
