/*
 * Builds and shows a notification for one push message. Title and text start as app strings from
 * the top activity and are then replaced from the JSON extras. The extras may also supply a big
 * picture and trigger a push event record. A tap intent carrying the raw extras, taskId and
 * messageId opens the notify activity. Whether bigPic is present decides between a plain and a
 * big-picture notification.
 */
package com.melvirex.bridge;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanvovo.dashi.push.PushHelper;
import com.talvavan.lingjidashi.base.lib.activity.ActivityTracker;
import com.talvavan.lingjidashi.base.lib.utils.NotificationUtils;
import com.velviria.push.core.notify.GetuiNotifyFromSystemActivity;

import oms.mmc.R;

import org.json.JSONObject;

public class PushNotificationHelper {

    public static void showNotification(String taskId, String messageId, String extras) {

        String title = "";
        String text = "";
        String bigPic = "";
        // Without a top activity, title and text stay empty unless the extras supply them, and no
        // tap intent is built.
        Activity topActivity = ActivityTracker.getInstance().getTopActivity();
        if (null != topActivity) {
            title = topActivity.getResources().getString(R.string.app_name);
            text = topActivity.getResources().getString(omc.tz.sxcmj.R.string.push_new_msg);
        }

        if (!TextUtils.isEmpty(extras)) {
            try {
                JSONObject payLoadObj = new JSONObject(extras);
                // getString throws when title or push_id is missing, which skips the fields after
                // it but keeps values already set. For example, extras without push_id still keep
                // title, text and bigPic, and only the event record is skipped.
                title = payLoadObj.getString("title");
                text = payLoadObj.optString("text");
                bigPic = payLoadObj.optString("bigPic");
                String pushId = payLoadObj.getString("push_id");
                if (!TextUtils.isEmpty(pushId) && null != topActivity) {
                    PushHelper.getInstance().recordEvent(topActivity, "push", pushId, "");
                }
            } catch (Exception e) {
                // ignor
            }
        }
        PendingIntent meunPendingIntent = null;
        if (null != topActivity) {
            Intent intent = new Intent(topActivity, GetuiNotifyFromSystemActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putString("extras", extras);
            mBundle.putString("taskId", taskId);
            mBundle.putString("messageId", messageId);
            intent.putExtras(mBundle);
            // With request code 0 and FLAG_UPDATE_CURRENT, each new message updates the extras of
            // the existing pending intent instead of creating another one.
            meunPendingIntent =
                    PendingIntent.getActivity(topActivity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // An empty or missing bigPic selects the plain notification.
        if(TextUtils.isEmpty(bigPic)){
            NotificationUtils.showNotification(topActivity, 10088, "10088", "推送通知", title, text, text, meunPendingIntent);
        }else{
            NotificationUtils.showBigPictureNotification(topActivity, 10088, "10088", "推送通知", title, text, text, bigPic, meunPendingIntent);
        }
    }
}
