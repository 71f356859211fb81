/*
 * Click listeners that drop repeated taps. onClick stamps each accepted click and passes it to
 * doClick only when at least intervalMillis have passed since the last accepted one. The nested
 * classes and interfaces re-export the click package's listeners and callbacks under this outer
 * name, and their constructors only pass arguments up.
 */
package com.talvavan.lingjidashi.base.lib;

import android.view.View;

/**
 * 防重复点击监听器：两次点击间隔小于 intervalMillis 时忽略后一次
 */
public abstract class SafeClick implements View.OnClickListener {
    private static final int DEFAULT_INTERVAL = 500;

    private final int intervalMillis;
    /**
     * Time of the last click that reached doClick. It starts at 0, so a first click passes at any
     * normal wall-clock time.
     */
    private long lastClickTime;

    public SafeClick() {
        this(DEFAULT_INTERVAL);
    }

    public SafeClick(int intervalMillis) {
        // A negative interval becomes 0, which turns the filter off.
        this.intervalMillis = Math.max(intervalMillis, 0);
    }

    public abstract void doClick(View v);

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        // With 500 ms, clicks at t=1000 and t=1300 give 300 < 500, so the second click is dropped.
        // A clock that moves backwards also gives a negative difference and drops clicks.
        if (now - lastClickTime < intervalMillis) {
            return;
        }
        // Only accepted clicks move the timestamp, so tapping quickly cannot stretch the blocked
        // window.
        lastClickTime = now;
        doClick(v);
    }

    /**
     * 同 {@link com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener}
     */
    public abstract static class LoginGuardClickListener
            extends com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener {
        public LoginGuardClickListener() {
            super();
        }

        public LoginGuardClickListener(boolean requireLogin) {
            super(requireLogin);
        }

        public LoginGuardClickListener(int intervalMillis) {
            super(intervalMillis);
        }
    }

    /**
     * 同 {@link com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener}
     */
    public abstract static class ThrottledClickListener
            extends com.talvavan.lingjidashi.base.lib.click.ThrottledClickListener {
        public ThrottledClickListener() {
            super();
        }

        public ThrottledClickListener(int intervalMillis) {
            super(intervalMillis);
        }
    }

    public interface VoidCallback extends com.talvavan.lingjidashi.base.lib.click.listener.VoidCallback {
    }

    public interface ValueCallback2<T> extends com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2<T> {
    }

    public interface CodeCallback<T> extends com.talvavan.lingjidashi.base.lib.click.listener.CodeCallback<T> {
    }

    public interface Callbacks {
        interface ValueCallback2<T> extends com.talvavan.lingjidashi.base.lib.click.listener.ValueCallback2<T> {
        }
    }
}
