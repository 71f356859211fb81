/*
 * Roles a user can hold in the live room, from teacher through queued and seated users to visitor
 * and muted.
 */
package com.lanvovo.dashi.live.enums;

public enum UserRoleEnum {
    /**
     * 老师
     */
    TEACHER,
    /**
     * 普通用户
     */
    NORMAL_USER,
    /**
     * 上麦用户
     */
    SEAT_UP_USER,
    /**
     * 排队首位用户
     */
    SEAT_QUEUE_FIRST_USER,
    /**
     * 排队用户
     */
    SEAT_QUEUE_USER,

    /**
     * 游客
     */
    VISITOR,
    /**
     * 禁言
     */
    FORBID_SPEAK,

}
