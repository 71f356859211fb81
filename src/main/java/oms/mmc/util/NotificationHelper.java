/*
 * Posts and cancels progress notifications. Posting again with the same id updates that one
 * notification in place, and cancelNotification removes it by that id.
 */
package oms.mmc.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * 通知栏：下载进度通知。
 */
public class NotificationHelper {

    public static void showProgressNotification(Context context, String title, String content, int id,
                                                String channelId, int progress, int max) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating an existing channel with the same id does not change its importance, so
            // this runs on every update. The id is also used as the channel's visible name.
            nm.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW));
        }
        // The app icon is used when set, otherwise a system download icon. setOnlyAlertOnce keeps
        // repeated updates silent, and setProgress(max, progress) shows, for example, 30 of 100 as
        // a 30 percent bar.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setContentText(content)
                .setOnlyAlertOnce(true)
                .setProgress(max, progress, false);
        nm.notify(id, builder.build());
    }

    public static void cancelNotification(Context context, int id) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancel(id);
        }
    }
}
