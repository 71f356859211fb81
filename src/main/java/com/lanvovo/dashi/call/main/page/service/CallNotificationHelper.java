/*
 * Shows and removes the ongoing notification that keeps a call service in the foreground. The
 * constructor looks up HomeService by route, gets the NotificationManager and, on Android O and
 * later, creates the channel the builder posts to. showForeground then builds the notification and
 * promotes the service, and hideForeground reverses this. Each also calls HomeService.callService
 * when that lookup succeeded, passing false on show and true on hide.
 */
package com.lanvovo.dashi.call.main.page.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lanvovo.dashi.call.R;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore;

public class CallNotificationHelper {

    private Service service;
    private NotificationManager notificationManager;
    private Notification notification;

    private HomeService homeService;

    public CallNotificationHelper(Service context) {
        service = context;
        // The route lookup can yield null; both foreground methods check for that before use, so
        // the notification still works when the lookup fails.
        homeService = (HomeService) NavigationHelper.getService("/homes/main");
        // 获取系统级服务
        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        // 高版本系统需先创建通知渠道
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Channel id "10012" must match the id given to the builder, or on O and later the
            // notification is not posted.
            NotificationChannel mChannel = new NotificationChannel("10012", "通话中通知", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    private void buildNotification(String title) {
        notification = createNotificationBuilder(title).build();
    }

    private PendingIntent createBroadcastIntent(String broadcastAction) {
        Intent intent = new Intent(broadcastAction);
        // Request code 0 and no update flags: every call returns a PendingIntent for the same action, so
        // repeated builds reuse one intent rather than adding new ones.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        return PendingIntent.getBroadcast(service, 0, intent, flags);
    }

    private NotificationCompat.Builder createNotificationBuilder(String title) {
        // Ongoing keeps the user from swiping the notification away; tapping it sends the
        // "call.page.calling" broadcast rather than opening an activity.
        return new NotificationCompat.Builder(service, "10012")
                .setOngoing(true)
                .setSmallIcon(R.drawable.base_common_logo)
                .setContentTitle(title)
                .setContentText(service.getString(R.string.call_listener_service_ing))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(createBroadcastIntent("call.page.calling"));
    }

    public void showForeground(String title) {
        buildNotification(title);

        // 10012 is the notification id, and hideForeground cancels that same id, so the two must
        // stay equal.
        service.startForeground(10012, notification);

        if (homeService != null) {
            homeService.callService(false);
        }
    }

    public void hideForeground() {
        notificationManager.cancel(10012);

        service.stopForeground(true);
        // HomeService gets true only while logged in; when logged out, the hide step skips it.
        if (homeService != null && LoginStore.isLogin()) {
            homeService.callService(true);
        }
    }
}
