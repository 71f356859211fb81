/*
 * Handler on the main Looper: anything posted to it runs on the UI thread.
 */
package com.talvavan.lingjidashi.base.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler
 */
public class MainHandler extends Handler {

    public MainHandler(Context context) {
        super(Looper.getMainLooper());
    }
}
