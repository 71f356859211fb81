/*
 * Finishes activities through ActivityTracker's list of live activities, held in a single shared
 * instance.
 */
package com.talvavan.lingjidashi.base.lib.manager;

import android.app.Activity;

import com.talvavan.lingjidashi.base.lib.activity.ActivityTracker;

/**
 * Acts on the app's live activities (as ActivityTracker follows them).
 */
public class AppActivityManager {

    private static final AppActivityManager INSTANCE = new AppActivityManager();

    public static AppActivityManager getInstance() {
        return INSTANCE;
    }

    /**
     * Each activity gets finish(); removal from the list is left to the tracker.
     */
    public void finishAllActivities() {
        for (Activity activity : ActivityTracker.getInstance().getActivities()) {
            activity.finish();
        }
    }
}
