/*
 * Adds no fields or behavior to TextNotification; it only passes title, content and small icon to
 * that constructor.
 */
package com.talvavan.lingjidashi.base.lib.utils.keeplive.notification;

import com.talvavan.lingjidashi.base.lib.utils.keeplive.NotificationIcon;

public class TitledNotification extends TextNotification{

    public TitledNotification(String title, String content, NotificationIcon smallIcon) {
        super(title, content, smallIcon);
    }
}
