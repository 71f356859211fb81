/*
 * Builds and posts notifications with NotificationCompat. Both show methods go through builder and
 * then notify. builder makes sure the channel exists on Android O and later, then fills in the
 * title, text, ticker, auto-cancel and the tap PendingIntent. notify posts the notification under
 * id, so posting again with the same id replaces the one shown. The big-picture variant downloads
 * its image on a new thread, then returns to the main looper to post either the picture style or
 * the plain text style.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import java.io.InputStream;
import java.net.URL;

/**
 * Posts and cancels the app's own notifications (push messages, calls) on a channel named by the caller.
 */
public class NotificationUtils {

    /** Posts a text notification; a null context posts nothing. Tapping it sends {@code intent}. */
    public static void showNotification(Context context, int id, String channelId, String channelName, String title,
                                        String text, String ticker, PendingIntent intent) {
        if (context == null) {
            return;
        }
        // BigTextStyle shows the whole text when the notification is expanded; collapsed, only the
        // content text line is shown.
        notify(context, id, builder(context, channelId, channelName, title, text, ticker, intent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text)));
    }

    /**
     * Posts the notification with a big picture loaded from {@code bigPicUrl} (off the main thread); when the picture
     * can't be had, the text notification is posted instead.
     */
    public static void showBigPictureNotification(Context context, int id, String channelId, String channelName,
                                                  String title, String text, String ticker, String bigPicUrl,
                                                  PendingIntent intent) {
        if (context == null) {
            return;
        }
        // Only the application context goes into the background thread and the posted runnable, so
        // the caller's Activity is not held while the image downloads.
        Context app = context.getApplicationContext();
        new Thread(() -> {
            Bitmap picture = null;
            // Any failure to open or read the URL is caught and leaves picture null. decodeStream
            // also returns null for data it cannot decode, and both cases lead to the text
            // fallback below.
            try (InputStream in = new URL(bigPicUrl).openStream()) {
                picture = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
                // posted without the picture below
            }
            // The lambda below needs an effectively final variable, and picture is reassigned
            // inside the try.
            Bitmap loaded = picture;
            // Both outcomes are posted from the main thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (loaded == null) {
                    // The fallback goes through showNotification, so it gets the BigTextStyle text
                    // layout.
                    showNotification(app, id, channelId, channelName, title, text, ticker, intent);
                } else {
                    notify(app, id, builder(app, channelId, channelName, title, text, ticker, intent)
                            .setLargeIcon(loaded)
                            .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(loaded)));
                }
            });
        }, "notification-picture").start();
    }

    public static void cancel(Context context, int id) {
        // Cancels the notification posted under the same id. A missing manager makes this a no-op.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(id);
        }
    }

    private static NotificationCompat.Builder builder(Context context, String channelId, String channelName, String title,
                                                      String text, String ticker, PendingIntent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A channel is created only when none exists with this id. An existing channel is reused
        // as it is, so channelName only matters on the first post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null
                && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Uses the app's icon as the small icon, or the platform chat icon when the application
        // info has none (icon 0).
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
                : android.R.drawable.stat_notify_chat;
        // setAutoCancel makes a tap both send the PendingIntent and dismiss the notification.
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(ticker)
                .setAutoCancel(true)
                .setContentIntent(intent);
    }

    private static void notify(Context context, int id, NotificationCompat.Builder builder) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // When the system returns no NotificationManager, the built notification is dropped.
        if (manager != null) {
            manager.notify(id, builder.build());
        }
    }
}
