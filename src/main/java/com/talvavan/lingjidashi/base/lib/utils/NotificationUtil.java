/*
 * Cancels a posted notification by its id through the system NotificationManager. When no manager
 * is returned, the call does nothing.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.app.NotificationManager;
import android.content.Context;

/**
 * 通知栏操作
 */
public final class NotificationUtil {

    private NotificationUtil() {
    }

    /** 取消一条通知 */
    public static void cancelNotification(Context context, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(id);
        }
    }
}
