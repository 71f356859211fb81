/*
 * Lists the sort criteria offered by the bar, each holding a code string that getCode returns.
 */
package com.lanvovo.dashi.call.sort;

public enum SortEnum {
    //综合排序
    SYNTHESIZE(""),
    // 好评率排序
    STAR("score"),
    // 商品价格排序
    PRICE("price"),
    // 接单量排序
    ANSWERS("service");

    private String mCode;

    SortEnum(String code) {
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }
}
