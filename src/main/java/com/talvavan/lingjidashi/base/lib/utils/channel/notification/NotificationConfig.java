/*
 * Mutable holder for a notification's title, text and NotifyData. The fields are protected so
 * subclasses can read them, and each setter returns this so calls can be chained.
 */
package com.talvavan.lingjidashi.base.lib.utils.channel.notification;

import com.talvavan.lingjidashi.base.lib.utils.channel.NotifyData;

public class NotificationConfig {
    protected String title;
    protected String text;
    protected NotifyData data;

    public NotificationConfig(String title, String text, NotifyData data) {
        this.title = title;
        this.text = text;
        this.data = data;
    }

    /**
     * Returns the base type, so a chain started on a subclass loses the subclass type after the
     * first call.
     */
    public NotificationConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    public NotificationConfig setData(NotifyData data) {
        this.data = data;
        return this;
    }

    public NotificationConfig setText(String text) {
        this.text = text;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public NotifyData getData() {
        return data;
    }

    public String getText() {
        return text;
    }
}
