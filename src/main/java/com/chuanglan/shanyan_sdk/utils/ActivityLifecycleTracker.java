/*
 * Counts the application's started activities to tell whether the app is in the foreground, and
 * notifies registered listeners when that count rises from zero and when it falls back to zero.
 * init must run first: it creates the single instance and registers it with the Application, and
 * every static query or listener call made before init throws. The lifecycle callbacks update the
 * counters and dispatch to a snapshot of the listener list, while register and unregister change
 * that list under its own lock.
 */
package com.chuanglan.shanyan_sdk.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity生命周期监测
 *
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Set by the first init call and never replaced afterwards.
     */
    private static ActivityLifecycleTracker instance;
    private final List<ActivityStateListener> listeners = new ArrayList<>();

    // 当前前台Activity数量
    private int startedCount = 0;

    // 重新创建次数
    private int configChangeCount = 0;
    /**
     * Activities for which accept returns true are skipped by both counting callbacks; null means
     * every activity is counted.
     */
    private final ActivityFilter filter;

    private ActivityLifecycleTracker(ActivityFilter filter) {
        this.filter = filter;
    }

    /**
     * Copies the list under its lock so dispatch can iterate without holding it, which lets
     * listeners register or unregister from inside a callback; returns null rather than an empty
     * array when no listener is registered.
     */
    private ActivityStateListener[] getListeners() {
        synchronized (listeners) {
            if (listeners.size() > 0) {
                ActivityStateListener[] listenerArray = new ActivityStateListener[listeners.size()];
                listeners.toArray(listenerArray);
                return listenerArray;
            }
        }
        return null;
    }

    private static void ensureInitialized() {
        if (instance == null) {
            throw new RuntimeException(" has not been initialized.");
        }
    }

    public static boolean isBackground() {
        return !isForeground();
    }

    public static void unregisterListener(ActivityStateListener listener) {
        ensureInitialized();
        synchronized (instance.listeners) {
            instance.listeners.remove(listener);
        }
    }

    private void dispatchForeground(Activity activity) {
        ActivityStateListener[] listeners = getListeners();
        if (listeners != null) {
            for (ActivityStateListener listener : listeners) {
                if (listener != null) {
                    listener.onForeground(activity);
                }
            }
        }
    }

    public static boolean isForeground() {
        ensureInitialized();
        // Counts started but not yet stopped activities, leaving out filtered ones and those
        // stopped for a configuration change.
        return instance.startedCount > 0;
    }

    public static void registerListener(ActivityStateListener listener) {
        ensureInitialized();
        synchronized (instance.listeners) {
            instance.listeners.add(listener);
        }
    }

    public static void init(Application application, ActivityFilter filter) {
        // Later calls are ignored, including ones with a different filter. With a null application
        // the instance exists but gets no callbacks, so isForeground stays false.
        if (instance == null) {
            instance = new ActivityLifecycleTracker(filter);
            if(application != null){
                application.registerActivityLifecycleCallbacks(instance);
            }
        }
    }

    public static void init(Application application) {
        init(application, null);
    }

    private void dispatchBackground(Activity activity) {
        ActivityStateListener[] listeners = getListeners();
        if (listeners != null) {
            for (ActivityStateListener listener : listeners) {
                if (listener != null) {
                    listener.onBackground(activity);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger.logDebug("ActivityLifecycleShanYanTask","onActivityCreated=="+activity.getComponentName().getClassName());

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.logDebug("ActivityLifecycleShanYanTask","onActivityDestroyed=="+activity.getComponentName().getClassName());

    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.logDebug("ActivityLifecycleShanYanTask","onActivityPaused=="+activity.getComponentName().getClassName());

    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.logDebug("ActivityLifecycleShanYanTask","onActivityResumed=="+activity.getComponentName().getClassName());

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Logger.logDebug("ActivityLifecycleShanYanTask","onActivitySaveInstanceState=="+activity.getComponentName().getClassName());

    }

    @Override
    public void onActivityStarted(Activity activity) {
        try{
            Logger.logDebug("ActivityLifecycleShanYanTask","onActivityStarted=="+activity.getComponentName().getClassName());

            // A filtered activity neither triggers dispatch nor changes either counter.
            if (filter != null && filter.accept(activity)) {
                return;
            }
            // Foreground fires before the counter moves, when no activity was counted before this
            // one.
            if (startedCount <= 0) {
                dispatchForeground(activity);
            }
    
            // A negative value means an activity was stopped while changing configurations, and
            // that stop did not lower startedCount, so the recreated instance settles the debt
            // instead of being counted again. Example: one activity rotates, and its stop sets
            // configChangeCount to -1 with startedCount still 1. The new start then finds
            // startedCount at 1, so no foreground event fires, and configChangeCount returns to 0.
            if (configChangeCount < 0) {
                ++configChangeCount;
            } else {
                ++startedCount;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityStopped(Activity activity) {
        try{
            Logger.logDebug("ActivityLifecycleShanYanTask","onActivityStopped=="+activity.getComponentName().getClassName());
            if (filter != null && filter.accept(activity)) {
                return;
            }
            // A configuration change is recorded as pending instead of lowering startedCount, so a
            // rotation does not report the app as backgrounded.
            if (activity.isChangingConfigurations()) {
                --configChangeCount;
            } else if (--startedCount <= 0) {
                dispatchBackground(activity);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * accept returning true leaves the activity out of tracking.
     */
    public interface ActivityFilter {

        boolean accept(Activity activity);
    }

    public interface ActivityStateListener {

        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }
}
