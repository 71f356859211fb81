/*
 * Holds the one application Context the SDK reads; getContext returns null until setContext has
 * run.
 */
package com.talmetec.datapick.sdk.core;

import android.content.Context;

public class AppContextHolder {
    private static Context context;

    private static class Holder {
        private static AppContextHolder instance = new AppContextHolder();
    }

    public  static AppContextHolder getInstance() {
        return Holder.instance;
    }

    public void setContext(Context ctx) {
        // Stores the application context rather than ctx itself; a null ctx throws here.
        context = ctx.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
