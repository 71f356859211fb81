/*
 * Live room categories, each with a fixed integer code that getType returns.
 */
package com.lanvovo.dashi.live.room.widget.toolbox;

public enum LiveTypeEnum {
    DESTINY(0),
    TAROT(1),
    EMOTION(2),
    ;

    private int type;

    LiveTypeEnum(int type) {

        this.type = type;
    }

    public int getType() {
        return type;
    }
}
