/*
 * Turns a NotificationConfig into an Android Notification by choosing a style from the config's
 * runtime type: big-text for CustomNotificationConfig, plain for NotificationItem, custom views
 * for CustomLayoutItem. Every style first fills icon, title, text and timestamp through the shared
 * applyCommon step, then builds. Chosen styles are cached per concrete config class, so later
 * configs of the same class skip the type checks.
 */
package com.talvavan.lingjidashi.base.lib.utils.notification.builder;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.talvavan.lingjidashi.base.lib.utils.channel.notification.CustomLayoutItem;
import com.talvavan.lingjidashi.base.lib.utils.channel.notification.CustomNotificationConfig;
import com.talvavan.lingjidashi.base.lib.utils.channel.notification.NotificationConfig;
import com.talvavan.lingjidashi.base.lib.utils.channel.notification.NotificationItem;
import com.talvavan.lingjidashi.base.lib.utils.channel.NotifyData;
import com.talvavan.lingjidashi.base.lib.utils.notification.exception.IllegalityStyleException;

import java.util.HashMap;
import java.util.Map;

public class NotificationBuilder implements NotificationBuilderContract {
    private Context context;

    public NotificationBuilder(Context context) {
        this.context = context;
        // The style cache is created here even though its field is declared further down.
        this.styles = new HashMap<>();
    }

    // One style instance is cached per config class.
    private Map<Class<?>, BaseStyle> styles;

    @Override
    public Notification createNotification(NotificationCompat.Builder builder, NotificationConfig config) {
        // The cache is keyed by the exact runtime class, so each subclass of a handled type gets
        // its own entry after its first instanceof match.
        Class<?> configClass = config.getClass();
        BaseStyle style = styles.get(configClass);
        if (style != null) {
            return style.createNotification(builder, config);
        }
        // The first matching check wins, so a config that is an instance of more than one listed
        // type gets the earlier style.
        if (config instanceof CustomNotificationConfig) {
            style = new BigTextStyle();
        } else if (config instanceof NotificationItem) {
            style = new DefaultStyle();
        } else if (config instanceof CustomLayoutItem) {
            style = new CustomViewStyle();
        }
        // Configs matching none of the types throw here and leave nothing in the cache.
        if (style == null) {
            throw new IllegalityStyleException();
        }
        styles.put(configClass, style);
        return style.createNotification(builder, config);
    }


    private abstract class BaseStyle implements NotificationBuilderContract {
        /**
         * Shared setup applied before each build; it returns the same builder so callers can chain
         * on it.
         */
        NotificationCompat.Builder applyCommon(NotificationCompat.Builder builder, NotificationConfig config) {
            NotifyData.ValueHolder<?> iconHolder = config.getData().getHolder();
            // The small icon must be an Integer drawable resource id; any other value type is
            // rejected with IllegalArgumentException before the builder is touched.
            if (!(iconHolder.getValue() instanceof Integer)) {
                throw new IllegalArgumentException("SmallIcon类型只能是资源Id");
            }
            builder.setSmallIcon((Integer) iconHolder.getValue());
            builder.setContentTitle(config.getTitle());
            builder.setContentText(config.getText());
            // The timestamp is taken at build time, not from the config.
            builder.setWhen(System.currentTimeMillis());
            return builder;
        }
    }

    private class DefaultStyle extends BaseStyle {
        @Override
        public Notification createNotification(NotificationCompat.Builder builder, NotificationConfig config) {
            return applyCommon(builder, (NotificationItem) config).build();
        }
    }

    private class BigTextStyle extends BaseStyle {
        @Override
        public Notification createNotification(NotificationCompat.Builder builder, NotificationConfig config) {
            CustomNotificationConfig bigText = (CustomNotificationConfig) config;
            NotificationCompat.Builder build = applyCommon(builder, bigText);
            // The expanded text repeats the content text, letting the full string show when
            // expanded while the collapsed view may truncate it.
            return new NotificationCompat.BigTextStyle(build).bigText(bigText.getText()).build();
        }
    }

    private class CustomViewStyle extends BaseStyle {
        @Override
        public Notification createNotification(NotificationCompat.Builder builder, NotificationConfig config) {

            CustomLayoutItem item = (CustomLayoutItem) config;
            // The custom views are set on the builder before the common fields, and both come from
            // the item's RemoteViewsBuilder.
            builder.setCustomContentView(item.getLayout().getCollapsedViews());
            builder.setCustomBigContentView(item.getLayout().getExpandedViews());
            return applyCommon(builder, config).build();
        }
    }
}
