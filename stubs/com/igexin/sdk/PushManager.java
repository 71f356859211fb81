// Stand-in for the Getui push SDK (com.igexin.sdk, not served): plain classes that let the app run without a push channel.
// initialize/registerPushIntentService/registerPushActivity only remember their arguments; no client id is ever issued.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends Service> pushService;
    private Class<? extends GTIntentService> intentService;
    private Class<?> pushActivity;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> serviceClass) {
        pushService = serviceClass;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        intentService = serviceClass;
    }

    /** The SDK's guard activity, which the app registers by reflection; only remembered (no push channel). */
    private void registerPushActivity(Context context, Class<?> activityClass) {
        pushActivity = activityClass;
    }

    /** Nothing to report to: answers false (not sent). */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
