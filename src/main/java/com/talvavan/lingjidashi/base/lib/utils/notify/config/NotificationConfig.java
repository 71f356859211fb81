/*
 * Holds the settings for one notification: its id, a stop flag and a removal type. Only the
 * removal type can change after construction.
 */
package com.talvavan.lingjidashi.base.lib.utils.notify.config;

import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationRemoveType;

public class NotificationConfig {
    private int                     notificationId;
    /**
     * The constructor argument isStop is stored here and read back through isStop().
     */
    private boolean                 stop;
    private NotificationRemoveType  removeType;

    public NotificationConfig(int notificationId, boolean isStop, NotificationRemoveType removeType) {
        this.notificationId = notificationId;
        this.stop = isStop;
        this.removeType = removeType;
    }

    /**
     * The only mutator, so the id and the stop flag stay fixed after construction.
     */
    public void setRemoveType(NotificationRemoveType removeType) {
        this.removeType = removeType;
    }

    public boolean isStop() {
        return stop;
    }

    public NotificationRemoveType getRemoveType() {
        return removeType;
    }

    public int getNotificationId() {
        return notificationId;
    }
}
