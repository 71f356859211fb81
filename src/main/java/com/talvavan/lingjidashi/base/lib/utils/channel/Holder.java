/*
 * Wraps one PendingIntent made by a static factory: two factories broadcast the
 * notification-operation action carrying an operation type (jump with action and content, or
 * cancel with an id), which a receiver registered for that action can route; the others start an
 * Activity. The constructor is private, so instances come only from these factories, and callers
 * pass getPendingIntent() to a view click or a notification.
 */
package com.talvavan.lingjidashi.base.lib.utils.channel;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicInteger;

import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationOperation;

public class Holder {
    /**
     * Seeded from wall-clock time cut to int and bumped once per broadcast factory call, so each
     * broadcast gets its own request code. Matching intents that share a code resolve to one
     * PendingIntent, whose extras FLAG_UPDATE_CURRENT would replace. Being atomic, concurrent
     * calls still get distinct values, and overflow just wraps.
     */
    private static final AtomicInteger REQUEST_CODE = new AtomicInteger((int) System.currentTimeMillis());

    private PendingIntent pendingIntent;

    private Holder(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public static Holder createJump(Context context, String action, String content) {
        Intent intent = new Intent(NotifyConstants.ActionConstants.NOTIFICATION_OPERATION);
        intent.putExtra(NotifyConstants.ExtraConstants.OPERATION_TYPE, NotificationOperation.JUMP);
        intent.putExtra(NotifyConstants.KeyConstants.ACTION, action);
        intent.putExtra(NotifyConstants.KeyConstants.CONTENT, content);
        // A fresh request code keeps two jump buttons with different content from sharing one
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                REQUEST_CODE.incrementAndGet(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        return new Holder(pendingIntent);
    }

    public static Holder createCancel(Context context, int notifyId) {
        Intent intent = new Intent(NotifyConstants.ActionConstants.NOTIFICATION_OPERATION);
        intent.putExtra(NotifyConstants.ExtraConstants.OPERATION_TYPE, NotificationOperation.CANCEL);
        intent.putExtra(NotifyConstants.ExtraConstants.NOTIFICATION_ID, notifyId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                REQUEST_CODE.incrementAndGet(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        return new Holder(pendingIntent);
    }

    public static Holder createActivity(Context context, Class<? extends Activity> toClass, Bundle bundle) {
        Intent intent = new Intent(context, toClass);
        // A null bundle leaves the intent without extras, which the two-argument overload relies
        // on.
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        // The request code here comes from uptime in milliseconds cut to int, not from the shared
        // counter.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                (int) SystemClock.uptimeMillis(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        return new Holder(pendingIntent);
    }

    public static Holder createActivity(Context context, Class<? extends Activity> toClass) {
        return Holder.createActivity(context, toClass, null);
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }
}
