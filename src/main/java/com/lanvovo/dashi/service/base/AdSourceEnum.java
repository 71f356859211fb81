/*
 * Maps each ad placement to the integer type code it carries. getType exposes that code, and
 * toString prints it as AdSourceEnum{type=N}. The codes are not contiguous (23 jumps to 26), so
 * ordinal() cannot stand in for getType().
 */
package com.lanvovo.dashi.service.base;

public enum AdSourceEnum {
    /**
     * 订单详情页
     */
    ORDER_DETAIL(21),
    /**
     * 启动页
     */
    SPLASH_PAGE(22),
    /**
     * FM banner
     */
    FM_BANNER(23),

    GLOBAL_AD(26),

    /**
     * 直播间-推荐列表
     */
    RECOMMEND(28),

    /**
     * 直播间-我的
     */
    MINE(29),
    /**
     * 直播间-关注列表
     */
    EMPTY_FOLLOW(30),

    /**
     * 聊天广告
     */
    CHAT_AD(37),

    /**
     * 直播/通话-中半截弹窗
     */
    CALL_END(42);

    private int mType;

    AdSourceEnum(int type) {
        this.mType = type;
    }

    public int getType() {
        return mType;
    }

    @Override
    public String toString() {
        return "AdSourceEnum{" +
                "type=" + mType +
                '}';
    }
}
