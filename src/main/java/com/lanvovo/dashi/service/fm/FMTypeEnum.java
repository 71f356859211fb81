/*
 * Maps each FM source kind to the string type code sent to the backend.
 */
package com.lanvovo.dashi.service.fm;

public enum FMTypeEnum {
    // 对应后台接口的type参数，1 ‘老师’，2 ‘用户收藏’,3 ‘分类’ 。
    CUSTOMIZE("0"), TEACHER("1"), USER_FAVORITE("2"), CATEGORY("3");

    private String type;

    FMTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
