/*
 * Builds a Notification from a caller-supplied builder by handing each style object to a renderer
 * chosen by the style's runtime type. The first call for a given class picks a renderer through
 * instanceof checks and caches it in a map, so later calls for that class skip the checks. The
 * three inner renderers share BaseStyleRenderer.build2, which sets the icon, title, content and
 * timestamp on the builder. Each renderer then adds its own styling and builds.
 */
package com.talvavan.lingjidashi.base.lib.utils.notification.render;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.talvavan.lingjidashi.base.lib.utils.keeplive.notification.BaseNotification;
import com.talvavan.lingjidashi.base.lib.utils.notify.style.BigTextNotification;
import com.talvavan.lingjidashi.base.lib.utils.keeplive.notification.CustomViewNotification;
import com.talvavan.lingjidashi.base.lib.utils.keeplive.notification.TitledNotification;
import com.talvavan.lingjidashi.base.lib.utils.notify.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.utils.notification.exception.IllegalityStyleException;

import java.util.HashMap;
import java.util.Map;

public class StyleRendererDispatcher implements StyleRenderer{
    private Context                         context;
    // renderers cached per style class
    private Map<Class<?>, StyleRenderer> handlers;

    public StyleRendererDispatcher(Context context) {
        this.context = context;
        this.handlers = new HashMap<>();
    }

    @Override
    public Notification render(NotificationCompat.Builder builder, BaseNotification style) {
        // The cache key is the exact runtime class, so two subclasses of the same style each get
        // their own entry.
        Class<?>      keyClass = style.getClass();
        StyleRenderer handler  = handlers.get(keyClass);
        if (handler != null) {
            return handler.render(builder, style);
        }

        // The checks run in this order, so a style that matches more than one type gets the first
        // matching renderer.
        if (style instanceof BigTextNotification) {
            handler = new BigTextRenderer();
        } else if (style instanceof TitledNotification) {
            handler = new NotificationStyleHandler();
        } else if (style instanceof CustomViewNotification) {
            handler = new CustomViewRenderer();
        }
        // No checked type matched, so the style cannot be rendered.
        if (handler == null) {
            throw new IllegalityStyleException();
        }
        // The map is a plain HashMap with no locking.
        handlers.put(keyClass, handler);
        return handler.render(builder, style);
    }

    private class NotificationStyleHandler extends BaseStyleRenderer {
        @Override
        public Notification render(NotificationCompat.Builder builder, BaseNotification style) {
            return build2(builder, (TitledNotification) style).build();
        }
    }

    private class BigTextRenderer extends BaseStyleRenderer {
        @Override
        public Notification render(NotificationCompat.Builder builder, BaseNotification style) {
            // The cast fails for any style that is not a BigTextNotification.
            BaseNotification          bigTextStyle = (BigTextNotification) style;
            NotificationCompat.Builder builder1    = build2(builder, bigTextStyle);
            // The style's content goes in both the collapsed text (from build2) and the expanded
            // big text.
            return new NotificationCompat.BigTextStyle(builder1).bigText(bigTextStyle.getContent()).build();
        }
    }

    private class CustomViewRenderer extends BaseStyleRenderer {

        @Override
        public Notification render(NotificationCompat.Builder builder, BaseNotification style) {
            CustomViewNotification customStyle = (CustomViewNotification) style;
            // The custom views are set on the builder before build2 adds the shared fields.
            builder.setCustomContentView(customStyle.getSmallCustomView().getView());
            builder.setCustomBigContentView(customStyle.getSmallCustomView().getBigView());
            return build2(builder, style).build();
        }
    }

    private abstract class BaseStyleRenderer implements StyleRenderer {
        NotificationCompat.Builder build2(NotificationCompat.Builder builder, BaseNotification style) {
            // The icon value must be an Integer resource id; any other type is rejected before the
            // builder is touched.
            ConfigHolder.Value<?> value = style.getSmallIcon().getIcon();
            if (!(value.getValue() instanceof Integer)) {
                throw new IllegalArgumentException("SmallIcon\u7c7b\u578b\u53ea\u80fd\u662f\u8d44\u6e90Id");
            }
            builder.setSmallIcon((Integer) value.getValue());
            builder.setContentTitle(style.getTitle());
            builder.setContentText(style.getContent());
            // The timestamp is taken at render time, not when the style was created.
            builder.setWhen(System.currentTimeMillis());
            return builder;
        }
    }
}
