package com.talvavan.lingjidashi.base.lib.helper;

import android.os.SystemClock;

/**
 * Tells a second click that comes too soon after the last one (within 500 ms), so a handler can
 * drop it.
 */
public final class FastClickUtils {

    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime;

    private FastClickUtils() {
    }

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < MIN_INTERVAL_MS;
        lastClickTime = now;
        return fast;
    }
}
