/*
 * Lists the places a follow action can start from; each constant carries a display label read
 * through getSource.
 */
package com.lanvovo.dashi.service.login;

/**
 * 用户关注来源
 */
public enum UserFollowSourceEnum {
    HOME_RECOMMEND("首页推荐"),

    HOME_FOLLOW("首页关注"),

    VIEW("观点"),

    UCENTER("用户主页"),

    MY_LIKE("我的关注"),

    MY_FANS("我的粉丝"),

    SEARCH_RESULT("搜索"),

    LIVE_ROOM("直播间"),

    LIVE_OVER("直播结束"),

    CHAT_ROOM("咨询室"),

    FAST_TEST("闪测详情页"),;


    private String source;

    UserFollowSourceEnum(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    /**
     * This changes the label on the shared constant, so every later getSource call sees the new
     * text.
     */
    public void setSource(String source) {
        this.source = source;
    }
}
