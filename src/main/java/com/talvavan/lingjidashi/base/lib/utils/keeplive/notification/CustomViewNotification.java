/*
 * Adds a CustomNotificationView to the base title, content and icon data. The view is set only by
 * the constructor and has no setter; the inherited setters change only the base fields.
 */
package com.talvavan.lingjidashi.base.lib.utils.keeplive.notification;

import com.talvavan.lingjidashi.base.lib.utils.keeplive.CustomNotificationView;
import com.talvavan.lingjidashi.base.lib.utils.keeplive.NotificationIcon;

public class CustomViewNotification extends BaseNotification {
    private CustomNotificationView smallCustomView;

    public CustomViewNotification(String title, String content, NotificationIcon smallIcon,
                                  CustomNotificationView smallCustomView) {
        super(title, content, smallIcon);
        this.smallCustomView = smallCustomView;
    }

    public CustomNotificationView getSmallCustomView() {
        return smallCustomView;
    }
}
