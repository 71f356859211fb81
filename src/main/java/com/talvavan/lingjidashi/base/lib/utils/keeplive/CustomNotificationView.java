package com.talvavan.lingjidashi.base.lib.utils.keeplive;

import android.widget.RemoteViews;

/**
 * The custom layouts of a notification: the collapsed view and the expanded (big) view.
 */
public class CustomNotificationView {
    private final RemoteViews view;
    private final RemoteViews bigView;

    public CustomNotificationView(RemoteViews view, RemoteViews bigView) {
        this.view = view;
        this.bigView = bigView;
    }

    public RemoteViews getView() {
        return view;
    }

    public RemoteViews getBigView() {
        return bigView;
    }
}
