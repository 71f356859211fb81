/*
 * Process-wide singleton that keeps the application Context for code without its own. getInstance
 * refuses to create it until ApplicationContextProvider.context is set. getContext stays null
 * until init is called.
 */
package com.talvavan.lingjidashi.base.lib.contextprovider;

import android.app.Application;
import android.content.Context;

public class AppContextHolder {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private volatile static AppContextHolder instance;

    public static AppContextHolder getInstance() {
        if (instance == null) {
            synchronized (AppContextHolder.class) {
                if (instance == null) {
                    // Creation depends on this static field being non-null; otherwise every call
                    // throws IllegalStateException and no instance is kept.
                    if (ApplicationContextProvider.context != null) {
                        instance = new AppContextHolder();
                    } else {
                        throw new IllegalStateException("context == null");
                    }
                }
            }
        }
        return instance;
    }

    /** The same holder (getInstance), for callers that use the short name. */
    public static AppContextHolder get() {
        return getInstance();
    }

    /**
     * Null until init runs, so the getters return null and getApplication throws
     * NullPointerException before then.
     */
    private Context context;

    public Context getContext() {
        return context;
    }

    public Context getAppContext() {
        return context;
    }

    /**
     * The cast holds because init stores getApplicationContext(), which for an app process is the
     * Application.
     */
    public Application getApplication() {
        return (Application) context.getApplicationContext();
    }

    /**
     * The application context is stored instead of the argument, so passing an Activity does not
     * keep that Activity referenced.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
