package com.lanvovo.dashi.answer.enums;

/**
 * Description : 提交提问参数: 提问类型（0普通提问，1偷听提问，4快速测试
 */
public enum QuestionTypeEnum {

    /**
     * 普通提问
     */
    NORMAL(0),

    /**
     * 偷听
     */
    TOUTING(1),

    /**
     * 快速测试
     */
    FLASH_TEST(4);
    /**
     * Codes are not contiguous: 2 and 3 are unused, so FLASH_TEST is 4 and not ordinal+1.
     */
    private int mCode;


    QuestionTypeEnum(int code) {
        mCode = code;
    }

    /**
     * 返回对应的类型
     *
     * @return code
     */
    public int getCode() {
        return mCode;
    }

    /**
     * 返回对应的类型
     *
     * @return String
     */
    public String getContent() {
        // Only NORMAL maps to "normal_question", and every other type, including TOUTING, reports
        // "quick_question".
        return getCode() == NORMAL.getCode() ? "normal_question" : "quick_question";
    }

    /**
     * 返回code的字符串形式
     *
     * @return string
     */
    @Override
    public String toString() {
        // Yields the numeric code, for example "4" for FLASH_TEST, so it can go straight into a
        // request parameter.
        return String.valueOf(mCode);
    }
}
