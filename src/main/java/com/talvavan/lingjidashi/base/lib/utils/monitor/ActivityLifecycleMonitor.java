/*
 * Counts activities through lifecycle callbacks registered on the Application and passes state
 * changes to registered listeners. init must run once before addCallback or removeCallback, since
 * it creates the listener list and registers the counting callbacks. The started count decides
 * between onForeground and onBackground, and the created count reaching zero triggers onEmpty. A
 * single shared instance is reached through getInstance.
 */
package com.talvavan.lingjidashi.base.lib.utils.monitor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Activity 生命周期监听，用于监听应用前后台的状态
 *
 */
public class ActivityLifecycleMonitor {
    /**
     * Activities between onStart and onStop; above zero means foreground.
     */
    private int startedCount = 0;
    /**
     * Activities created and not yet destroyed.
     */
    private int createdCount = 0;
    private boolean initialized;
    /**
     * Copy-on-write list, so a listener may add or remove listeners while being notified without
     * breaking the loop.
     */
    private List<ForegroundCallback> callbacks;

    /**
     * Registers on the application context, so counting covers every activity even when an
     * Activity is passed in.
     */
    private void registerLifecycleCallbacks(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                createdCount += 1;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                createdCount -= 1;
                notifyEmpty();
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount += 1;
                notifyForeground();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount -= 1;
                // Notifies on every start and stop, not only on transitions: switching from A to B
                // starts B (count 2), then stops A (count 1), giving two onForeground calls.
                notifyForeground();
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }
        });
    }

    private void notifyForeground() {
        // Decides by the current count only, so listeners can receive the same event several times
        // in a row.
        if (startedCount > 0) {
            for (ForegroundCallback callback : callbacks) {
                callback.onForeground();
            }
        } else {
            for (ForegroundCallback callback : callbacks) {
                callback.onBackground();
            }
        }
    }

    private void notifyEmpty() {
        // Fires only when the last created activity is destroyed.
        if (createdCount == 0) {
            for (ForegroundCallback callback : callbacks) {
                callback.onEmpty();
            }
        }
    }

    /**
     * 返回当前是否还有未销毁的 Activity
     *
     * @return true: 存在未销毁的 Activity; false: 不存在
     */
    public boolean isForeground() {
        // Reads the created count, so a stopped but undestroyed activity still counts as
        // foreground here.
        return createdCount > 0;
    }

    /**
     * 注册对应用程序是否切换到前台或后台的监听
     *
     * @param context Activity 或 Application
     */
    public void init(Context context) {
        // Prevents a second registration, which would double every count.
        if (initialized) {
            return;
        }
        callbacks = new CopyOnWriteArrayList<ForegroundCallback>();
        registerLifecycleCallbacks(context);
        initialized = true;
    }

    public void addCallback(ForegroundCallback callback) {
        // Duplicates are ignored, so each listener is told once per event.
        if (callbacks.contains(callback)) {
            return;
        }
        callbacks.add(callback);
    }

    public void removeCallback(ForegroundCallback callback) {
        if (!callbacks.contains(callback)) {
            return;
        }
        callbacks.remove(callback);
    }

    public static ActivityLifecycleMonitor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 应用程序状态改变回调
     */
    public interface ForegroundCallback {
        void onForeground();

        void onBackground();

        void onEmpty();
    }

    /**
     * No-op implementation; subclass it and override only the events needed.
     */
    public static class EmptyCallback implements ForegroundCallback {

        @Override
        public void onForeground() {

        }

        @Override
        public void onBackground() {

        }

        @Override
        public void onEmpty() {

        }
    }

    private final static class InstanceHolder {
        /**
         * The JVM initializes this holder on its first access, so the instance is built lazily,
         * once.
         */
        private static final ActivityLifecycleMonitor INSTANCE = new ActivityLifecycleMonitor();
    }
}
