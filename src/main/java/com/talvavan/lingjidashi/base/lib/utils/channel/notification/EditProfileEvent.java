/*
 * Contract of four methods, each of which builds a RemoteViews from one message string.
 */
package com.talvavan.lingjidashi.base.lib.utils.channel.notification;

import android.widget.RemoteViews;

public interface EditProfileEvent {

    RemoteViews build1(String message);
    RemoteViews build2(String message);
    RemoteViews build3(String message);
    RemoteViews build4(String message);
}
