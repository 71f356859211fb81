/*
 * Ties an AppStateMonitor listener to a LifecycleOwner: the listener joins the shared monitor on
 * the owner's ON_CREATE and leaves it on ON_DESTROY, so its callbacks stop with the owner.
 * observe() is the only way to build one, and it registers with the owner's lifecycle at once.
 */
package com.talvavan.lingjidashi.base.lib.utils.monitor;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * <p>
 * App 全局状态监听观察者
 * </p>
 *
 */
public class AppMonitorObserver implements LifecycleObserver {

    private AppStateMonitor.Listener listener;

    private AppMonitorObserver(LifecycleOwner owner, AppStateMonitor.Listener listener) {
        this.listener = listener;
        owner.getLifecycle().addObserver(this);
    }

    public static AppMonitorObserver observe(LifecycleOwner owner, AppStateMonitor.Listener listener) {
        return new AppMonitorObserver(owner, listener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onLifecycleCreate() {
        AppStateMonitor.getInstance().addListener(listener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onLifecycleDestroy() {
        AppStateMonitor.getInstance().removeListener(listener);
    }

}
