package com.talvavan.lingjidashi.base.lib.user;

import com.talvavan.lingjidashi.base.lib.bus.LoginStore;

/**
 * The signed-in user as the dialogs ask about it (kept by LoginStore).
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public boolean isTeacher() {
        return LoginStore.getTeacher();
    }

    public boolean isLogin() {
        return LoginStore.isLogin();
    }

    /** The signed-in user's grade (level). */
    public static int getUserGrade() {
        return LoginStore.getUserLevel();
    }
}
