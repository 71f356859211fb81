package com.talvavan.lingjidashi.base.lib.utils.channel.style;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.utils.notification.builder.NotificationBuilder;

/**
 * Builds a notification in the style its config asks for (NotificationBuilder).
 */
public class NotificationStyle extends NotificationBuilder {

    public NotificationStyle(Context context) {
        super(context);
    }
}
