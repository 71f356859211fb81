package com.lanvovo.dashi.service.home;

/**
 * 首页推荐tab下的子页: the codes are the sub-pager positions (follow, recommend, live);
 * DAY_SIGN is the flag value sent with "key_home_day_sign".
 */
public enum HomeSubTypeEnum {
    FOLLOW(0),
    RECOMMEND(1),
    LIVE(2),
    DAY_SIGN(3);

    private final int code;

    HomeSubTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
