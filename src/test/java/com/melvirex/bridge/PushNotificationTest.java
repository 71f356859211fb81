/*
 * Checks that a pass-through push, handed to PushListenerImpl.onMessage with a JSON payload
 * holding a title and a text, is posted to NotificationManager as notification 10088. The
 * notification must carry that title and text, and its content intent must start the activity
 * class the test names. A plain activity is first recorded in ActivityTracker, before the message
 * arrives.
 */
package com.melvirex.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.talvavan.lingjidashi.base.lib.activity.ActivityTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A pass-through push message becomes a notification that opens the push's target screen. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void pushMessageShowsNotification() {
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityTracker.getInstance().onActivityCreated(top);

        // The task and message ids are passed through. Only the payload's title and text are
        // checked below.
        new PushListenerImpl().onMessage("task-1", "msg-1", "{\"title\":\"New answer\",\"text\":\"Your master replied\"}");

        NotificationManager manager = (NotificationManager) top.getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric's notification shadow keeps posted notifications by id, so the lookup uses
        // the id the listener posts under.
        Notification notification = shadowOf(manager).getNotification(10088);
        assertNotNull(notification);
        assertEquals("New answer", shadowOf(notification).getContentTitle().toString());
        assertEquals("Your master replied", shadowOf(notification).getContentText().toString());
        assertEquals("com.velviria.push.core.notify.GetuiNotifyFromSystemActivity",
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
