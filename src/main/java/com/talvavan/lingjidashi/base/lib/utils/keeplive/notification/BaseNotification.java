/*
 * Holds the title, content text and small icon a notification shows. The constructor sets all
 * three, and each setter replaces one and returns this, so calls chain, e.g.
 * setTitle("a").setContent("b").
 */
package com.talvavan.lingjidashi.base.lib.utils.keeplive.notification;

import com.talvavan.lingjidashi.base.lib.utils.keeplive.NotificationIcon;

public class BaseNotification {
    protected String title;
    protected String content;
    protected NotificationIcon smallIcon;

    public BaseNotification(String title, String content, NotificationIcon smallIcon) {
        this.title = title;
        this.content = content;
        this.smallIcon = smallIcon;
    }

    /**
     * Setters return BaseNotification, so a chain that starts on a subclass ends typed as the base
     * class and needs a cast to reach subclass methods.
     */
    public BaseNotification setTitle(String title) {
        this.title = title;
        return this;
    }

    public BaseNotification setSmallIcon(NotificationIcon smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public BaseNotification setContent(String content) {
        this.content = content;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public NotificationIcon getSmallIcon() {
        return smallIcon;
    }

    public String getContent() {
        return content;
    }
}
