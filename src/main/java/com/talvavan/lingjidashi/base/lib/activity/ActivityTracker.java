/*
 * Keeps a synchronized list of live activities. A create appends and a destroy removes, so the
 * last entry is the newest live activity and the first is the oldest. Callers get a single entry
 * or a copy, never the live list.
 */
package com.talvavan.lingjidashi.base.lib.activity;

import android.app.Activity;

import java.util.LinkedList;

/**
 * Live activities in creation order, fed by ActivityStack's lifecycle callbacks: the last one is
 * the top (current) activity.
 */
public class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final LinkedList<Activity> activities = new LinkedList<>();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    private ActivityTracker() {
    }

    public synchronized void onActivityCreated(Activity activity) {
        // Removing first keeps one entry per activity, so a repeated create moves that activity to
        // the end.
        activities.remove(activity);
        activities.add(activity);
    }

    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    public synchronized Activity getTopActivity() {
        // Returns null when no activity is tracked.
        return activities.isEmpty() ? null : activities.getLast();
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    public synchronized Activity getBottomActivity() {
        return activities.isEmpty() ? null : activities.getFirst();
    }

    public LinkedList<Activity> getActivityList() {
        return getActivities();
    }

    public synchronized LinkedList<Activity> getActivities() {
        // The copy is taken under the lock, so a caller can iterate it while activities come and
        // go without a ConcurrentModificationException.
        return new LinkedList<>(activities);
    }

    public synchronized Activity getActivity(Class<?> clazz) {
        for (Activity activity : activities) {
            // The class must match exactly, so subclasses don't match. When several activities
            // share the class, the oldest one is returned.
            if (activity.getClass().equals(clazz)) {
                return activity;
            }
        }
        return null;
    }
}
