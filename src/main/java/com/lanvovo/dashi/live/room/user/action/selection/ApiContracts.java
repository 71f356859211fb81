/*
 * Role and status queries about a user, which the operation factories use to decide what a menu
 * offers.
 */
package com.lanvovo.dashi.live.room.user.action.selection;

public interface ApiContracts {

    /**
     * 是否是助教
     */
    boolean isAssistant();

    /**
     * 是否是测试用户
     */
    boolean isPreviewer();

    /**
     * 是否是游客
     */
    boolean isGuest();

    /**
     * 是否为主持人
     */
    boolean isModerator();

    /**
     * 是否为vip
     */
    boolean isVip();

    /**
     * 是否为被禁言的用户
     */
    boolean isBanned();
}
