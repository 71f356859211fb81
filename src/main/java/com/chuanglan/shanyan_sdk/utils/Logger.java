/*
 * Static logging helpers gated by DEBUG_ENABLED; logError passes its tag and message to Android's
 * Log.e when the flag is set, and the short methods supply a fixed tag such as "error" or "warn".
 */
package com.chuanglan.shanyan_sdk.utils;

import android.util.Log;

import com.chuanglan.shanyan_sdk.LogConfig;

public class Logger {
    /**
     * Copied once when the class initializes, so later changes to LogConfig.sdkInitialized don't
     * reach it.
     */
    private static boolean DEBUG_ENABLED = LogConfig.sdkInitialized;

    private static void logVerbose(String tag, String msg) {
        if (DEBUG_ENABLED) {

        }
    }

    public static void verbose(String msg) {
        logVerbose("verbose", msg);
    }

    public static void logDebug(String tag, String msg) {
        if (DEBUG_ENABLED) {

        }
    }

    public static void debug(String msg) {
        logDebug("debug", msg);
    }

    private static void logInfo(String tag, String msg) {
        if (DEBUG_ENABLED) {

        }
    }

    public static void info(String msg) {
        logInfo("info", msg);
    }

    public static void logWarn(String tag, String msg) {
        if (DEBUG_ENABLED) {

        }
    }

    public static void warn(String msg) {
        logWarn("warn", msg);
    }

    public static void logError(String tag, String msg) {
        if (DEBUG_ENABLED) {
            Log.e(tag, msg);
        }
    }

    public static void error(String msg) {
        logError("error", msg);
    }

}
