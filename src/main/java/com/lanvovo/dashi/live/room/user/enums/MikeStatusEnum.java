package com.lanvovo.dashi.live.room.user.enums;

public enum MikeStatusEnum {
    /**
     * 用户麦位状态
     * NORMAL  普通状态
     * SEAT_UP 麦位上状态
     * SEAT_IN_QUEUE 排麦状态
     */
    NORMAL(0), SEAT_IN_QUEUE(1), SEAT_UP(2);

    /**
     * Codes are NORMAL 0, SEAT_IN_QUEUE 1 and SEAT_UP 2, which differs from the order in the
     * comment above.
     */
    private int mCode;

    MikeStatusEnum(int code) {
        this.mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
