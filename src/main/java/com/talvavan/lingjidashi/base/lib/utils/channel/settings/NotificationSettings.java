/*
 * Bundles a priority, an ongoing flag and a removal type as one value. Only the removal type can
 * change after construction.
 */
package com.talvavan.lingjidashi.base.lib.utils.channel.settings;

import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationRemoveType;

public class NotificationSettings {
    /**
     * Stored as a plain int with no range check, so any value given to the constructor is kept.
     */
    private int priority;
    private boolean ongoing;
    private NotificationRemoveType removeType;

    public NotificationSettings(int priority, boolean ongoing, NotificationRemoveType removeType) {
        this.priority = priority;
        this.ongoing = ongoing;
        this.removeType = removeType;
    }

    public void setRemoveType(NotificationRemoveType type) {
        this.removeType = type;
    }

    public boolean isOngoing() {
        return ongoing;
    }

    public NotificationRemoveType getRemoveType() {
        return removeType;
    }

    public int getPriority() {
        return priority;
    }
}
