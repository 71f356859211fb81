/*
 * Lists sort modes, each holding a lowercase code that getCode returns; for example, PRICE gives
 * price.
 */
package com.lanvovo.dashi.service.answer.enums;

public enum SortEnum {
    //综合排序
    SYNTHESIZE("synthesize"),
    //达人排序
    STAR("star"),
    //价格排序
    PRICE("price"),
    //回答排序
    ANSWERS("answers"),
    //筛选排序
    FILTER("filter"),
    //动态排序
    ACTIVE("active");

    private String mCode;

    SortEnum(String code) {
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }
}
