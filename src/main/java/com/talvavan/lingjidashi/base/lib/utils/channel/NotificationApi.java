/*
 * Declares the calls NotifyManager forwards to once it has lazily built its
 * NotificationController, from showing and building a notification to keeping one alive as a
 * foreground service and watching settings. NotifyManager's two-argument removeNotification
 * reaches stopKeepLive, and its isOngoing reads the shared keep-live cache instead of asking this
 * interface.
 */
package com.talvavan.lingjidashi.base.lib.utils.channel;

import android.app.Notification;

import com.talvavan.lingjidashi.base.lib.utils.channel.settings.NotificationSettings;
import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationRemoveType;

import io.reactivex.Observable;

/**
 * What NotificationController does: show, keep alive (foreground service), remove and build
 * notifications, and report their changes.
 */
public interface NotificationApi {
    void startKeepLive(NotifyItem notifyItem);

    void showNotification(NotifyItem notifyItem);

    /**
     * NotifyManager.removeNotification(id, type) lands here, carrying the remove type with the id.
     */
    void stopKeepLive(int id, NotificationRemoveType removeType);

    void removeNotification(int id);

    Notification buildNotification(NotifyItem notifyItem);

    void openNotificationSettings();

    void cancelNotification(int id);

    void stopAllKeepLive();

    boolean areNotificationsEnabled();

    void addNotificationOperator(NotificationOperator operator);

    /**
     * NotifyManager passes its own int argument straight through to this parameter.
     */
    Observable<NotificationSettings> observeNotifications(int notificationId);
}
