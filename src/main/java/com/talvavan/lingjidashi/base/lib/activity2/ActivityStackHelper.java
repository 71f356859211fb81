package com.talvavan.lingjidashi.base.lib.activity2;

import com.talvavan.lingjidashi.base.lib.activity.ActivityTracker;

/**
 * The app's activity stack under the name some modules call; it is {@link ActivityTracker}.
 */
public class ActivityStackHelper {

    private ActivityStackHelper() {
    }

    public static ActivityTracker getInstance() {
        return ActivityTracker.getInstance();
    }
}
