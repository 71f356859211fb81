/*
 * Each public show method builds a NotificationCompat.Builder, using the channel-id constructor on
 * API 26 and above. It fills in icons, title, text, progress, ticker and a content intent, then
 * asks getNotificationManager for the manager before calling notify with the caller's id.
 * getNotificationManager caches the system NotificationManager in a static field and registers two
 * channels derived from the caller's channel id and name. The shorter overloads pass null for the
 * trailing arguments and delegate to the fuller versions. The big-picture variant loads its image
 * asynchronously and posts only if a bitmap arrives. The cancel methods fetch the manager directly
 * rather than using the cache.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.talvavan.lingjidashi.base.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import mmc.image.ImageCallback;
import mmc.image.ImageLoader2;

/**
 * Builds and posts notifications. Channels are created on each call, through
 * getNotificationManager.
 */
public class NotificationHelper {

    /**
     * Once this is set, it is reused. Channel creation still runs for each caller's channelId and
     * channelName.
     */
    private static NotificationManager notificationManager;

    public static void showNotification(Context context, int notificationId, String channelId, String channelName, CharSequence title, CharSequence ticker, int progress, PendingIntent contentIntent) {
        NotificationCompat.Builder builder;
        // On API 26 and above the builder is bound to channelId, which is the high-importance
        // channel that getNotificationManager registers before notify.
        if (Build.VERSION.SDK_INT >= 26) {
            builder = new NotificationCompat.Builder(context, channelId);
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.stat_sys_download);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.base_common_logo));
        // The progress value drives several settings. At 0 the bar is indeterminate. At 50 it is a
        // determinate bar half full, and the notification stays ongoing so it cannot be swiped
        // away. At 100 it is no longer ongoing and is dismissed when tapped.
        builder.setContentTitle(title)
                .setProgress(100, progress, progress == 0)
                .setOngoing(progress < 100)
                .setAutoCancel(progress == 100)
        ;

        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        } else {
            // With no caller intent, tapping sends a broadcast with an empty Intent under request
            // code 0, so the notification still has a content intent but opens no screen.
            PendingIntent pi = PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pi);
        }

        // TextUtils.isEmpty is true for both null and "", so the ticker is set only for non-empty
        // text.
        if (!TextUtils.isEmpty(ticker))
            builder.setTicker(ticker);
        // Channels must exist before notify on API 26 and above, which is why this lookup, which
        // also creates them, runs first.
        NotificationManager notificationManager = getNotificationManager(context, channelId, channelName);
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * This overload passes a null intent, so the empty-broadcast fallback applies.
     */
    public static void showNotificationNoIntent(Context context, int notificationId, String channelId, String channelName, CharSequence title, CharSequence ticker, int progress) {
        NotificationHelper.showNotification(context, notificationId, channelId, channelName, title, ticker, progress, null);
    }

    /**
     * This overload passes a null ticker as well as a null intent.
     */
    public static void showSimpleNotification(Context context, int notificationId, String channelId, String channelName, CharSequence title, int progress) {
        showNotificationNoIntent(context, notificationId, channelId, channelName, title, null, progress);
    }

    //创建大图推送消息
    public static void showBigPictureNotification(Activity activity, int notificationId, String channelId, String channelName, CharSequence title, CharSequence text, CharSequence ticker, String url, PendingIntent contentIntent) {
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            builder = new NotificationCompat.Builder(activity, channelId);
        } else {
            builder = new NotificationCompat.Builder(activity);
        }
        builder.setSmallIcon(R.drawable.base_common_logo)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setProgress(0, 0, false);
        // Wraps the callback-based image loader in an Observable. A loaded bitmap is emitted with
        // onNext. A failed load emits nothing and never completes, so no notification is posted in
        // that case.
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter ->
                ImageLoader2.getInstance().loadBitmap(activity, url, new ImageCallback() {
                    @Override
                    public void onLoadFailed() {
                    }

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        emitter.onNext(bitmap);
                    }
                })).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    // The notification is posted only here, once a non-null bitmap arrives, and
                    // the bitmap is attached as the expanded big-picture style.
                    if (bitmap != null) {
                        builder.setStyle(
                                new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
                        NotificationManager notificationManager = getNotificationManager(activity, channelId, channelName);
                        notificationManager.notify(notificationId, builder.build());
                    }
                }, throwable -> {
                    // The error handler only builds a message string and does nothing else with
                    // it.
                    String message = "throwable: " + throwable.getMessage();
                });

        // The ticker and content intent are set on the same builder after subscribing. Because
        // build() reads the builder when the bitmap arrives, these values are in the posted
        // notification only if the callback runs after these lines.
        if (!TextUtils.isEmpty(ticker))
            builder.setTicker(ticker);
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        } else {
            PendingIntent pi = PendingIntent.getBroadcast(activity, 0,
                    new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pi);
        }
    }


    //创建带头像和完整信息的推送消息
    public static void showIconNotification(Context context, int notificationId, String channelId, String channelName, int icon, CharSequence title, CharSequence text, CharSequence ticker, PendingIntent contentIntent) {
        // This method takes the small icon from the caller and always uses the app logo as the
        // large icon.
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            builder = new NotificationCompat.Builder(context, channelId);
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        builder.setSmallIcon(icon);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.base_common_logo));
        builder.setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setProgress(0, 0, false);

        if (!TextUtils.isEmpty(ticker))
            builder.setTicker(ticker);
        // Without a caller intent, the same empty-broadcast PendingIntent is used as in
        // showNotification.
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        } else {
            PendingIntent pi = PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pi);
        }
        NotificationManager notificationManager = getNotificationManager(context, channelId, channelName);
        notificationManager.notify(notificationId, builder.build());
    }

    //创建不带跳转的带头像和完整信息的推送消息
    public static void showIconNotificationNoIntent(Context context, int notificationId, String channelId, String channelName, int icon, CharSequence title, CharSequence text, CharSequence ticker) {
        // This overload delegates with a null content intent.
        NotificationHelper.showIconNotification(context, notificationId, channelId, channelName, icon, title, text, ticker, null);
    }

    //创建带头像的简单提示消息
    public static void showIconNotificationSimple(Context context, int notificationId, String channelId, String channelName, int icon, CharSequence title, CharSequence text) {
        // This overload delegates with a null ticker, which in turn passes a null intent.
        NotificationHelper.showIconNotificationNoIntent(context, notificationId, channelId, channelName, icon, title, text, null);
    }

    //显示简单文本推送消息
    public static void showTextNotification(Context context, int notificationId, String channelId, String channelName, CharSequence title, CharSequence text, CharSequence ticker, PendingIntent contentIntent) {
        //创建builder
        NotificationCompat.Builder builder;
        // The text notification uses the logo as its small icon and sets no large icon. Its
        // progress of 0 with a max of 0 shows no bar.
        if (Build.VERSION.SDK_INT >= 26) {
            builder = new NotificationCompat.Builder(context, channelId);
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        builder.setSmallIcon(R.drawable.base_common_logo)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setProgress(0, 0, false);
        if (!TextUtils.isEmpty(ticker))
            builder.setTicker(ticker);
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        } else {
            PendingIntent pi = PendingIntent.getBroadcast(context, 0,
                    new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pi);
        }
        NotificationManager notificationManager = getNotificationManager(context, channelId, channelName);
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * 获取NotificationManager
     *
     * @return 返回 NotificationManager 实例对象
     */
    private static NotificationManager getNotificationManager(Context context, String channelId, String channelName) {
        // The cached manager is returned whatever context this call passes; the channels below are
        // created for this call's channel arguments.
        if (notificationManager == null) {
            //创建通知管理者实例
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        //创建通知渠道（Android 8.0 以上）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //通知渠道的id
            //用户可以看到的通知渠道的名字
            //重要性
            NotificationChannel importantChannel = new NotificationChannel(
                    channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            // The second channel gets the caller's id and name with "—普通" appended and low
            // importance. Builders in this class post only to the plain channelId, so this channel
            // is registered but not targeted here.
            NotificationChannel normalChannel = new NotificationChannel(
                    channelId + "—普通", channelName + "—普通", NotificationManager.IMPORTANCE_LOW);

            // Both channels are created in a single call, and this runs again on every post, not
            // just the first.
            List<NotificationChannel> channels = new ArrayList<>();
            channels.add(normalChannel);
            channels.add(importantChannel);
            //创建渠道
            notificationManager.createNotificationChannels(channels);
        }
        // The manager returned is the cached one, even if this call passed a different context.
        return notificationManager;
    }

    /**
     * 取消指定代号的通知
     *
     * @param notificationId 要取消的通知代号
     */
    public static void cancelNotification(Context context, int notificationId) {
        // The manager is looked up fresh from the context instead of reusing the static cache.
        // Cancelling an id that is not showing does nothing.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notificationId);
    }

    public static void cancelAllNotifications(Context context) {
        // This removes every notification this app has posted, across all ids and channels.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }
}
