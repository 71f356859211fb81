package com.talvavan.lingjidashi.base.lib.thread;

import android.os.Looper;

/**
 * The looper the app's delayed work runs on (the main looper).
 */
public class LooperHolder {

    private static final LooperHolder INSTANCE = new LooperHolder();

    public static LooperHolder getInstance() {
        return INSTANCE;
    }

    public Looper getLooper() {
        return Looper.getMainLooper();
    }
}
