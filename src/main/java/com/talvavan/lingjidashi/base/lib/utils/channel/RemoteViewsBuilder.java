/*
 * Base for custom notification layouts: initViews asks the NotificationThemeDetector singleton for
 * the current theme and builds a matching light or dark expanded and collapsed RemoteViews pair
 * through the build methods it calls. The protected setters wrap single RemoteViews calls and
 * return this, so a subclass can chain them on either view; setOnClick attaches a Holder's
 * PendingIntent. Both getters return null until initViews has run.
 */
package com.talvavan.lingjidashi.base.lib.utils.channel;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.TypedValue;
import android.widget.RemoteViews;

import com.talvavan.lingjidashi.base.lib.utils.channel.NotificationThemeDetector;
import com.talvavan.lingjidashi.base.lib.utils.channel.style.NotificationViewsProvider;
import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationTheme;

abstract public class RemoteViewsBuilder implements NotificationViewsProvider {
    private RemoteViews expandedViews;
    private RemoteViews collapsedViews;
    private final NotificationThemeDetector controller;
    private Context context;

    public RemoteViewsBuilder(Context context) {
        this.context = context;
        // The detector is fetched once here; its theme is read again on each initViews call.
        this.controller = NotificationThemeDetector.getInstance();
    }

    /**
     * Subclasses must call this before the getters; a later call rebuilds both views for the theme
     * current at that moment.
     */
    protected void initViews() {
        String packageName = this.context.getPackageName();
        NotificationTheme theme = this.controller.getTheme();
        // Any theme other than LIGHT, including null, takes the dark branch.
        if (NotificationTheme.LIGHT == theme) {
            // 浅色通知
            this.expandedViews = buildLightExpandedViews(packageName);
            this.collapsedViews = buildLightCollapsedViews(packageName);
        } else {
            // 深色通知
            this.expandedViews = buildDarkExpandedViews(packageName);
            this.collapsedViews = buildDarkCollapsedViews(packageName);
        }
    }

    public Context getContext() {
        return this.context;
    }

    protected RemoteViewsBuilder setTextSize(RemoteViews remoteViews, int viewId, float size) {
        // Sizes are in dp, so they follow screen density but not the user's font scale; for
        // example 14 means 14 dp.
        remoteViews.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_DIP, size);
        return this;
    }

    protected RemoteViewsBuilder setTextColorRes(RemoteViews remoteViews, int viewId, int colorResId) {
        // The color resource is resolved through the stored context's Resources.
        remoteViews.setTextColor(viewId, this.context.getResources().getColor(colorResId));
        return this;
    }

    protected RemoteViewsBuilder setTextColor(RemoteViews remoteViews, int viewId, int color) {
        remoteViews.setTextColor(viewId, color);
        return this;
    }

    protected RemoteViewsBuilder setText(RemoteViews remoteViews, int viewId, CharSequence text) {
        remoteViews.setTextViewText(viewId, text);
        return this;
    }

    /**
     * Resolves the string through the passed context rather than the stored one.
     */
    protected RemoteViewsBuilder setTextRes(Context context, RemoteViews remoteViews, int viewId, int resId) {
        setText(remoteViews, viewId, context.getResources().getString(resId));
        return this;
    }

    protected RemoteViewsBuilder setOnClick(RemoteViews remoteViews, int viewId, Holder holder) {
        remoteViews.setOnClickPendingIntent(viewId, holder.getPendingIntent());
        return this;
    }

    protected RemoteViewsBuilder setImageUri(RemoteViews remoteViews, int viewId, Uri uri) {
        remoteViews.setImageViewUri(viewId, uri);
        return this;
    }

    protected RemoteViewsBuilder setImageResource(RemoteViews remoteViews, int viewId, int resourceId) {
        remoteViews.setImageViewResource(viewId, resourceId);
        return this;
    }

    protected RemoteViewsBuilder setImageBitmap(RemoteViews remoteViews, int viewId, Bitmap bitmap) {
        remoteViews.setImageViewBitmap(viewId, bitmap);
        return this;
    }

    public RemoteViews getExpandedViews() {
        return this.expandedViews;
    }

    public RemoteViews getCollapsedViews() {
        return this.collapsedViews;
    }
}
