package com.talvavan.lingjidashi.base.lib.activity2;

/**
 * The activity stack under the name some callers use.
 */
public class ActivityStackManager {

    public static ActivityStack getInstance() {
        return ActivityStack.getInstance();
    }
}
