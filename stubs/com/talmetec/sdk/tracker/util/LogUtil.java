// Stand-in for the talmetec analytics SDK's logger: writes to the Android log.
package com.talmetec.sdk.tracker.util;

import android.util.Log;

public final class LogUtil {

    private static final LogUtil INSTANCE = new LogUtil();

    public static LogUtil getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d("Analytics", message);
    }
}
