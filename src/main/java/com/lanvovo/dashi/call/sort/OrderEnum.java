/*
 * Sort direction whose lowercase code is passed to the sorted-teacher request.
 */
package com.lanvovo.dashi.call.sort;

/**
 * 顺序排序
 */
public enum OrderEnum {
    /**
     * 排序方式
     */
    DESC("desc"),
    ASC("asc");

    private String mCode;

    OrderEnum(String code) {
        this.mCode = code;
    }

    public String getCode() {
        return mCode;
    }
}
