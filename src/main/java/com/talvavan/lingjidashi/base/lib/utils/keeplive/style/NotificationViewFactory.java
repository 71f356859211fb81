package com.talvavan.lingjidashi.base.lib.utils.keeplive.style;

import android.widget.RemoteViews;

/**
 * The custom notification layouts a keep-live notification supplies: normal and compact, for a
 * light and for a dark panel.
 */
public interface NotificationViewFactory {
    RemoteViews createLightView(String packageName);

    RemoteViews createLightCompactView(String packageName);

    RemoteViews createDarkView(String packageName);

    RemoteViews createDarkCompactView(String packageName);
}
