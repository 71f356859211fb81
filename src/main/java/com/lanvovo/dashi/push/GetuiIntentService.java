/*
 * Receives push SDK callbacks and passes them to the listener kept in the shared PushHelper
 * singleton. Notification arrivals and data messages reach the listener only when one has been
 * registered. Each arrival or click is acknowledged to the SDK with a PushFeedbackCodes value and
 * the message's task and message ids. Client ids go to the same listener, while online state,
 * command result and service pid callbacks do nothing.
 */
package com.lanvovo.dashi.push;

import android.content.Context;

import com.lanvovo.dashi.push.model.NotificationMsgModel;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 */
public class GetuiIntentService extends GTIntentService {

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        log("onNotificationMessageArrived -> "
                + "appid = " + msg.getAppid()
                + "\ntaskid = " + msg.getTaskId()
                + "\nmessageid = " + msg.getMessageId()
                + "\npkg = " + msg.getPkgName()
                + "\ncid = " + msg.getClientId()
                + "\ntitle = " + msg.getTitle()
                + "\ncontent = " + msg.getContent());

        // The listener is null if register was never called or was given null; the notification is
        // then only reported, not forwarded.
        PushListener listener = PushHelper.getInstance().getListener();
        if (listener != null) {
            // Only the title and content are copied into the model handed to the listener.
            NotificationMsgModel model = new NotificationMsgModel();
            model.setTitle(msg.getTitle());
            model.setContent(msg.getContent());
            listener.onNotification(model);
        }
        
        // 反馈到厂商
        PushHelper.getInstance().reportArrived(context, "push", "", msg.getTaskId());        
        // The SDK is acknowledged whether or not a listener exists.
        PushManager.getInstance().sendFeedbackMessage(context, msg.getTaskId(), msg.getMessageId(), PushFeedbackCodes.ARRIVED);
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        log("onNotificationMessageClicked -> "
                + "appId = " + msg.getAppid()
                + "\ntaskId = " + msg.getTaskId()
                + "\nmessageId = " + msg.getMessageId()
                + "\npkg = " + msg.getPkgName()
                + "\ncid = " + msg.getClientId()
                + "\ntitle = " + msg.getTitle()
                + "\ncontent = " + msg.getContent());

        // 反馈到厂商
        PushHelper.getInstance().reportClicked(context, "push", "", msg.getTaskId());
        // Click feedback uses the same task and message ids as arrival feedback, with the CLICKED
        // code.
        PushManager.getInstance().sendFeedbackMessage(context, msg.getTaskId(), msg.getMessageId(), PushFeedbackCodes.CLICKED);
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        log("onReceiveClientId -> clientId = " + clientId);
        
        PushListener listener = PushHelper.getInstance().getListener();
        if (listener != null) {
            // The client id is handed on unchanged; nothing here stores it.
            listener.onClientId(clientId);
        }
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // Counted before any checks, so a message with a null payload is still tracked.
        StatisticsHelper.onEvent("push_arrived", "收到推送");
        String appid = msg.getAppid();
        String taskId = msg.getTaskId();
        String messageId = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        log("onReceiveMessageData -> appId = " + appid 
                + "\ntaskId = " + taskId
                + "\nmessageId = " + messageId
                + "\npkg = " + pkg
                + "\ncid = " + cid);

        // A null payload is only kept from the listener; arrival feedback below is still sent.
        if (payload == null) {
            log("receiver payload = null");
        } else {
            // The payload bytes are decoded with the platform default charset.
            String data = new String(payload);
            log("receiver payload = " + data);

            PushListener listener = PushHelper.getInstance().getListener();
            if (listener != null) {
                // The listener gets the decoded text together with the task and message ids.
                listener.onMessage(taskId, messageId, data);
            }
        }

        // 反馈到厂商
        PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, PushFeedbackCodes.ARRIVED);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    private void log(String msg) {
    }
}
