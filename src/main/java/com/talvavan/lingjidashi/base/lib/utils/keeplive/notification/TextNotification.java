package com.talvavan.lingjidashi.base.lib.utils.keeplive.notification;

import com.talvavan.lingjidashi.base.lib.utils.keeplive.NotificationIcon;

/**
 * A plain text notification: title, content and small icon.
 */
public class TextNotification extends BaseNotification {

    public TextNotification(String title, String content, NotificationIcon smallIcon) {
        super(title, content, smallIcon);
    }
}
