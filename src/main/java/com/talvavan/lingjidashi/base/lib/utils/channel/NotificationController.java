/*
 * Builds, posts and cancels notifications, and runs keep-live notifications by sending start and
 * stop intents to ForegroundNotificationService. Keep-live items are stored in the shared
 * KeepLiveCache by id before the service is started, and each start or stop is reported to
 * listeners registered per notification id. observeNotifications wraps that listener registry in
 * an RxJava Observable that emits a NotificationSettings on each change. Notifications are posted
 * and cancelled with the app's package name as tag, and channel and importance handling differ on
 * API 26 and above.
 */
package com.talvavan.lingjidashi.base.lib.utils.channel;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.talvavan.lingjidashi.base.lib.utils.channel.notification.NotificationConfig;
import com.talvavan.lingjidashi.base.lib.utils.channel.convert.Converter;
import com.talvavan.lingjidashi.base.lib.utils.channel.convert.ImportanceLevelConverter;
import com.talvavan.lingjidashi.base.lib.utils.channel.convert.ImportancePriorityConverter;
import com.talvavan.lingjidashi.base.lib.utils.channel.settings.NotificationSettings;
import com.talvavan.lingjidashi.base.lib.utils.channel.style.NotificationStyle;
import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationImportance;
import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationRemoveType;
import com.talvavan.lingjidashi.base.lib.utils.notification.service.ForegroundNotificationService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This class is responsible for building, showing, and removing notifications.
 */
public class NotificationController implements NotificationApi {
    private Context context;
    private final NotificationManager notificationManager;
    /**
     * Maps NotificationImportance to a channel importance on API 26 and above or to a builder
     * priority below it; the constructor picks the converter, and buildNotification uses it in the
     * matching branch.
     */
    private final Converter<NotificationImportance, Integer> importanceLevels;

    private final NotificationReceiver receiver;

    private final NotificationStyle style;
    /**
     * Listeners keyed by notification id; each list is a CopyOnWriteArrayList, so notifyListeners
     * iterates a snapshot while subscriptions add or remove entries.
     */
    private ConcurrentHashMap<Integer, List<KeepLiveListener>> listeners;
    private KeepLiveCache keepLiveCache;

    /**
     * The receiver is registered here for the life of the controller, and operators added later
     * through addNotificationOperator go to this same receiver.
     */
    NotificationController(Context context, KeepLiveCache keepLiveCache) {
        this.context = context;
        this.keepLiveCache = keepLiveCache;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        style = new NotificationStyle(this.context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            importanceLevels = new ImportanceLevelConverter();
        } else {
            importanceLevels = new ImportancePriorityConverter();
        }
        receiver = new NotificationReceiver(context);
        receiver.register();
        listeners = new ConcurrentHashMap<>();
    }

    /**
     * Caches the item under its id, then starts the foreground service with only the id as an
     * extra. Listeners get isDelete false and a null remove type. If starting the service throws,
     * the exception is swallowed, listeners are not told, and the item stays cached.
     */
    @Override
    public void startKeepLive(NotifyItem notifyItem) {
        final int notificationId = notifyItem.getId();
        Intent intent = new Intent(context, ForegroundNotificationService.class);
        intent.setAction("action_start_keep_live");
        intent.putExtra("extra_notification_id", notificationId);
        keepLiveCache.putKeepLive(notificationId, notifyItem);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
            notifyListeners(notificationId, false, null);
        } catch (Exception ignored) {

        }
    }

    /**
     * 显示提醒
     *
     * @param notifyItem 通知实体
     */
    @Override
    public void showNotification(NotifyItem notifyItem) {
        int id = notifyItem.getId();
        // Id 0 is rejected before anything is built, so no channel is created for it.
        if (id == 0) {
            throw new IllegalArgumentException("NotificationId不能为0");
        }
        // The package name is the tag; cancelNotification passes the same tag, so a notification
        // posted here can be cancelled there by its id.
        notificationManager.notify(context.getPackageName(), id, buildNotification(notifyItem));
    }

    /**
     * Sends the stop intent for one id and reports it to listeners as deleted with the given
     * remove type. As in startKeepLive, a failed start is swallowed without notifying, and the
     * cache is not touched here.
     */
    @Override
    public void stopKeepLive(int id, NotificationRemoveType removeType) {
        Intent intent = new Intent(context, ForegroundNotificationService.class);
        intent.setAction("action_stop_keep_live");
        intent.putExtra("extra_notification_id", id);
        try {
            context.startService(intent);
            notifyListeners(id, true, removeType);
        } catch (Exception ignored) {

        }
    }

    /**
     * Goes through the keep-live stop path rather than NotificationManager, so listeners see
     * APP_SELF_REMOVE; cancelNotification is the direct cancel.
     */
    @Override
    public void removeNotification(int id) {
        stopKeepLive(id, NotificationRemoveType.APP_SELF_REMOVE);
    }

    /**
     * Builds a notification with the specified data.
     */
    @Override
    public Notification buildNotification(NotifyItem notifyItem) {
        NotificationConfig builderConfig = notifyItem.getConfig();
        final NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created on every build from the item's channel id, name and converted
            // importance.
            NotificationChannel channel = new NotificationChannel(notifyItem.getChannelId(), notifyItem.getChannelName(), importanceLevels.convert(notifyItem.getChannelImportance()));
            notificationManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(context, notifyItem.getChannelId());
        } else {
            builder = new NotificationCompat.Builder(context);
            // Below API 26 there are no channels, so the same importance becomes a builder
            // priority.
            builder.setPriority(importanceLevels.convert(notifyItem.getChannelImportance()));
        }
        applyDefaults(builder, notifyItem);
        if (notifyItem.getPendingIntent() != null) {
            builder.setContentIntent(notifyItem.getPendingIntent().getPendingIntent());
        }
        builder.setAutoCancel(true);
        builder.setOngoing(true);
        // The style receives the builder with defaults, content intent and flags already set,
        // together with the item's config.
        return style.createNotification(builder, builderConfig);
    }

    /**
     * Picks the settings screen by API level: the app notification screen with the standard
     * package extra on 26 and above, the same action with app_package and app_uid extras on 21 to
     * 25, and the app details screen below 21. FLAG_ACTIVITY_NEW_TASK is needed because the
     * context may not be an Activity.
     */
    @Override
    public void openNotificationSettings() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void cancelNotification(int id) {
        if (notificationManager != null) {
            notificationManager.cancel(context.getPackageName(), id);
        }
    }

    /**
     * Stops every keep-live notification with one intent, then reports each id from keepLiveCache
     * as deleted with APP_SELF_REMOVE. An empty cache returns without notifying; an exception from
     * starting the service is swallowed and no listener is told.
     */
    @Override
    public void stopAllKeepLive() {
        Intent intent = new Intent(context, ForegroundNotificationService.class);
        intent.setAction("action_stop_all_keep_live");
        try {
            context.startService(intent);
            final List<Integer> integerList = keepLiveCache.getKeepLiveIds();
            if (integerList.isEmpty()) {
                return;
            }
            for (Integer integer : integerList) {
                notifyListeners(integer, true, NotificationRemoveType.APP_SELF_REMOVE);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Uses NotificationManager on API 24 and above, and on 19 to 23 asks AppOpsManager through
     * reflection whether the post-notification op is MODE_ALLOWED. Any reflection failure, and any
     * level below 19, falls through to true.
     */
    @Override
    public boolean areNotificationsEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return notificationManager.areNotificationsEnabled();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass;
            // AppOpsManager.checkOpNoThrow and OP_POST_NOTIFICATION are hidden, so they are reached by reflection
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // OP_POST_NOTIFICATION is static, so the object passed to get is ignored.
                Integer value = (Integer) opPostNotificationValue.get(Integer.class);
                return (Integer) checkOpNoThrowMethod.invoke(appOps, value, uid, (Object) pkg) == AppOpsManager.MODE_ALLOWED;
            } catch (NoSuchMethodException | NoSuchFieldException | InvocationTargetException |
                     IllegalAccessException | RuntimeException | ClassNotFoundException ignored) {
            }
        }
        return true;
    }

    @Override
    public void addNotificationOperator(NotificationOperator operator) {
        receiver.addOperator(operator);
    }

    /**
     * Each subscription registers its own listener for notificationId and unregisters it when
     * disposed, so events reach it only between subscribe and dispose; earlier changes are not
     * replayed.
     */
    @Override
    public Observable<NotificationSettings> observeNotifications(int notificationId) {
        // This one list is shared by every subscription to the returned Observable. Each subscribe
        // appends to it, and each subscription's teardown removes its own entry.
        List<KeepLiveListener> listenerList = new ArrayList<>();
        return Observable.create(new ObservableOnSubscribe<NotificationSettings>() {
            @Override
            public void subscribe(ObservableEmitter<NotificationSettings> emitter) throws Exception {
                // Every change for this id is pushed to this subscriber as a NotificationSettings,
                // ongoing while the notification is kept live (a notification never posted is not).
                final KeepLiveListener keepLiveListener = (id, isDelete, removeType) -> emitter.onNext(new NotificationSettings(id, keepLiveCache.contains(id), removeType));
                listenerList.add(keepLiveListener);
                addListener(notificationId, keepLiveListener);
                emitter.setCancellable(() -> {
                    listenerList.remove(keepLiveListener);
                    removeListener(notificationId, keepLiveListener);
                });
            }
        }).doOnDispose(new Action() {
            // The listener added in subscribe is unregistered by that subscription's cancellable
            @Override
            public void run() throws Exception {
            }
        });
    }

    /**
     * Creates the id's list on first use and puts it back into the map after adding.
     */
    private void addListener(int notificationId, KeepLiveListener listener) {
        List<KeepLiveListener> keepLiveListenerList = listeners.get(notificationId);
        if (keepLiveListenerList == null) {
            keepLiveListenerList = new CopyOnWriteArrayList<>();
        }
        keepLiveListenerList.add(listener);
        listeners.put(notificationId, keepLiveListenerList);
    }

    /**
     * Empty lists stay in the map; a missing id or an absent listener makes this a no-op.
     */
    private void removeListener(int notificationId, KeepLiveListener listener) {
        List<KeepLiveListener> keepLiveListenerList = listeners.get(notificationId);
        if (keepLiveListenerList != null && keepLiveListenerList.size() > 0) {
            keepLiveListenerList.remove(listener);
        }
    }

    /**
     * Calls listeners synchronously on the calling thread, in registration order; with none
     * registered for the id, the event is dropped.
     */
    private void notifyListeners(int id, boolean isDelete, NotificationRemoveType removeType) {
        List<KeepLiveListener> keepLiveListenerList = listeners.get(id);
        if (keepLiveListenerList != null && keepLiveListenerList.size() > 0) {
            for (KeepLiveListener keepLiveListener : keepLiveListenerList) {
                keepLiveListener.onNotificationChanged(id, isDelete, removeType);
            }
        }
    }

    /**
     * Builds a bit mask from the item's flags and passes it to setDefaults, replacing any earlier
     * defaults. Example: sound and vibrate set gives DEFAULT_SOUND | DEFAULT_VIBRATE = 1 | 2 = 3.
     */
    private NotificationCompat.Builder applyDefaults(NotificationCompat.Builder builder, NotifyItem notifyItem) {
        int defaults = 0;
        if (notifyItem.isSilent()) {
            defaults |= 32;
        }
        if (notifyItem.isSound()) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (notifyItem.isVibrate()) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (notifyItem.isLights()) {
            defaults |= Notification.DEFAULT_LIGHTS;
        }
        builder.setDefaults(defaults);
        return builder;
    }

    /**
     * Receives start events (isDelete false, null remove type) and stop events (isDelete true) for
     * one id.
     */
    private interface KeepLiveListener {
        void onNotificationChanged(int notificationId, boolean isDelete, NotificationRemoveType removeType);
    }
}
