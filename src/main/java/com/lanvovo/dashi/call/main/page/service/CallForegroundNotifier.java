/*
 * Puts the owning Service into the foreground with an ongoing call notification and later takes it
 * out again. The constructor resolves the home service through the router and, on API 26 and
 * above, registers channel "10012", which createBuilder posts to. showForeground builds the
 * notification for a nickname and starts the foreground state, and hideForeground cancels it. Both
 * methods also toggle the home service's callService: false while the notification is shown, and
 * true on hide only for a logged-in user.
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
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator;
import com.talvavan.lingjidashi.base.lib.event.UserSession;

public class CallForegroundNotifier {
    private Notification notification;
    private NotificationManager notificationManager;
    private Service service;
    private HomeService homeService;

    public CallForegroundNotifier(Service service) {
        this.service = service;
        // The router lookup may yield null, which is why both show and hide check this field
        // before use.
        this.homeService = (HomeService) RouterNavigator.navigation("/homes/main");
        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26; on older versions the builder's channel id
        // is ignored.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("10012", "通话中通知", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void buildNotification(String nickname) {
        notification = createBuilder(nickname).build();
    }

    private PendingIntent createPendingIntent(final String action) {
        Intent intent = new Intent(action);
        // Request code 0 with only the immutable flag (where available), so every call here shares
        // one broadcast PendingIntent per action.
        return PendingIntent.getBroadcast(service, 0, intent,
                Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
    }

    private NotificationCompat.Builder createBuilder(String nickname) {
        return new NotificationCompat.Builder(service, "10012")
                .setOngoing(true)
                .setSmallIcon(R.drawable.base_common_logo)
                .setContentTitle(nickname)
                .setContentText(service.getString(R.string.call_listener_service_ing))
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setContentIntent(createPendingIntent("call.page.calling"));
    }

    public void showForeground(String nickname) {
        buildNotification(nickname);
        // Id 10012 must match the id that hideForeground cancels.
        service.startForeground(10012, notification);
        if (null != homeService) {
            homeService.callService(false);
        }
    }

    public void hideForeground() {
        notificationManager.cancel(10012);
        // Passing true also removes the notification, which the cancel call above already targets
        // by the same id.
        service.stopForeground(true);
        if (null != homeService) {
            // A logged-out user does not get callService(true) back, so the home service keeps the
            // false state that showForeground set.
            if (UserSession.isLogin()) {
                homeService.callService(true);
            }
        }
    }
}
