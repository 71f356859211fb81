/*
 * Builds notifications from NotificationOption values and runs keep-live by sending start and stop
 * action intents to ForegroundNotificationService. startKeepLive stores the option in the shared
 * NotificationOptionStore under its id before sending the start intent, and stopAllKeepLive reads
 * ids back from that store. After a start or stop intent is sent, the per-id RemoveListener lists
 * in the listeners map are notified synchronously. observeRemovals wraps that listener mechanism
 * as an RxJava Observable that registers on subscribe and unregisters on dispose. Interceptors are
 * handed straight to the NotificationChannelHelper.
 */
package com.talvavan.lingjidashi.base.lib.utils.keeplive;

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

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.talvavan.lingjidashi.base.lib.utils.keeplive.event.NotificationRemoveEvent;
import com.talvavan.lingjidashi.base.lib.utils.notification.priority.Converter;
import com.talvavan.lingjidashi.base.lib.utils.notification.priority.ImportanceToPriority;
import com.talvavan.lingjidashi.base.lib.utils.notification.priority.ImportanceToScore;
import com.talvavan.lingjidashi.base.lib.utils.notification.render.StyleRendererDispatcher;
import com.talvavan.lingjidashi.base.lib.utils.keeplive.notification.BaseNotification;
import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationImportance;
import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationRemoveType;
import com.talvavan.lingjidashi.base.lib.utils.notification.service.ForegroundNotificationService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class NotificationHelper implements NotificationFacade {

    /**
     * Used to get system services, to supply the package-name tag, to start the settings activity
     * and to send intents to the service.
     */
    private Context context;
    @NonNull
    private final NotificationManager notificationManager;
    @NonNull
    private final StyleRendererDispatcher styleRendererDispatcher;
    /**
     * Turns a NotificationImportance into a channel importance on Android O and later, or into a
     * builder priority before that. The constructor picks the implementation by SDK level.
     */
    @NonNull
    private final Converter<NotificationImportance, Integer> importanceLevels;
    private final NotificationChannelHelper channelHelper;
    private NotificationOptionStore optionStore;
    // 移除通知或通知栏事件监听集合
    private ConcurrentHashMap<Integer, List<RemoveListener>> listeners;

    /**
     * Resolves the NotificationManager, picks the importance converter and initializes the channel
     * helper's channels here, so all of them are ready before any other method runs. The
     * optionStore passed in is held by reference and shared with the caller.
     */
    NotificationHelper(@NonNull Context context, NotificationOptionStore optionStore) {
        this.context = context;
        this.optionStore = optionStore;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        styleRendererDispatcher = new StyleRendererDispatcher(this.context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            importanceLevels = new ImportanceToPriority();
        } else {
            importanceLevels = new ImportanceToScore();
        }
        channelHelper = new NotificationChannelHelper(context);
        channelHelper.initChannels();
        listeners = new ConcurrentHashMap<>();
    }

    /**
     * Creates a CopyOnWriteArrayList for an id on first use and then appends to it. The same
     * listener added twice is held twice and will be called twice.
     */
    private void addListener(int notificationId, RemoveListener stateChangeListener) {
        List<RemoveListener> removeListeners = listeners.get(notificationId);
        if (removeListeners == null) {
            removeListeners = new CopyOnWriteArrayList<>();
        }
        removeListeners.add(stateChangeListener);
        listeners.put(notificationId, removeListeners);
    }

    /**
     * Removes one matching occurrence. The list for the id stays in the map even when it becomes
     * empty, and an unknown id is ignored.
     */
    private void removeListener(int notificationId, RemoveListener stateChangeListener) {
        List<RemoveListener> removeListeners = listeners.get(notificationId);
        if (removeListeners != null && removeListeners.size() > 0) {
            removeListeners.remove(stateChangeListener);
        }
    }

    /**
     * Calls each listener on the caller's thread. Because the list is copy-on-write, the loop
     * walks a snapshot, so listeners added or removed during the callbacks do not change the
     * current pass.
     */
    private void notifyListeners(int notificationId, boolean stop, NotificationRemoveType stopType) {
        List<RemoveListener> removeListeners = listeners.get(notificationId);
        if (removeListeners != null && removeListeners.size() > 0) {
            for (RemoveListener listener : removeListeners) {
                listener.onRemove(notificationId, stop, stopType);
            }
        }
    }

    /**
     * Merges the three flags into one defaults mask. With sound and lights on and vibration off,
     * the mask is DEFAULT_SOUND | DEFAULT_LIGHTS. With all three off it is 0, which clears any
     * defaults. Priority is only raised here and never lowered, so before Android O a
     * high-priority option overrides the priority that was set from importance.
     */
    private NotificationCompat.Builder applyDefaults(@NonNull NotificationCompat.Builder builder,
                                                     @NonNull NotificationOption option) {
        int defaults = 0;
        if (option.isHighPriority()) {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }
        defaults |= (option.isSoundEnabled() ? Notification.DEFAULT_SOUND : 0);
        defaults |= (option.isVibrationEnabled() ? Notification.DEFAULT_VIBRATE : 0);
        defaults |= (option.isLightsEnabled() ? Notification.DEFAULT_LIGHTS : 0);
        builder.setDefaults(defaults);
        return builder;
    }

    @Override
    public Notification createNotification(@NonNull NotificationOption option) {
        NotificationCompat.Builder builder = null;
        BaseNotification baseStyle = option.getBaseNotification();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel =
                    new NotificationChannel(option.getChannelId(),
                            option.getChannelName(),
                            importanceLevels.convert(option.getImportance()));
            notificationManager.createNotificationChannel(channel);

            builder = new NotificationCompat.Builder(context, option.getChannelId());
        } else {
            builder = new NotificationCompat.Builder(context);
            builder.setPriority(importanceLevels.convert(option.getImportance()));
        }
        applyDefaults(builder, option);
        // A null content intent leaves the notification with no tap action.
        if (option.getContentIntent() != null) {
            builder.setContentIntent(option.getContentIntent().getPendingIntent());
        }
        builder.setAutoCancel(true);
        builder.setOngoing(true);
        return styleRendererDispatcher.build(builder, baseStyle);
    }

    @Override
    public void openNotificationSettings() {
        Intent localIntent = new Intent();
        //直接跳转到应用通知设置的代码：
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            localIntent.putExtra("app_package", context.getPackageName());
            localIntent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK is required when an activity is started from a context that is not an Activity,
        // such as an application or service context.
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(localIntent);
    }

    @Override
    public void cancelNotification(int notificationId) {
        if (notificationManager != null) {
            notificationManager.cancel(context.getPackageName(), notificationId);
        }
    }

    @Override
    public void stopAllKeepLive() {
        Intent intent = new Intent(context, ForegroundNotificationService.class);
        intent.setAction("action_stop_all_keep_live");
        try {
            context.startService(intent);
            List<Integer> ids = optionStore.getIds();
            if (ids.isEmpty()) {
                return;
            }
            for (Integer id : ids) {
                notifyListeners(id, true, NotificationRemoveType.APP_SELF_REMOVE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void startKeepLive(NotificationOption option) {
        int notificationId = option.getNotificationId();
        Intent intent = new Intent(context, ForegroundNotificationService.class);
        intent.setAction("action_start_keep_live");
        intent.putExtra("extra_notification_id", notificationId);
        // Stored before the intent is sent, so the option is already in the store when the start
        // request goes out. Starting an id that is already stored replaces its option.
        optionStore.putOption(notificationId, option);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
            // Listeners get stop=false and a null type to mark a start, so listener code must
            // accept a null type.
            notifyListeners(notificationId, false, null);
        } catch (Exception e) {
            // The service never started, so its option is not kept.
            optionStore.removeOption(notificationId);
            throw e;
        }
    }

    @Override
    public void addInterceptor(NotificationController controller) {
        channelHelper.addInterceptor(controller);
    }

    @Override
    public void stopKeepLive(int notificationId, NotificationRemoveType type) {
        Intent intent = new Intent(context, ForegroundNotificationService.class);
        intent.setAction("action_stop_keep_live");
        intent.putExtra("extra_notification_id", notificationId);
        try {
            context.startService(intent);
            notifyListeners(notificationId, true, type);
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public boolean areNotificationsEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return notificationManager.areNotificationsEnabled();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // The field is static, so the object passed to get is ignored.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value,
                        uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException |
                    RuntimeException | ClassNotFoundException e) {
                return true;
            }
        }
        return true;
    }

    @Override
    public void removeNotification(int notificationId) {
        // Same as stopKeepLive with APP_SELF_REMOVE, so listeners also receive stop=true.
        this.stopKeepLive(notificationId, NotificationRemoveType.APP_SELF_REMOVE);
    }

    /**
     * Implemented only by the listener created in observeRemovals. isStop is true for stop calls
     * and false for starts.
     */
    private interface RemoveListener {
        /**
         * @param isStop 是否被程序停止
         * @param type   通知栏移除类型
         */
        void onRemove(int notificationId, boolean isStop, NotificationRemoveType type);
    }

    @Override
    public Observable<NotificationRemoveEvent> observeRemovals(final int notificationId) {
        return Observable.defer(new Callable<ObservableSource<NotificationRemoveEvent>>() {
            @Override
            public ObservableSource<NotificationRemoveEvent> call() {
                final List<RemoveListener> list = new ArrayList();
                return Observable.create(new ObservableOnSubscribe<NotificationRemoveEvent>() {
                    @Override
                    public void subscribe(ObservableEmitter<NotificationRemoveEvent> emitter) throws Exception {
                        RemoveListener listener = new RemoveListener() {
                            @Override
                            public void onRemove(int notificationId, boolean isStop, NotificationRemoveType type) {
                                emitter.onNext(new NotificationRemoveEvent(notificationId, isStop, type));
                            }
                        };
                        list.add(listener);
                        NotificationHelper.this.addListener(notificationId, listener);
                    }
                }).doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        // The list holds at most the one listener made in subscribe. If dispose
                        // runs before subscribe has added it, nothing is removed.
                        if (!list.isEmpty() && list.get(0) != null) {
                            NotificationHelper.this.removeListener(notificationId, (RemoveListener) list.get(0));
                            list.clear();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void stopAllKeepLiveIds(NotificationOption option) {
        int notificationId = option.getNotificationId();
        if (notificationId == 0) {
            throw new IllegalArgumentException("NotificationId不能为0");
        }
        notificationManager.notify(context.getPackageName(), notificationId, createNotification(option));
    }
}
