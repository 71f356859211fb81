package com.talvavan.lingjidashi.base.lib.utils.keeplive.notification;

import com.talvavan.lingjidashi.base.lib.utils.keeplive.SmallIcon;

/**
 * Adds nothing to ContentNotification; it only forwards the same three arguments.
 */
public class TitledNotification extends ContentNotification {

    public TitledNotification(String title, String content, SmallIcon smallIcon) {
        super(title,content,smallIcon);
    }
}
