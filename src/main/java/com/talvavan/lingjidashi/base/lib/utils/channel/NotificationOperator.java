/*
 * Lets a handler declare which NotificationOperation values it supports and handle the matching
 * intent.
 */
package com.talvavan.lingjidashi.base.lib.utils.channel;

import android.content.Intent;

import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationOperation;

/**
 * <pre>
 *     desc   : 通知操作接收器
 * </pre>
 */
public interface NotificationOperator {
    boolean isSupported(NotificationOperation operation);

    void handle(Intent intent);
}
