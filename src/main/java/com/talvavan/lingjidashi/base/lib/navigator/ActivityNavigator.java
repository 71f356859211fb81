package com.talvavan.lingjidashi.base.lib.navigator;

import com.talvavan.lingjidashi.base.lib.activity2.ActivityStack;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;

/**
 * Moves between open activities of the stack and resets the login session.
 */
public class ActivityNavigator {

    private static final ActivityNavigator INSTANCE = new ActivityNavigator();

    public static ActivityNavigator getInstance() {
        return INSTANCE;
    }

    /** Back to the newest open activity of the class: the ones above it are finished. */
    public void navigateToActivity(Class<?> cls) {
        ActivityStack.getInstance().finishActivitiesAbove(cls);
    }

    /** Drops the stored login token. */
    public void clearLoginState() {
        LoginStore.clearToken();
    }
}
