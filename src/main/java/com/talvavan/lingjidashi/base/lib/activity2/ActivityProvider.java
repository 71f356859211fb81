/*
 * A stateless singleton that asks ActivityTracker for the newest activity on each call. It returns
 * null when none is tracked.
 */
package com.talvavan.lingjidashi.base.lib.activity2;

import android.app.Activity;

import com.talvavan.lingjidashi.base.lib.activity.ActivityTracker;

/**
 * 当前（最上层）Activity 的提供者，数据来自 {@link ActivityTracker}
 */
public class ActivityProvider {
    private static final ActivityProvider INSTANCE = new ActivityProvider();

    public static ActivityProvider get() {
        return INSTANCE;
    }

    private ActivityProvider() {
    }

    public Activity getCurrentActivity() {
        return ActivityTracker.getInstance().getCurrentActivity();
    }
}
