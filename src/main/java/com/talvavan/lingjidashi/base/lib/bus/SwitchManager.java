package com.talvavan.lingjidashi.base.lib.bus;

import android.app.Activity;

/**
 * The switches the user home page reads: which master home page version to show, and whether a
 * user's own page is handed to another page (a router the app sets; none by default).
 */
public class SwitchManager {

    private static final SwitchManager INSTANCE = new SwitchManager();

    private boolean newTeacherHomeEnabled;
    private boolean userPageRedirectEnabled;
    private UserPageRouter userPageRouter;

    public static SwitchManager getInstance() {
        return INSTANCE;
    }

    public boolean isNewTeacherHomeEnabled() {
        return newTeacherHomeEnabled;
    }

    public boolean isUserPageRedirectEnabled() {
        return userPageRedirectEnabled;
    }

    public UserPageRouter getUserPageRouter() {
        return userPageRouter;
    }

    /** Opens a user's page elsewhere. */
    public interface UserPageRouter {
        void openUserPage(Activity activity, String userId);
    }
}
