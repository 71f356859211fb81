/*
 * Receives the notification-operation broadcast, reads the operation type from its extras, and
 * passes the intent to every registered handler whose matches() accepts that type. register() must
 * run before addHandler or addOperator, because it creates the dispatcher they add to. It installs
 * the built-in cancel handler first, then registers a non-exported receiver, so broadcasts from
 * other apps are not delivered.
 */
package com.talvavan.lingjidashi.base.lib.utils.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationOperation;
import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationRemoveType;

import java.io.Serializable;
import java.util.ArrayList;

public class NotificationReceiver {
    private Context context;
    private ActionDispatcher dispatcher;

    NotificationReceiver(Context context) {
        this.context = context;
    }

    private void registerActionReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(NotifyConstants.ActionConstants.NOTIFICATION_OPERATION);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (null == intent) {
                    return;
                }

                Serializable operationExtra = intent.getSerializableExtra(
                        NotifyConstants.ExtraConstants.OPERATION_TYPE);
                // A missing or non-enum extra becomes null; CancelHandler never matches null,
                // while an operator decides for itself whether null is supported.
                NotificationOperation notificationOperation = operationExtra instanceof NotificationOperation
                        ? (NotificationOperation) operationExtra : null;

                dispatcher.dispatch(notificationOperation, intent);
            }
        };
        // Registered on the context given to the constructor.
        ContextCompat.registerReceiver(context, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void register() {
        // Each call makes a new dispatcher holding only the cancel handler and registers another
        // receiver, so handlers added before a repeated call are dropped.
        dispatcher = new ActionDispatcher();
        dispatcher.addHandler(new CancelHandler());

        registerActionReceiver();
    }

    /**
     * Before register() the dispatcher is null, so this throws NullPointerException.
     */
    public void addHandler(ActionHandler handler) {
        dispatcher.addHandler(handler);
    }

    /** An operator takes the broadcasts of the operations it supports. */
    public void addOperator(final NotificationOperator operator) {
        // Adapts the operator to ActionHandler so it joins the same dispatch loop.
        addHandler(new ActionHandler() {
            @Override
            public boolean matches(NotificationOperation operation) {
                return operator.isSupported(operation);
            }

            @Override
            public void handle(Intent intent) {
                operator.handle(intent);
            }
        });
    }

    /**
     * Handlers run in the order added, and every match runs, not just the first; with the default
     * registration, onReceive and these handlers run on the main thread.
     */
    private class ActionDispatcher {
        private ArrayList<ActionHandler> handlers;

        public ActionDispatcher() {
            this.handlers = new ArrayList<>();
        }

        private void addHandler(ActionHandler handler) {
            this.handlers.add(handler);
        }

        public void dispatch(NotificationOperation operation, Intent intent) {
            for (ActionHandler handler : this.handlers) {
                if (handler.matches(operation)) {
                    handler.handle(intent);
                }
            }
        }
    }

    private class CancelHandler implements ActionHandler {
        @Override
        public boolean matches(NotificationOperation operation) {
            return NotificationOperation.CANCEL == operation;
        }

        @Override
        public void handle(Intent intent) {
            // A missing id reads as 0.
            int notificationId = intent.getIntExtra(NotifyConstants.ExtraConstants.NOTIFICATION_ID, 0);
            // Cached notifications are removed through the manager, any other valid id is just cancelled
            if (NotifyManager.getInstance().getCache().contains(notificationId)) {
                NotifyManager.getInstance().removeNotification(notificationId,
                        NotificationRemoveType.CLICK_CLOSE_ICON);
            } else if (0 != notificationId) {
                NotifyManager.getInstance().cancelNotification(notificationId);
            }
        }
    }
}
