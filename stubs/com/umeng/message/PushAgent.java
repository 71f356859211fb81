// Stand-in for Umeng push (com.umeng.message, not served): no push service here; nothing is registered.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }

    /** Empty: no device token without the push service. */
    public String getRegistrationId() {
        return "";
    }
}
