/*
 * Posts one notification through NotificationManager directly. When no manager is returned, it
 * stops before creating a channel. On Android O and later it creates the channel at high
 * importance on every call, then builds the notification with the app icon and posts it under id,
 * replacing any notification already shown with that id.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * 发出一条点击后打开 intent 的通知（Android 8 起放在给定的通知渠道里）
 */
public final class NotifyUtils {

    private NotifyUtils() {
    }

    public static void showNotification(Context context, int id, String channelId, String channelName, String title,
                                        String content, String ticker, PendingIntent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every post, not only when the channel is missing.
            manager.createNotificationChannel(new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
                        : android.R.drawable.sym_call_incoming)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(ticker)
                .setContentIntent(intent)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
