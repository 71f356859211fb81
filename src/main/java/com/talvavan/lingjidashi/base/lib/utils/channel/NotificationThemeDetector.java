package com.talvavan.lingjidashi.base.lib.utils.channel;

import com.talvavan.lingjidashi.base.lib.utils.channel.notification.ExecutorHelper;
import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationTheme;

/**
 * The notification panel's look (light or dark), as the theme strategies of ExecutorHelper find it.
 */
public class NotificationThemeDetector {

    private static final NotificationThemeDetector INSTANCE = new NotificationThemeDetector();

    public static NotificationThemeDetector getInstance() {
        return INSTANCE;
    }

    public NotificationTheme getTheme() {
        return ExecutorHelper.getInstance().getTheme();
    }
}
