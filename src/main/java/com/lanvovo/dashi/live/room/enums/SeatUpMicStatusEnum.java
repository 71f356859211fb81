package com.lanvovo.dashi.live.room.enums;

/**
 * 上麦状态
 */
public enum SeatUpMicStatusEnum {
    /**
     * 正常拉流中
     */
    PLAYING,
    /**
     * 闭麦
     */
    CLOSE_MIC,
    /**
     * 断流
     */
    LOST_CONNECTION,
}
