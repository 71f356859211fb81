package com.talvavan.lingjidashi.base.lib.utils.notify.style;

import com.talvavan.lingjidashi.base.lib.utils.keeplive.NotificationIcon;
import com.talvavan.lingjidashi.base.lib.utils.keeplive.notification.BaseNotification;

/**
 * A notification whose content shows in full when expanded (big text style).
 */
public class BigTextNotification extends BaseNotification {

    public BigTextNotification(String title, String content, NotificationIcon smallIcon) {
        super(title, content, smallIcon);
    }
}
