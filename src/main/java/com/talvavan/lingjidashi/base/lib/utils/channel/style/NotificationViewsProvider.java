package com.talvavan.lingjidashi.base.lib.utils.channel.style;

import android.widget.RemoteViews;

/**
 * The four custom notification layouts a RemoteViewsBuilder subclass supplies: expanded and
 * collapsed, for a light and for a dark panel.
 */
public interface NotificationViewsProvider {
    RemoteViews buildLightExpandedViews(String packageName);

    RemoteViews buildLightCollapsedViews(String packageName);

    RemoteViews buildDarkExpandedViews(String packageName);

    RemoteViews buildDarkCollapsedViews(String packageName);
}
