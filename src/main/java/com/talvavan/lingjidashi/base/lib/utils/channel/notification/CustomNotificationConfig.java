/*
 * Adds nothing to NotificationItem; it only passes title, text and NotifyData up to its
 * constructor.
 */
package com.talvavan.lingjidashi.base.lib.utils.channel.notification;

import com.talvavan.lingjidashi.base.lib.utils.channel.NotifyData;

public class CustomNotificationConfig extends NotificationItem {
    public CustomNotificationConfig(String title, String text, NotifyData data) {
        super(title, text, data);
    }
}
