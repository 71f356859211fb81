/*
 * Holds a title level that starts at LEVEL_LOW. StatusDef lets lint check that only the three
 * level constants are passed in or returned.
 */
package com.lanvovo.dashi.ucenter.tcenter.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TitleStatus{
    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_MEDIUM = 2;
    public static final int LEVEL_HIGH = 3;
    @StatusDef
    private int status = LEVEL_LOW;

    public TitleStatus() {
    }

    public void setStatus(@StatusDef int status) {
        this.status = status;
    }

    @StatusDef
    public int getStatus() {
        return status;
    }

    public TitleStatus(@StatusDef int status) {
        this.status = status;
    }



    /**
     * Source retention means the check exists only at compile time, and at runtime any int can
     * still be stored.
     */
    @IntDef({LEVEL_LOW,LEVEL_MEDIUM,LEVEL_HIGH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusDef{}

}
