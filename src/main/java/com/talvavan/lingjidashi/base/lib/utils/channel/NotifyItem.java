/*
 * Carries the settings of a single notification, set once through the nested Builder and read back
 * through getters, since no method here changes the fields after construction. Besides the stored
 * values, it derives the channel id, the channel name and the silent, sound, vibrate and lights
 * flags from the importance, and treats a missing importance as DEFAULT so every derived value has
 * a level to work from.
 */
package com.talvavan.lingjidashi.base.lib.utils.channel;

import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationImportance;
import com.talvavan.lingjidashi.base.lib.utils.channel.notification.NotificationConfig;

public class NotifyItem {
    private int id;
    private String tag;
    private String content;
    private NotificationImportance importance;
    private NotificationConfig config;
    private boolean ongoing;
    private boolean autoCancel;
    private boolean onlyAlertOnce;
    /**
     * Stored and returned as given, and null when the builder never set it.
     */
    private Holder pendingIntent;
    private boolean showWhen;

    /**
     * Copies every builder field at once, so later setter calls on the same builder only affect
     * items built afterwards.
     */
    private NotifyItem(NotifyItem.Builder builder) {
        this.id = builder.id;
        this.tag = builder.tag;
        this.content = builder.content;
        this.importance = builder.importance;
        this.config = builder.config;
        this.ongoing = builder.ongoing;
        this.autoCancel = builder.autoCancel;
        this.onlyAlertOnce = builder.onlyAlertOnce;
        this.pendingIntent = builder.pendingIntent;
        this.showWhen = builder.showWhen;
    }

    public static NotifyItem.Builder builder() {
        return new NotifyItem.Builder();
    }

    public boolean isOngoing() {
        return ongoing;
    }

    public boolean isAutoCancel() {
        return autoCancel;
    }

    public boolean isOnlyAlertOnce() {
        return onlyAlertOnce;
    }

    public boolean isShowWhen() {
        return showWhen;
    }

    public NotificationConfig getConfig() {
        return config;
    }

    public int getId() {
        return id;
    }

    public NotificationImportance getImportance() {
        return importance;
    }

    public Holder getPendingIntent() {
        return pendingIntent;
    }

    public String getContent() {
        return content;
    }

    public String getTag() {
        return tag;
    }

    /** One channel per importance level: its id and name are the level's name. */
    public String getChannelId() {
        // Goes through getChannelImportance, so an item built without an importance lands on the
        // DEFAULT level's channel rather than on one named by the string "null".
        return String.valueOf(getChannelImportance());
    }

    public String getChannelName() {
        // Reuses the id, so the channel id and its displayed name are always the same string.
        return getChannelId();
    }

    public NotificationImportance getChannelImportance() {
        // This is the only fallback for importance: every derived method below reads through here,
        // while getImportance returns the raw field, which may be null.
        return importance == null ? NotificationImportance.DEFAULT : importance;
    }

    /** Low and min importance post quietly; high importance also sounds, vibrates and lights. */
    public boolean isSilent() {
        // DEFAULT, including an unset importance, is neither silent nor sounding. For example, a
        // builder with no setImportance call gives false here and false from isSound.
        return getChannelImportance() == NotificationImportance.LOW || getChannelImportance() == NotificationImportance.MIN;
    }

    public boolean isSound() {
        return getChannelImportance() == NotificationImportance.HIGH;
    }

    public boolean isVibrate() {
        return getChannelImportance() == NotificationImportance.HIGH;
    }

    public boolean isLights() {
        return getChannelImportance() == NotificationImportance.HIGH;
    }

    /**
     * Unset fields keep Java defaults: id 0, the four flags false, and tag, content, importance,
     * config and pendingIntent null. Every setter returns this, so calls chain up to build.
     */
    public static final class Builder {
        private int id;
        private String tag;
        private String content;
        private NotificationImportance importance;
        private NotificationConfig config;
        private boolean ongoing;
        private boolean autoCancel;
        private boolean onlyAlertOnce;
        private Holder pendingIntent;
        private boolean showWhen;

        public Builder setConfig(NotificationConfig config) {
            this.config = config;
            return this;
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            this.ongoing = ongoing;
            return this;
        }

        public Builder setImportance(NotificationImportance importance) {
            this.importance = importance;
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            this.autoCancel = autoCancel;
            return this;
        }

        public Builder setOnlyAlertOnce(boolean onlyAlertOnce) {
            this.onlyAlertOnce = onlyAlertOnce;
            return this;
        }

        public Builder setShowWhen(boolean showWhen) {
            this.showWhen = showWhen;
            return this;
        }

        public Builder setPendingIntent(Holder pendingIntent) {
            this.pendingIntent = pendingIntent;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * Each call makes a new item from the builder's current state, so one builder can yield
         * several items.
         */
        public NotifyItem build() {
            return new NotifyItem(this);
        }
    }
}
