package com.velviria.push.core.notify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanvovo.dashi.push.PushHelper;

/**
 * Opened when the user taps a push notification: reports the click for the push's task and opens the app with the
 * push payload ("extras"), which the app's start screen reads to go to the push's target.
 */
public class GetuiNotifyFromSystemActivity extends Activity {
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_TASK_ID = "taskId";
    public static final String KEY_MESSAGE_ID = "messageId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent from = getIntent();
        String taskId = from.getStringExtra(KEY_TASK_ID);
        if (!TextUtils.isEmpty(taskId)) {
            PushHelper.getInstance().reportClicked(this, "push", "", taskId);
        }
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launch.putExtra(KEY_EXTRAS, from.getStringExtra(KEY_EXTRAS));
            startActivity(launch);
        }
        finish();
    }
}
