/*
 * Maps each reward ranking period (day, week or month) to the lowercase string code that getCode
 * returns; toString shows only that code.
 */
package com.lanvovo.dashi.live.room.reward.model;

/**
 * 打赏排行榜
 *
 */
public enum RewardRankingTypeEnum {
    /**
     * 日榜
     */
    DAY("day"),
    /**
     * 周榜
     */
    WEEK("week"),
    /**
     * 月榜
     */
    MONTH("month");

    private String mCode;

    RewardRankingTypeEnum(String code) {
        this.mCode = code;
    }

    public String getCode() {
        return mCode;
    }

    @Override
    public String toString() {
        return "RewardRankingTypeEnum{" +
                "mCode='" + mCode + '\'' +
                '}';
    }
}
