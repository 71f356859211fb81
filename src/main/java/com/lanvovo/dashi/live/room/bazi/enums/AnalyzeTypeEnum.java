/*
 * Enumerates the kinds of analysis request, each constant fixed to an integer index from 0 to 5
 * that getIndex returns.
 */
package com.lanvovo.dashi.live.room.bazi.enums;

/**
 * 功能描述: 请求特定的类型
 *
 */
public enum AnalyzeTypeEnum {
    /**
     * 八字分析
     */
    BA_ZI(0),
    /**
     * 十年运势
     */
    TEN_YEARS_LUCK(1),
    /**
     * 脾气性格分析
     */
    DISPOSITION_ANALYZE(2),
    /**
     * 事业分析
     */
    WORK_ANALYZE(3),
    /**
     * 感情分析
     */
    LOVE_ANALYZE(4),
    /**
     * 需要用户信息的八字分析
     */
    BA_ZI_USER(5);

    private int mIndex;

    AnalyzeTypeEnum(int index) {
        this.mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }
}
