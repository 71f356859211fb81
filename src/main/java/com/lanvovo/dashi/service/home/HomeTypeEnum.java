package com.lanvovo.dashi.service.home;

/**
 * 首页底部tab类型; the code of a tab is its position in the home pager (0 recommend, 1 service,
 * 2 broadcast station, 3 message, 4 mine). DISCOVER_FM opens the broadcast-station tab too; LIVE
 * opens the live page inside the recommend tab and has no pager position of its own.
 */
public enum HomeTypeEnum {
    RECOMMEND(0),
    ZIXUN(1),
    BROADCAST_STATION(2),
    DISCOVER_FM(2),
    MESSAGE(3),
    MINE(4),
    LIVE(5);

    private final int code;

    HomeTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
