/*
 * Runs a sticky started service driven by action strings. onStartCommand hands each intent to a
 * dispatcher, which runs the handlers whose action matches. The start action uses
 * extra_notification_id to look up a cached NotifyItem, builds its Notification through
 * NotifyManager and promotes the service to foreground. The stop actions demote it and either drop
 * that id or clear the whole cache. The NotifyManager singleton's cache must already hold the item
 * before the start action arrives.
 */
package com.talvavan.lingjidashi.base.lib.utils.notification.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.talvavan.lingjidashi.base.lib.utils.channel.NotifyManager;
import com.talvavan.lingjidashi.base.lib.utils.channel.NotifyItem;

import java.util.ArrayList;

/**
 * @className: ForegroundNotificationService
 * @description: 前台服务，后台保活使用
 */
public class ForegroundNotificationService extends Service {

    /**
     * Created with the service instance, since the inner handler classes call the service's
     * stopForeground, startForeground and stopSelf.
     */
    private final ActionDispatcher handlerManager = new ActionDispatcher();

    public ForegroundNotificationService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new plain Binder with no interface of its own, so a bound client gets
        // only the connection.
        return new Binder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart under START_STICKY can deliver a null intent, which dispatch ignores.
        handlerManager.dispatch(intent);

        // If we get killed, after returning from here, restart
        return START_STICKY;
    }

    private interface ActionHandler {
        boolean matches(Intent intent);

        void handle(Intent intent);
    }

    /**
     * 停止所有的通知，包括保活通知
     */
    private class StopAllHandler implements ActionHandler {

        @Override
        public boolean matches(Intent intent) {
            return "action_stop_all_keep_live".equals(intent.getAction());
        }

        @Override
        public void handle(Intent intent) {
            // Passing true also removes the foreground notification before the cache is emptied.
            stopForeground(true);

            // 停止所有的通知，包括保活通知
            NotifyManager.getInstance().getCache().clear();
        }
    }

    private class StopKeepLiveHandler implements ActionHandler {

        @Override
        public boolean matches(Intent intent) {
            return "action_stop_keep_live".equals(intent.getAction());
        }

        @Override
        public void handle(Intent intent) {
            int notificationId = intent.getIntExtra
                    ("extra_notification_id", 0);
            // A missing extra reads as 0, so such an intent does nothing here.
            if (notificationId != 0) {
                // 停止前台服务
                stopForeground(true);

                NotifyManager.getInstance().getCache().remove(notificationId);
            }
        }
    }

    private class StartKeepLiveHandler implements ActionHandler {

        @Override
        public boolean matches(Intent intent) {
            return "action_start_keep_live".equals(intent.getAction());
        }

        @Override
        public void handle(Intent intent) {
            int notificationId = intent.getIntExtra
                    ("extra_notification_id", 0);
            // An id of 0, as when the extra is absent, stops the whole service. An id with no
            // cached item is ignored.
            if (notificationId != 0) {
                NotifyItem notifyItem = NotifyManager.getInstance().getCache().getItem(notificationId);

                if (notifyItem != null) {
                    Notification notification = NotifyManager.getInstance().buildNotification(notifyItem);

                    if (Build.VERSION.SDK_INT >= 26) {
                        startForeground(notifyItem.getId(), notification);
                    } else {
                        startForeground(notifyItem.getId(), notification);
                    }
                }
            } else {
                // 退出
                stopSelf();
            }
        }
    }

    private class ActionDispatcher {

        private ArrayList<ActionHandler> handlers;

        /**
         * The add order sets the run order, but the three action strings differ, so at most one
         * handler matches an intent.
         */
        public ActionDispatcher() {
            handlers = new ArrayList<>();

            handlers.add(new StopAllHandler());
            handlers.add(new StopKeepLiveHandler());
            handlers.add(new StartKeepLiveHandler());

        }

        public void dispatch(Intent intent) {
            if (intent != null) {
                // 根据action交给对应的处理器
                for (ActionHandler actionHandler : handlers) {
                    // Every matching handler runs, not just the first one found.
                    if (actionHandler.matches(intent)) {
                        actionHandler.handle(intent);
                    }
                }
            }
        }
    }
}
