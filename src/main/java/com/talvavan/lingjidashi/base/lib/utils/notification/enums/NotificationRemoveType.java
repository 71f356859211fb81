/*
 * Tells apart a user's close-icon tap from the app's own removal.
 */
package com.talvavan.lingjidashi.base.lib.utils.notification.enums;

public enum NotificationRemoveType {
    /**
     * 点击删除按钮主动删除通知
     */
    CLICK_CLOSE_ICON,

    /**
     * app通知控制器主动删除通知
     */
    APP_SELF_REMOVE
}
