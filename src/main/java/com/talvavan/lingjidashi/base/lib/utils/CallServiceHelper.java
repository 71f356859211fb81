package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the app's call service (home's LocalService, which keeps the quick-call answer alive).
 */
public class CallServiceHelper {

    static final String CALL_SERVICE = "com.lanvovo.dashi.home.main.services.LocalService";

    public static void startCallService(Context context) {
        if (context != null) {
            context.startService(new Intent().setClassName(context, CALL_SERVICE));
        }
    }
}
