/*
 * Maps the home pager's tabs to positions: follow 0, recommend 1, live 2.
 */
package com.lanvovo.dashi.home;

public enum HomeTabTypeEnum {

    FOLLOW(0),
    RECOMMEND(1),
    LIVE(2)
    ;
    private final int type;

    HomeTabTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
