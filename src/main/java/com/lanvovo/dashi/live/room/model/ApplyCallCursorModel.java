/*
 * Holds the state for the free mic-link application cursor: the remaining free time, a seated time
 * value, whether a gift applies, and which of three display states is current. Gson maps the two
 * time fields from snake_case keys. The gift flag and the cursor state have no key mapping and
 * start from the defaults declared here. Every setter returns this, so updates can be chained in
 * one expression.
 */
package com.lanvovo.dashi.live.room.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @desc : 点击申请免费连麦
 */

public class ApplyCallCursorModel implements Serializable {

    private static final long serialVersionUID = 7315057294264950114L;

    /**
     * 免费连麦剩余总时长
     */
    @SerializedName("free_total_time")
    private long freeTotalTime;

    /**
     * 坐上连麦位置距离上座位总时长
     */
    @SerializedName("sitting_at")
    private long sittingAt;

    /**
     * Starts true, so it reads as true until a caller clears it.
     */
    private boolean hasApplyCallGift = true;

    /**
     * Starts as HIDE; setCursorState stores whatever string it is given, and COUNTDOWN, DEFAULT
     * and HIDE are the values declared for it.
     */
    private String cursorState = HIDE;

    public static final String COUNTDOWN = "countdown";
    public static final String DEFAULT = "default";
    public static final String HIDE = "hide";

    /**
     * Retained only in source, so the annotation is absent from compiled classes and has no effect
     * at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CursorState {
    }

    public String getCursorState() {
        return cursorState;
    }

    public long getFreeTotalTime() {
        return freeTotalTime;
    }

    public long getSittingAt() {
        return sittingAt;
    }

    public boolean isHasApplyCallGift() {
        return hasApplyCallGift;
    }

    public ApplyCallCursorModel setCursorState(String cursorState) {
        this.cursorState = cursorState;
        return this;
    }

    public ApplyCallCursorModel setFreeTotalTime(long freeTotalTime) {
        this.freeTotalTime = freeTotalTime;
        return this;
    }

    public ApplyCallCursorModel setHasApplyCallGift(boolean hasApplyCallGift) {
        this.hasApplyCallGift = hasApplyCallGift;
        return this;
    }

    public ApplyCallCursorModel setSittingAt(long sittingAt) {
        this.sittingAt = sittingAt;
        return this;
    }
}
