/*
 * Lists the alert kinds for the IM message center, each paired with a fixed lowercase string that
 * getSource exposes, so a raw source string such as IMAlertMsgModel's can be compared against the
 * constants.
 */
package com.lanvovo.dashi.livestream.model;

/**
 * desc   : IM消息中心警告类型
 */
public enum IMAlertMsgEnum {

    /**
     * 移除座位事件
     */
    REMOVE_SIT("remove_sit"),

    /**
     * 拒绝上座事件
     */
    REFUSE_SIT("refuse_sit"),

    /**
     * 设置禁言事件
     */
    SET_BAN("set_ban"),

    /**
     * 解除禁言事件
     */
    RELEASE_BAN("release_ban"),

    /**
     * 设置管理员事件
     */
    SET_ADMIN("set_admin"),

    /**
     * 释放管理员事件
     */
    RELEASE_ADMIN("release_admin"),

    /**
     * 排队/连麦忙
     */
    APPLY_CALL_BUSY("apply_call_busy"),
    /**
     * 引导打赏
     */
    GUIDE_REWARD("guide_reward");

    /**
     * Set once per constant; mapping a raw string back to a constant means iterating values() and
     * comparing each getSource.
     */
    private final String source;

    IMAlertMsgEnum(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
