/*
 * Subclass of NotificationConfig that adds no state or behavior and only forwards its three
 * constructor arguments.
 */
package com.talvavan.lingjidashi.base.lib.utils.channel.notification;

import com.talvavan.lingjidashi.base.lib.utils.channel.NotifyData;

public class NotificationItem extends NotificationConfig {

    public NotificationItem(String title, String text, NotifyData data) {
        super(title, text, data);
    }
}
