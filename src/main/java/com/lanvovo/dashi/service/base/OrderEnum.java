/*
 * Sort directions for lists, each carrying the lowercase string used as its code.
 */
package com.lanvovo.dashi.service.base;

/**
 * 用于列表排序方式
 */
public enum OrderEnum {
    DESC("desc"), ASC("asc");

    private String mCode;

    OrderEnum(String code) {
        this.mCode = code;
    }

    public String getCode() {
        return mCode;
    }
}
