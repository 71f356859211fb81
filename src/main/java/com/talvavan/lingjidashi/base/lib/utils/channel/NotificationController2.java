/*
 * Contract for a notification controller that takes action handlers, shows, builds and updates
 * notifications by NotifyItem, refreshes them, reports whether notifications are enabled, removes
 * them by id, and emits per-id settings through an RxJava Observable.
 */
package com.talvavan.lingjidashi.base.lib.utils.channel;

import android.app.Notification;

import com.talvavan.lingjidashi.base.lib.utils.channel.settings.NotificationSettings;
import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationRemoveType;

import io.reactivex.Observable;

public interface NotificationController2 {
    void register(ActionHandler handler);

    void show(NotifyItem notifyItem);
    Notification buildNotification(NotifyItem notifyItem);
    void update(NotifyItem notifyItem);
    void refresh();

    boolean isEnabled();

    void cancelNotification(int id);

    void cancelAll();

    void removeNotification(int id, NotificationRemoveType notificationRemoveType);

    void dismissNotification(int id);

    Observable<NotificationSettings> getSettings(int id);
}
