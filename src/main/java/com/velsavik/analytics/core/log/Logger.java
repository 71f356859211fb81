/*
 * One shared instance that writes debug-level messages to logcat under the tag
 * "VelsavikAnalytics".
 */
package com.velsavik.analytics.core.log;

import android.util.Log;

/**
 * Debug log of the analytics SDK.
 */
public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d("VelsavikAnalytics", message);
    }
}
