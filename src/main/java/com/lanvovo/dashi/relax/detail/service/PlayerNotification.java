/*
 * Builds and shows an ongoing media-style notification that keeps the given Service in the
 * foreground during playback, and removes it afterwards. The constructor gets the
 * NotificationManager and, on Android O and later, registers channel "10090", which the builder
 * also posts to. Each build reads the controller's current data for its text and adds one
 * play/pause action that broadcasts "relax.detail.service.play_state". showForeground rebuilds the
 * notification with the icon for the given state, starts foreground and calls
 * homeService.callService(false). hideNotification cancels it, stops foreground and calls
 * callService(true) only when quick call is enabled in LoginStore.
 */
package com.lanvovo.dashi.relax.detail.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationCompat;
import androidx.media.app.NotificationCompat.MediaStyle;

import com.lanvovo.dashi.relax.R;
import com.lanvovo.dashi.relax.detail.model.DetailType;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

/**
 * 播放 notification
 */
public class PlayerNotification {
    /**
     * Used by both startForeground and cancel, so hideNotification removes the notification that
     * showForeground posted.
     */
    private static final int NOTIFY_ID = 10090;
    private Service service;
    private Notification notification;
    private PlayerController controller;
    private NotificationManager notificationManager;
    private MediaSessionCompat.Token mediaSessionToken;
    /**
     * Looked up once through the router when the object is built; it may be null, so both callers
     * check it first.
     */
    private HomeService homeService = (HomeService) NavigationHelper.navigate("/homes/main");

    public PlayerNotification(Service service, PlayerController controller, MediaSessionCompat.Token mediaSessionToken) {
        this.service = service;
        this.controller = controller;
        this.mediaSessionToken = mediaSessionToken;

        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on; the id here must match the channel id passed to
        // the builder, or the notification has no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    "10090",
                    "减压工具播放通知",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Keeps the latest build in a field so showForeground can hand it to startForeground.
     */
    private void updateNotification(boolean isPlaying) {
        notification = createBuilder(isPlaying).build();
    }

    private PendingIntent createActionIntent(String action) {
        // The intent holds only an action, with no component or extras, so a receiver must match
        // it by action string.
        Intent intent = new Intent(action);
        // Request code 0 with only the immutable flag (where available) means every call for the
        // same action resolves to one shared PendingIntent.
        return PendingIntent.getBroadcast(service, 0, intent,
                Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
    }

    private NotificationCompat.Builder createBuilder(boolean isPlaying) {
        // Shows pause while playing and play while paused, so the single action offers the
        // opposite of the current state.
        int playIcon = isPlaying ? R.drawable.relax_notify_pause : R.drawable.relax_notify_play;
        // Calls controller.getCurrentData() on every build, so the controller must have current
        // data before any show.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, "10090")
                .setOngoing(true)
                .setSmallIcon(R.drawable.base_tools_heart_warm)
                .setContentTitle(service.getString(R.string.relax_tools))
                .setContentText(DetailType.getTypeString(service, controller.getCurrentData().type))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(playIcon, "播放/暂停", createActionIntent("relax.detail.service.play_state"));

        // Media style applies only from Lollipop on; compact index 0 is the play/pause action, the
        // only one added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setStyle(
                    new MediaStyle()
                            .setMediaSession(mediaSessionToken)
                            .setShowActionsInCompactView(0)
            );
        }

        return builder;
    }

    public void showForeground(boolean isPlaying) {
        updateNotification(isPlaying);

        // Starting foreground again with the same id replaces the shown notification, so repeated
        // calls just swap the icon.
        service.startForeground(NOTIFY_ID, notification);
        if (homeService != null) {
            homeService.callService(false);
        }
    }

    public void hideNotification() {
        notificationManager.cancel(NOTIFY_ID);

        // Passing true also removes the notification; the cancel above runs first under the same
        // id.
        service.stopForeground(true);
        if (homeService != null && LoginStore.getCallQuickEnabled()) {
            homeService.callService(true);
        }
    }
}
