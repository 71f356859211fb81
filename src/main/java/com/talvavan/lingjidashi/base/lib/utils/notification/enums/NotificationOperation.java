/*
 * Two actions a notification can trigger: cancel it or jump.
 */
package com.talvavan.lingjidashi.base.lib.utils.notification.enums;

public enum NotificationOperation {
    CANCEL,
    JUMP
}
