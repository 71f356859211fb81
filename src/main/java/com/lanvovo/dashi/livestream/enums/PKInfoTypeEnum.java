package com.lanvovo.dashi.livestream.enums;

/**
 * <p>描述：PK消息类型</p>
 */
public enum PKInfoTypeEnum {
    /**
     * 邀请消息
     */
    TYPE_INVITE,
    /**
     * 信息消息
     */
    TYPE_INFO
}
