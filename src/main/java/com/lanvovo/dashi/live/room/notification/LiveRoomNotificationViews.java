/*
 * Builds the collapsed and expanded notification layouts for a live room on top of
 * BaseNotification. Both layouts go through bindCommonViews, which fills in the title, the host
 * name and the cover image from the model and bitmap passed to the constructor. It also wires the
 * close button to a cancel intent for this notification id. The title color variants build the
 * plain layout first and then add one color step on top.
 */
package com.lanvovo.dashi.live.room.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.talvavan.lingjidashi.base.lib.utils.keeplive.BaseNotification;
import com.talvavan.lingjidashi.base.lib.utils.keeplive.NotificationIntent;

public class LiveRoomNotificationViews extends BaseNotification {

    private LiveCurrentModel currentModel;

    private Bitmap coverBitmap;

    private int notificationId;

    public LiveRoomNotificationViews(Context context,
                                     int notificationId,
                                     LiveCurrentModel currentModel,
                                     Bitmap coverBitmap) {
        super(context);
        this.notificationId = notificationId;
        this.currentModel = currentModel;
        this.coverBitmap = coverBitmap;
        // The fields are assigned before initViews is called, so anything it builds can already
        // read the model, the bitmap and the id; bindCommonViews would otherwise dereference a
        // null currentModel.
        this.initViews();
    }

    private void bindCommonViews(RemoteViews contentView) {
        setText(contentView, R.id.title, currentModel.getTitle());
        setText(contentView, R.id.name, currentModel.getUsername());
        setIcon(contentView, R.id.icon, coverBitmap);
        // The cancel intent carries notificationId, so tapping close targets the same id that this
        // instance was built with.
        setClickIntent(contentView, R.id.close, NotificationIntent.createCancel(getContext(), notificationId));

    }

    /**
     * Only the title text gets the primary color resource; the name and the icon keep the colors
     * from the layout.
     */
    private void bindTitleColor(RemoteViews contentView) {
        setTextColorRes(contentView, R.id.title, R.color.base_text_color_primary);
    }

    @Override
    public RemoteViews createBigView(String packageName) {
        final RemoteViews remoteViews = new RemoteViews(packageName, R.layout.live_room_notification_big_view);
        bindCommonViews(remoteViews);
        return remoteViews;
    }

    @Override
    public RemoteViews createBigViewWithTitleColor(String packageName) {
        // Builds the plain big view first and then only changes the title color, so both big
        // variants share the same content binding.
        final RemoteViews remoteViews = createBigView(packageName);
        bindTitleColor(remoteViews);
        return remoteViews;
    }

    @Override
    public RemoteViews createSmallViewWithTitleColor(String packageName) {
        final RemoteViews remoteViews = createSmallView(packageName);
        bindTitleColor(remoteViews);
        return remoteViews;
    }

    @Override
    public RemoteViews createSmallView(String packageName) {
        final RemoteViews remoteViews = new RemoteViews(packageName, R.layout.live_room_notification_small_view);
        bindCommonViews(remoteViews);
        return remoteViews;
    }
}
