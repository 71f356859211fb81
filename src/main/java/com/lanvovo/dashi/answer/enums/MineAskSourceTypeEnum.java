/*
 * Maps the two entry sources of the ask page to int codes 1 and 2, read back through getCode.
 */
package com.lanvovo.dashi.answer.enums;

/**
 * Description : 我的提问页入口类型
 */
public enum MineAskSourceTypeEnum {
    /**
     * 快速测试和普通提问
     */
    FAST_TEST_AND_NOMAL(1),
    /**
     * 咨询室
     */
    CONSULTING_ROOM(2),
    /**
     * This lone semicolon ends the constant list so the constructor and field can follow.
     */
    ;
    MineAskSourceTypeEnum(int code) {
        mCode = code;
    }

    private int mCode;

    /**
     * 返回对应的类型
     *
     * @return code
     */
    public int getCode() {
        return mCode;
    }
}
