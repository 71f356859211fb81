/*
 * Pairs the two first-discount states with codes 0 and 1; getCode gives the number and toString
 * gives it as text, such as "1" for IS_FIRST_DISCOUNT.
 */
package com.lanvovo.dashi.answer.enums;

/**
 * Description : 是否是首次优惠
 */
public enum isFirstDiscountEnum {
    /**
     * 不是首次优惠
     */
    NOT_FIRST_DISCOUNT(0),
    /**
     * 是首次优惠
     */
    IS_FIRST_DISCOUNT(1);
    private int mCode;


    isFirstDiscountEnum(int code) {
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
     * 返回code的字符串形式
     *
     * @return string
     */
    @Override
    public String toString() {
        return String.valueOf(mCode);
    }
}
