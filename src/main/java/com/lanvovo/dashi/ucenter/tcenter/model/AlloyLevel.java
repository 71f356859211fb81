/*
 * Holds one of three rank levels, starting at LEVEL_LOW, and the Marker annotation lets lint check
 * that setLevel and getLevel only use LEVEL_LOW, LEVEL_MEDIUM or LEVEL_HIGH.
 */
package com.lanvovo.dashi.ucenter.tcenter.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AlloyLevel {
    /**
     * 低段位
     */
    public static final int LEVEL_LOW = 1;
    /**
     * 中段位
     */
    public static final int LEVEL_MEDIUM = 2;
    /**
     * 高段位
     */
    public static final int LEVEL_HIGH = 3;

    @IntDef({LEVEL_LOW, LEVEL_MEDIUM, LEVEL_HIGH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Marker {
    }

    @Marker
    private int level = LEVEL_LOW;

    public AlloyLevel() {
    }

    public void setLevel(@Marker int level) {
        this.level = level;
    }

    @Marker
    public int getLevel() {
        return level;
    }

    /**
     * Unlike setLevel, this parameter carries no Marker annotation, so lint accepts any int here
     * and it is stored as given.
     */
    public AlloyLevel(int level) {
        this.level = level;
    }
}
