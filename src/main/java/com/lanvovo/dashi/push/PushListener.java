/*
 * Callbacks the push intent service makes for notifications, decoded data messages and client ids.
 */
package com.lanvovo.dashi.push;

import com.lanvovo.dashi.push.model.NotificationMsgModel;

public interface PushListener {
    void onNotification(NotificationMsgModel notificationMsgModel);
    void onMessage(String taskId, String messageId, String payload);
    void onClientId(String clientId);
}
