/*
 * Single-method contract that turns a caller-supplied NotificationCompat.Builder plus a
 * NotificationConfig into a Notification; NotificationBuilder and its styles implement it.
 */
package com.talvavan.lingjidashi.base.lib.utils.notification.builder;

import android.app.Notification;

import androidx.core.app.NotificationCompat;

import com.talvavan.lingjidashi.base.lib.utils.channel.notification.NotificationConfig;

public interface NotificationBuilderContract {
    Notification createNotification(NotificationCompat.Builder builder, NotificationConfig config);
}
