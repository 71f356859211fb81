/*
 * Wraps a PendingIntent that only the static factories can build, for use with
 * BaseNotification.setOnClick. Jump and cancel variants send a broadcast with action
 * "action_notification_operation", carrying a NotificationOperation type plus their own extras for
 * a receiver to act on. The activity variants launch the given Activity directly, optionally with
 * a Bundle of extras.
 */
package com.talvavan.lingjidashi.base.lib.utils.keeplive;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationOperation;

import oms.mmc.util.RandomUtil;

public class NotificationIntent {

    private PendingIntent pendingIntent;

    private NotificationIntent(PendingIntent clickIntent) {
        this.pendingIntent = clickIntent;
    }

    /**
     * Extras are ignored when PendingIntents are matched, so only the request code keeps jump
     * intents apart. If two calls draw the same code, FLAG_UPDATE_CURRENT overwrites the earlier
     * one's action and content.
     */
    public static NotificationIntent createJump(Context context, String action, String actionContent) {
        Intent intent = new Intent("action_notification_operation");
        intent.putExtra("extra_operation_type", NotificationOperation.JUMP);
        intent.putExtra("key_action", action);
        intent.putExtra("key_content", actionContent);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, RandomUtil.nextInt(1000), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return new NotificationIntent(pendingIntent);
    }

    public static NotificationIntent createCancel(Context context, int notificationId) {
        Intent intent = new Intent("action_notification_operation");
        intent.putExtra("extra_operation_type", NotificationOperation.CANCEL);
        intent.putExtra("extra_notification_id", notificationId);
        // The package makes cancel intents distinct from jump intents, and the notification id as
        // request code keeps one cancel PendingIntent per notification.
        intent.setPackage(context.getPackageName());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return new NotificationIntent(pendingIntent);
    }

    public static NotificationIntent createActivityWithArgs(Context context, Class<? extends Activity> targetActivity,
                                                     Bundle args)
    {
        Intent intent = new Intent(context, targetActivity);
        if (null != args) {
            intent.putExtras(args);
        }

        // Truncated uptime in milliseconds serves as the request code, so calls made at different
        // moments normally get separate PendingIntents rather than updating each other's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) SystemClock.uptimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        return new NotificationIntent(pendingIntent);
    }

    /**
     * Same as createActivityWithArgs with no extras.
     */
    public static NotificationIntent createActivity(Context context, Class<? extends Activity> targetActivity) {
        return createActivityWithArgs(context, targetActivity, null);
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

}
