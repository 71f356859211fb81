/*
 * Process-wide singleton that counts activities through Application lifecycle callbacks and tells
 * listeners about foreground and background changes and about every activity being destroyed.
 * init() must run before addListener or removeListener, since it creates the listener list and
 * registers the callbacks. startedCount tracks started but not stopped activities, aliveCount
 * created but not destroyed ones.
 */
package com.talvavan.lingjidashi.base.lib.utils.monitor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * <p>
 * App 全局活着时间监控
 * </p>
 *
 */
public class AppStateMonitor {

    /**
     * Set after the first init so repeat calls return early, keeping one callback registration and
     * the existing listener list.
     */
    private boolean initialized;

    /**
     * 前台启动的activity数量
     */
    private int startedCount = 0;

    /**
     * 已经创建的Activity数量
     */
    private int aliveCount = 0;

    private List<Listener> listeners;

    /**
     * Holder class: the instance is built on the first getInstance call, and class initialisation
     * makes that happen once.
     */
    private static final class InstanceHolder {
        private static final AppStateMonitor instance = new AppStateMonitor();
    }

    public static AppStateMonitor getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 初始化-配置配置
     *
     * @param context app context
     */
    public void init(Context context) {
        if (initialized) {
            return;
        }
        // A copy-on-write list lets the dispatch loops iterate while a listener adds or removes
        // itself.
        listeners = new CopyOnWriteArrayList<>();
        registerCallbacks(context);
        initialized = true;
    }

    /**
     * 注册生命周期回调
     */
    private void registerCallbacks(Context context) {
        Application app = (Application) context.getApplicationContext();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                aliveCount++;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                // Switching activities gives onForeground twice: with A started (count 1), B
                // starting makes 2 and A stopping makes 1, both above zero.
                dispatchForegroundChange();
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                dispatchForegroundChange();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                aliveCount--;
                dispatchAliveChange();
            }
        });
    }

    /**
     * 通知 前后台切换
     */
    private void dispatchForegroundChange() {
        // Fires on every start and stop, not only on transitions, so listeners may get the same
        // state repeatedly.
        if (startedCount > 0) {
            for (Listener listener : listeners) {
                listener.onForeground();
            }
        } else {
            for (Listener listener : listeners) {
                listener.onBackground();
            }
        }
    }

    /**
     * 通知 存活状态切换
     */
    private void dispatchAliveChange() {
        // Only the destroy that brings the count to zero notifies; earlier destroys send nothing.
        if (aliveCount == 0) {
            for (Listener listener : listeners) {
                listener.onAllActivitiesDestroyed();
            }
        }
    }

    public void removeListener(Listener listener) {
        // Removing a listener that was never added is a no-op.
        if (!listeners.contains(listener)) {
            return;
        }
        listeners.remove(listener);
    }

    public void addListener(Listener listener) {
        // Duplicate adds are ignored, so each listener gets one call per event.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    /**
     * 应用是否存活，即检测是否有已经创建的Activity 没有的话意味着应用已经销毁
     *
     * @return 应用是否存活
     */
    public boolean isAlive() {
        // Reads the same count that onAllActivitiesDestroyed is based on, so it turns false when
        // that callback fires.
        return this.aliveCount > 0;
    }

    /**
     * Implements every callback as a no-op.
     */
    public static class EmptyListener implements Listener {
        @Override
        public void onForeground() {

        }

        @Override
        public void onBackground() {

        }

        @Override
        public void onAllActivitiesDestroyed() {

        }
    }

    public interface Listener {

        void onForeground();

        void onBackground();

        void onAllActivitiesDestroyed();

    }

    /** True while at least one activity of the app is started (visible). */
    public boolean isForeground() {
        return this.startedCount > 0;
    }
}
