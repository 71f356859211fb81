/*
 * String keys for intent actions and extras in the notification code; the operation action plus
 * the operation-type, id, action and content extras link Holder's broadcasts to
 * NotificationReceiver.
 */
package com.talvavan.lingjidashi.base.lib.utils.channel;

public interface NotifyConstants {
    interface ActionConstants {
        String STOP_ALL_KEEP_LIVE = "action_stop_all_keep_live";
        String STOP_KEEP_LIVE = "action_stop_keep_live";
        String START_KEEP_LIVE = "action_start_keep_live";

        String NOTIFICATION_OPERATION = "action_notification_operation";
    }

    interface ExtraConstants {
        String OPERATION_TYPE = "extra_operation_type";
        String NOTIFICATION_ID = "extra_notification_id";
    }

    interface KeyConstants {
        String ACTION = "key_action";
        String CONTENT = "key_content";
    }
}
