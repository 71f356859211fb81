/*
 * Notification config that also carries a RemoteViewsBuilder; NotificationBuilder reads it to fill
 * the collapsed and expanded custom content views, alongside the title, text and icon data.
 */
package com.talvavan.lingjidashi.base.lib.utils.channel.notification;

import com.talvavan.lingjidashi.base.lib.utils.channel.NotifyData;
import com.talvavan.lingjidashi.base.lib.utils.channel.RemoteViewsBuilder;

public class CustomLayoutItem extends NotificationConfig {
    private RemoteViewsBuilder layout;

    public CustomLayoutItem(String title, String content, NotifyData data, RemoteViewsBuilder layout) {
        super(title, content, data);
        this.layout = layout;
    }

    public RemoteViewsBuilder getLayout() {
        return layout;
    }

}
