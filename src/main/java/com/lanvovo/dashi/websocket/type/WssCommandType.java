/*
 * Pairs each websocket command kind with its string identifier, which getCode and toString both
 * return. The identifiers mix camelCase ("msgList", "isToUserOnline") with snake_case
 * ("bazi_card", "update_over_time") and short words ("ping", "click"). None of them can be derived
 * from the constant names, so each must be kept exactly as written. Because toString returns the
 * identifier rather than the enum name, logging HEART_BEAT shows "ping".
 */
package com.lanvovo.dashi.websocket.type;

import androidx.annotation.NonNull;

/**
 * <b>功能描述：</b>
 * websocket 命令类型<br>
 */
public enum WssCommandType {
    /**
     * 错误
     */
    ERROR("error"),
    /**
     * 警告
     */
    WARNING("warning"),
    /**
     * 绑定房间
     */
    BIND_ROOM("bind"),
    /**
     * 房间信息
     */
    ROOM_INFO("roomInfo"),
    /**
     * 未读数
     */
    MSG_UNREAD_NUM("msgNoReadNum"),
    /**
     * 引导提示
     */
    GUIDE_TIPS("guideTips"),
    /**
     * 智能评估免费通话提醒
     */
    USER_REMIND_FREE_CALL_TIME("userRemindFreeCallTime"),
    /**
     * 消息列表
     */
    MSG_LIST("msgList"),
    /**
     * 发送消息
     */
    SEND_MSG("sendMsg"),
    /**
     * 心跳
     */
    HEART_BEAT("ping"),
    /**
     * 老师常用语
     */
    TEACHER_PHRASE_LIST("phraseList"),
    /**
     * 增加老师常用语
     */
    ADD_TEACHER_PHRASE("setPhrase"),
    /**
     * 删除老师常用语
     */
    DELETE_TEACHER_PHRASE("delPhrase"),
    /**
     * 删除消息
     */
    DELETE_MSG("delMsg"),
    /**
     * 已读消息
     */
    READ_MSG("readMsg"),
    /**
     * 撤回消息
     */
    WITHDRAW_MSG("withdrawMsg"),
    /**
     * 对方在线
     */
    IS_TO_USER_ONLINE("isToUserOnline"),
    /**
     * 语音消息转码
     */
    VOICE_COMPLETE("voiceComplete"),
    /**
     * 老师接单
     */
    ORDER("order"),
    /**
     * 发送消息限制
     */
    SEND_MSG_LIMIT("sendMsgLimit"),
    /**
     * 推荐服务列表
     */
    GET_RECOMMEND_SERVICE_LIST("recommendServiceList"),
    /**
     * 后台关闭房间
     */
    CLOSE_ROOM("closeRoom"),
    /**
     * 后台重新打开房间
     */
    RE_OPEN_ROOM("openRoom"),
    /**
     * 关键词弹窗
     */
    KEYWORD_POPUP("popup"),
    /**
     * Its identifier is the bare word "click", separate from KEYWORD_POPUP's "popup".
     */
    KEYWORD_POPUP_CLICK("click"),
    /**
     * 用户活动期间升级弹窗
     */
    HIGH_SERVICE_INFO("highServiceInfo"),
    /**
     * 截胡优惠券
     */
    USER_USABLE_COUPON("userUsableCoupon"),
    /**
     * 八字命盘卡片
     */
    BA_ZI_CARD("bazi_card"),
    /**
     * 塔罗占卜卡片
     */
    TAROT_CARD("tarot_card"),

    /**
     * 修改定时关闭时间
     */
    UPDATE_OVER_TIME("update_over_time"),

    /**
     * 你想咨询的问题卡片
     */
    GUESS_YOU_WANT_CARD("guessYouWantCard");


    /**
     * Assigned only in the constructor, and private with no setter.
     */
    private String mCode;

    WssCommandType(String code) {
        this.mCode = code;
    }

    public String getCode() {
        return mCode;
    }

    @NonNull
    @Override
    public String toString() {
        // String.valueOf on a String returns it unchanged, or "null" if it is null; every constant
        // here passes a literal, so the identifier comes back as is.
        return String.valueOf(mCode);
    }
}
