/*
 * Receives push callbacks. Message payloads become a system notification through
 * PushNotificationHelper, the client id is stored in ConfigHolder, and notification callbacks are
 * ignored.
 */
package com.melvirex.bridge;

import com.lanvovo.dashi.push.PushListener;
import com.lanvovo.dashi.push.model.NotificationMsgModel;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;

public class PushListenerImpl implements PushListener {

    @Override
    public void onNotification(NotificationMsgModel model) {
    }

    @Override
    public void onMessage(String taskId, String messageId, String extras) {
        PushNotificationHelper.showNotification(taskId, messageId, extras);
    }

    @Override
    public void onClientId(String clientId) {
        //保存推送的cid
        ConfigHolder.getInstance().setClientId(clientId);

    }
}
