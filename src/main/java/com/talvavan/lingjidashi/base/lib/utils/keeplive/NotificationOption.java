/*
 * Immutable settings for one notification, such as its id, channel, importance, alert flags, click
 * action and whether it can be cleared. Instances are made only through builder(), because the
 * constructor is private and copies each Builder field once. With no setters, a built option never
 * changes. Fields never set on the Builder keep Java defaults: id 0, flags false and references
 * null.
 */
package com.talvavan.lingjidashi.base.lib.utils.keeplive;

import com.talvavan.lingjidashi.base.lib.utils.keeplive.config.NotificationStyle;
import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationImportance;

/**
 * 通知栏配置信息
 */
public class NotificationOption {


    //通知栏id
    private int notificationId;


    //通知栏样式
    private NotificationStyle notificationStyle;

    //channelName
    private String channelName;
    //channelId
    private String channelId;
    //通知重要程度
    private NotificationImportance importance;
    //震动
    private boolean hasVibrate;
    //声音
    private boolean hasSound;
    //灯光
    private boolean hasLights;
    //通知栏点击行为
    private NotificationIntent clickAction;
    //默认可以被清理掉
    private boolean noClear;


    /**
     * Each call returns a fresh Builder. One Builder can build several options: building after
     * notificationId(7) and again after notificationId(8) yields two options with ids 7 and 8 and
     * every other value the same.
     */
    public static NotificationOption.Builder builder() {
        return new NotificationOption.Builder();
    }


    /**
     * noClear is false unless the Builder sets it, which the field's comment calls clearable by
     * default.
     */
    public boolean isNoClear() {
        return noClear;
    }

    public boolean isHasVibrate() {
        return hasVibrate;
    }

    public boolean isHasSound() {
        return hasSound;
    }

    public boolean isHasLights() {
        return hasLights;
    }

    public NotificationStyle getNotificationStyle() {
        return notificationStyle;
    }


    /**
     * An option gets id 0 when notificationId is never set. KeepLiveHelper's cancel path skips id
     * 0 unless the option store holds it.
     */
    public int getNotificationId() {
        return notificationId;
    }

    public NotificationImportance  getImportance() {
        return importance;
    }

    public NotificationIntent getClickAction() {
        return clickAction;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelId() {
        return channelId;
    }


    /**
     * Values are copied field by field, so later Builder calls do not change an option already
     * built. References such as style and click action point to the same objects the Builder held.
     */
    private NotificationOption(Builder builder) {

        this.notificationId = builder.notificationId;
        this.channelName = builder.channelName;
        this.channelId = builder.channelId;
        this.importance = builder.importance;
        this.notificationStyle = builder.notificationStyle;
        this.hasVibrate = builder.hasVibrate;
        this.hasSound = builder.hasSound;
        this.hasLights = builder.hasLights;
        this.clickAction = builder.clickAction;
        this.noClear = builder.noClear;
    }


    /**
     * Each setter returns the same Builder for chaining, and no value is checked, so null channel
     * values or a missing importance pass through to whatever consumes the option.
     */
    public static final class Builder {

        private int notificationId;
        private boolean noClear;


        private String channelName;
        private String channelId;
        private NotificationImportance importance;

        //通知栏样式
        private NotificationStyle notificationStyle;

        private boolean hasVibrate;
        private boolean hasSound;
        private boolean hasLights;


        //通知栏点击行为
        private NotificationIntent clickAction;

        public Builder notificationStyle(NotificationStyle notificationStyle) {
            this.notificationStyle = notificationStyle;
            return this;
        }


        public Builder notificationId(int notificationId) {
            this.notificationId = notificationId;
            return this;
        }


        public Builder noClear(boolean noClear) {
            this.noClear = noClear;
            return this;
        }

        public Builder importance(NotificationImportance importance) {
            this.importance = importance;
            return this;
        }

        public Builder hasVibrate(boolean hasVibrate) {
            this.hasVibrate = hasVibrate;
            return this;
        }

        public Builder hasSound(boolean hasSound) {
            this.hasSound = hasSound;
            return this;
        }

        public Builder hasLights(boolean hasLights) {
            this.hasLights = hasLights;
            return this;
        }

        public Builder clickAction(NotificationIntent clickAction) {
            this.clickAction = clickAction;
            return this;
        }


        public Builder channelName(String channelName) {
            this.channelName = channelName;
            return this;
        }

        public Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }


        /**
         * Each build produces a new, independent NotificationOption from the Builder's values at
         * that moment.
         */
        public NotificationOption build() {
            return new NotificationOption(this);
        }
    }
}
