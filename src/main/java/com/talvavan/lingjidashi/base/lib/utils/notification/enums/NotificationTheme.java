package com.talvavan.lingjidashi.base.lib.utils.notification.enums;

/**
 * @className: NotificationTheme
 * @description: 通知样式
 */
public enum NotificationTheme {
    /**
     * 亮色
     */
    LIGHT,

    /**
     * 暗色
     */
    DARK
}
