/*
 * Maps each chat message kind to the integer code it carries. The codes are not contiguous (4 and
 * 12 are skipped), so ordinal() cannot stand in for getCode(). toString returns the code as a
 * decimal string, so concatenating IMAGE gives "2" rather than the constant name.
 */
package com.lanvovo.dashi.websocket.type;

import androidx.annotation.NonNull;

/**
 * <b>功能描述：</b>聊天消息类型定义<br>
 */
public enum MsgType {
    /**
     * 文字消息
     */
    TEXT(1),
    /**
     * 图片消息
     */
    IMAGE(2),
    /**
     * 语音消息
     */
    VOICE(3),
    /**
     * 打赏消息
     */
    REWARD(5),
    /**
     * 引导服务
     */
    RECOMMEND_SERVER(6),
    PAY_SERVER(7),
    /**
     * 老师自我介绍
     */
    TEACHER_INTRODUCTION(8),
    /**
     * 延迟回复
     */
    DELAY_TIME(9),
    /**
     * 优惠券
     */
    COUPON(10),
    /**
     * 推荐商品
     */
    RECOMMEND_GOODS(11),
    /**
     * 电话提醒
     */
    CALL_RESULT(13),
    /**
     * 警告
     */
    WARN_TIP(14),
    /**
     * 卡片推送
     */
    REPORT_CARD(15),

    WARM_HEART_TOOLS(16),

    WARM_HEART_REPORT(17),
    //测试工具
    ASSESS_TOOLS(18),
    //测试结果
    ASSESS_RESULT(19),
    //老师结束通话
    CONSULTANT_END(20),
    //非本人套餐来电
    SETMEAL_CALL_END(21),
    //会话中被呼叫
    IN_CALLING(22),
    //销售
    SALES_LEAVE_MSG(23),

    FILL_REPORT(24),

    SEE_REPORT(25),

    AUTOMATIC_RESPONSE(26),

    /** 页面跳转提示 **/
    PAGE_JUMP_TIP(27),

    /** 打赏提示 **/
    GIFT_TIP(28),

    /** 系统服务推荐 **/
    SYSTEM_SERVICE_RECOMMEND(29),

    /** 八字命盘 **/
    EIGHT_TRAY(30),

    /** 塔罗占卜 **/
    TAROT_INFO_CARD(31),

    /** 工具 **/
    TOOL_INFO_CARD(32),

    SHARE_CARD(33),

    /** 服务推荐活动 **/
    RECOMMEND_ACTIVITY(34);

    /**
     * Set once by the constructor and private with no setter, so each constant's code never
     * changes after class loading.
     */
    private int mCode;

    MsgType(int mCode) {
        this.mCode = mCode;
    }

    public int getCode() {
        return mCode;
    }

    @NonNull
    @Override
    public String toString() {
        // Returns the code instead of name(), so TEACHER_INTRODUCTION prints as "8"; use name()
        // when the identifier itself is needed.
        return String.valueOf(mCode);
    }
}
