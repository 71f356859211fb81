package com.talvavan.lingjidashi.base.lib.utils.channel;

import android.content.Intent;

import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationOperation;

/**
 * Handles the notification-operation broadcasts whose operation it matches.
 */
public interface ActionHandler {
    boolean matches(NotificationOperation operation);

    void handle(Intent intent);
}
