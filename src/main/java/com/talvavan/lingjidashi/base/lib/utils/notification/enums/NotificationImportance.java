package com.talvavan.lingjidashi.base.lib.utils.notification.enums;

/**
 * @className: NotificationImportance
 * @description: 重要性
 */
public enum NotificationImportance {
    /**
     * Constants run from highest to lowest importance, so ordinal order follows importance order.
     */
    HIGH,
    DEFAULT,
    LOW,
    MIN
}
