/*
 * Says which user list is being managed: online room users or users on the mic.
 */
package com.lanvovo.dashi.live.enums;

public enum UserManagerTypeEnum {
    /**
     * 在线用户管理
     */
    ROOM_USER,
    /**
     *
     * 连麦用户管理
     */
    SEAT_UP_USER,
}
