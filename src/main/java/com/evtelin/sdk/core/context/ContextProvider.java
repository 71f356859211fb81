package com.evtelin.sdk.core.context;

import android.content.Context;

/**
 * Holds the application context of the tracking SDK; null until init.
 */
public class ContextProvider {
    private static final ContextProvider INSTANCE = new ContextProvider();
    private Context context;

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
