/*
 * Abstract base for building a notification's custom RemoteViews. Subclasses use the chainable
 * protected helpers to fill text, colors, images and click actions into a RemoteViews. config()
 * asks the shared theme resolver for the current theme and stores one full-size and one compact
 * view from the matching factory methods. lightView() and darkView() return null until config()
 * has run.
 */
package com.talvavan.lingjidashi.base.lib.utils.keeplive;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.TypedValue;
import android.widget.RemoteViews;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationTheme;

public abstract class BaseNotification implements com.talvavan.lingjidashi.base.lib.utils.keeplive.style.NotificationViewFactory {

    private Context context;
    private RemoteViews lightView;
    private RemoteViews darkView;
    /**
     * Singleton taken once in the constructor; it is consulted only in config(), so the theme is
     * resolved again on each config() call.
     */
    private final com.talvavan.lingjidashi.base.lib.utils.keeplive.notification.NotificationThemeResolver resolver;

    public BaseNotification(Context context) {
        this.context = context;
        this.resolver = com.talvavan.lingjidashi.base.lib.utils.keeplive.notification.NotificationThemeResolver.getInstance();
    }

    /**
     * COMPLEX_UNIT_DIP makes the size density-independent pixels rather than scaled pixels, so it
     * does not follow the user's font-scale setting.
     */
    protected BaseNotification setTextSize(final RemoteViews remoteViews, int id, final float size) {
        remoteViews.setTextViewTextSize(id, TypedValue.COMPLEX_UNIT_DIP, size);
        return this;
    }

    protected BaseNotification setTextColorRes(RemoteViews remoteViews, int id, @ColorRes int colorRes) {
        // The color resource is resolved through the context stored at construction, not through
        // the RemoteViews' own package.
        remoteViews.setTextColor(id, context.getResources().getColor(colorRes));
        return this;
    }

    protected BaseNotification setTextColor(RemoteViews remoteViews, int id, @ColorInt int color) {
        remoteViews.setTextColor(id, color);
        return this;
    }

    protected BaseNotification setText(RemoteViews remoteViews, int id, CharSequence text) {
        remoteViews.setTextViewText(id, text);
        return this;
    }

    /**
     * Resolves the string through the context passed in, not the stored one, then delegates to
     * setText.
     */
    protected BaseNotification setTextRes(Context context, RemoteViews remoteViews, int id, @StringRes int textRes) {
        String content = context.getResources().getString(textRes);
        setText(remoteViews, id, content);
        return this;
    }

    /**
     * action must be non-null; its PendingIntent fires when the view with this id is tapped.
     */
    protected BaseNotification setOnClick(RemoteViews remoteViews, int id, NotificationIntent action) {
        remoteViews.setOnClickPendingIntent(id, action.getPendingIntent());
        return this;
    }

    protected BaseNotification setImageUri(RemoteViews remoteViews, int id, Uri imageUri) {
        remoteViews.setImageViewUri(id, imageUri);
        return this;
    }

    protected BaseNotification setImageRes(RemoteViews remoteViews, int id, @DrawableRes int imageRes) {
        remoteViews.setImageViewResource(id, imageRes);
        return this;
    }

    protected BaseNotification setImageBitmap(RemoteViews remoteViews, int id, Bitmap bitmap) {
        remoteViews.setImageViewBitmap(id, bitmap);
        return this;
    }

    /**
     * Any theme other than LIGHT, null included, takes the dark branch. Despite their names,
     * lightView ends up holding the full-size view and darkView the compact view of whichever
     * theme was resolved.
     */
    protected void config() {
        String packageName = context.getPackageName();
        NotificationTheme notificationTheme = resolver.resolveTheme();
        if (NotificationTheme.LIGHT == notificationTheme) {
            lightView = createLightView(packageName);
            darkView = createLightCompactView(packageName);
        } else {
            lightView = createDarkView(packageName);
            darkView = createDarkCompactView(packageName);
        }
    }

    /**
     * Null until config() has been called.
     */
    public RemoteViews lightView() {
        return lightView;
    }

    public RemoteViews darkView() {
        return darkView;
    }

    public Context getContext() {
        return context;
    }
}
