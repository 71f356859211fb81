/*
 * Fills the custom notification layouts for a live room with the model's title and user name, the
 * given icon, and a close button that cancels notificationId. Light variants bind a fresh big or
 * small layout. Dark variants take the small light view and recolor its title to the primary text
 * color.
 */
package com.lanvovo.dashi.live.room.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.talvavan.lingjidashi.base.lib.utils.channel.Holder;
import com.talvavan.lingjidashi.base.lib.utils.channel.RemoteViewsBuilder;

/**
 * Desc 直播间通知栏通知远程View（自定义布局）
 */
public class LiveRoomNotificationRemoteViews extends RemoteViewsBuilder {
    private int notificationId;

    private LiveCurrentModel model;

    private Bitmap icon;

    public LiveRoomNotificationRemoteViews(Context context, int notificationId, LiveCurrentModel
            model, Bitmap icon) {
        super(context);
        this.notificationId = notificationId;
        this.model = model;
        this.icon = icon;
        // initViews() is called last, once model, icon and notificationId hold their values.
        this.initViews();
    }

    /**
     * Both layouts use this. It fails at model.getTitle() if the model is null.
     */
    private void bindCommonViews(final RemoteViews views) {
        setText(views, R.id.title, model.getTitle());
        setText(views, R.id.name, model.getUsername());
        setImageBitmap(views, R.id.icon, icon);
        // 关闭
        setOnClick(views, R.id.close, Holder.createCancel(getContext(),
                notificationId));
    }

    private void applyTitleColor(final RemoteViews views) {
        // 修改标题文本颜色
        setTextColorRes(views, R.id.title, R.color.base_text_color_primary);
    }

    @Override
    public RemoteViews buildLightExpandedViews(String packageName) {
        final RemoteViews views = new RemoteViews(packageName, R.layout
                .live_room_notification_big_view);
        this.bindCommonViews(views);
        return views;
    }

    @Override
    public RemoteViews buildDarkExpandedViews(String packageName) {
        // Starts from the small collapsed layout instead of the big one, so the dark expanded view
        // matches the dark collapsed one.
        final RemoteViews views = this.buildLightCollapsedViews(packageName);
        this.applyTitleColor(views);
        return views;
    }

    @Override
    public RemoteViews buildLightCollapsedViews(String packageName) {
        final RemoteViews views = new RemoteViews(packageName, R.layout
                .live_room_notification_small_view);
        this.bindCommonViews(views);
        return views;
    }

    /**
     * Compact uses the small layout, with the same title color as heads-up.
     */
    @Override
    public RemoteViews buildDarkCollapsedViews(String packageName) {
        final RemoteViews views = this.buildLightCollapsedViews(packageName);
        this.applyTitleColor(views);
        return views;
    }
}
