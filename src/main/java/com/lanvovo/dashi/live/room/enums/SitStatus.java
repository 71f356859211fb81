/*
 * Pairs each sit state with an integer code.
 */
package com.lanvovo.dashi.live.room.enums;

/**
 * 上麦排麦状态
 */
public enum SitStatus {
    NORMAL(0),
    IN_SEAT_QUEUE(1),
    SEAT_UP(2);
    private int mCode;
    SitStatus(int code){
        mCode = code;
    }

    /**
     * Compares a raw code with one constant's code; any unknown code returns false.
     */
    public static boolean isInSeatQueue(int code){
        return IN_SEAT_QUEUE.getCode() == code;
    }

    public static boolean isSeatUp(int code){
        return SEAT_UP.getCode() == code;
    }
    public int getCode() {
        return mCode;
    }
}
