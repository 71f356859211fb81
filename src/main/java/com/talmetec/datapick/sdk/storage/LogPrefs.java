/*
 * Keeps two log strings, logStr and logStrCache, in a separate private SharedPreferences file
 * named dataPickCache, through one lazily created instance that needs AppContextHolder's context
 * on first use.
 */
package com.talmetec.datapick.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.talmetec.datapick.sdk.core.AppContextHolder;

public class LogPrefs {
    private static volatile LogPrefs instance;

    private SharedPreferences prefs;

    private LogPrefs() {
        prefs = AppContextHolder.getInstance().getContext().getSharedPreferences("dataPickCache", Context.MODE_PRIVATE);
    }

    /**
     * Uses the same double-checked locking as DataPickStorage; the volatile field makes the built
     * instance visible to other threads.
     */
    public static LogPrefs getInstance() {
        if (instance == null) {
            synchronized (LogPrefs.class) {
                if (instance == null) {
                    instance = new LogPrefs();
                }
            }
        }
        return instance;
    }

    public void setLogStr(String logStr) {
        prefs.edit().putString("logStr", logStr).apply();
    }

    public void setLogStrCache(String logStr) {
        prefs.edit().putString("logStrCache", logStr).apply();
    }

    public String getLogStr() {
        return prefs.getString("logStr", "");
    }

    public String getLogStrCache() {
        return prefs.getString("logStrCache", "");
    }

    /**
     * Clearing stores an empty string instead of removing the key, so getLogStr returns an empty
     * string in both cases.
     */
    public void clearLogStr() {
        prefs.edit().putString("logStr", "").apply();
    }

    public void clearLogStrCache() {
        prefs.edit().putString("logStrCache", "").apply();
    }
}
