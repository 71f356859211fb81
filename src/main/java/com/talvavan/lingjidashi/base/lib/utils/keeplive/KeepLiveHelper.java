/*
 * Receives in-app notification-operation broadcasts and passes each one to the registered
 * callbacks. init builds the callback registry, installs the cancel handler and then registers the
 * receiver, so init must run before addInterceptor, which otherwise finds no registry. For each
 * broadcast, the receiver reads the operation type from the intent, and the registry hands the
 * intent to every callback that accepts that type.
 */
package com.talvavan.lingjidashi.base.lib.utils.keeplive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationOperation;
import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationRemoveType;

import java.util.ArrayList;

/**
 * @desc 辅助类,提供中转消息接收
 */
public class KeepLiveHelper {

    private Context context;

    KeepLiveHelper(Context context) {
        this.context = context;
    }

    /**
     * The registry must exist before the receiver can dispatch into it. CancelCallback is added
     * first, so it is tested before any callback added later.
     */
    public void init() {
        registry = new CallbackRegistry();
        registry.addInterceptor(new CancelCallback());
        register();
    }

    public void addInterceptor(callback callBack) {
        registry.addInterceptor(callBack);
    }

    private CallbackRegistry registry;

    private void register() {

        IntentFilter intent = new IntentFilter();
        intent.addAction("action_notification_operation");

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                if (intent == null) {
                    return;
                }
                // If the extra is absent, the type is null. Dispatch still runs, and
                // CancelCallback rejects null because it compares against CANCEL.
                NotificationOperation type = (NotificationOperation) intent.getSerializableExtra("extra_operation_type");
                registry.dispatch(type, intent);
            }
        };
        // Not exported on every Android version (below Android 13 through the app's own signature
        // permission), so this one only accepts broadcasts from the app itself.
        ContextCompat.registerReceiver(context, receiver, intent, ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    private class CallbackRegistry {

        private ArrayList<callback> callbacks;

        public CallbackRegistry() {
            callbacks = new ArrayList<>();
        }

        private void addInterceptor(callback cb) {
            this.callbacks.add(cb);
        }

        /**
         * Callbacks are tested in insertion order and none stops the loop, so every callback that
         * accepts the type handles the same intent.
         */
        public void dispatch(NotificationOperation type, Intent data) {
            for (callback cb : callbacks) {
                if (cb.accept(type)) {
                    cb.handle(data);
                }
            }
        }
    }

    /**
     * 移除某个通知
     */
    private class CancelCallback implements callback {

        @Override
        public boolean accept(NotificationOperation type) {
            return NotificationOperation.CANCEL == type;
        }

        @Override
        public void handle(Intent intent) {
            //点击关闭按钮处理
            int notificationId = intent.getIntExtra("extra_notification_id", 0);
            // Ids held in the option store are removed with the close-icon reason, and other ids
            // are only cancelled. Id 0 is the default when the extra is missing, and it is skipped
            // unless the store holds an option for it.
            if (NotificationManager.getInstance().getOptionStore().containsOption(notificationId)) {
                NotificationManager.getInstance().removeNotification(notificationId, NotificationRemoveType.CLICK_CLOSE_ICON);
            } else {
                if (notificationId != 0) {
                    NotificationManager.getInstance().cancelNotification(notificationId);
                }
            }
        }
    }


}
