/*
 * Contract for turning a notification style object into a built Notification, using a builder the
 * caller supplies.
 */
package com.talvavan.lingjidashi.base.lib.utils.notification.render;

import android.app.Notification;

import androidx.core.app.NotificationCompat;

import com.talvavan.lingjidashi.base.lib.utils.keeplive.notification.BaseNotification;

public interface StyleRenderer {
    Notification render(NotificationCompat.Builder builder, BaseNotification style);
}
