package com.talvavan.lingjidashi.base.lib.account;

import com.talvavan.lingjidashi.base.lib.bus.LoginStore;

/**
 * The signed-in user's id and role as the topic statistics report them: role 1 for a master
 * (teacher account), 0 for a user.
 */
public class LoginUserHelper {

    public static String getUserId() {
        return LoginStore.getUid();
    }

    public static int getUserRole() {
        return LoginStore.isTeacher() ? 1 : 0;
    }

    public static String getUserRoleText() {
        return String.valueOf(getUserRole());
    }
}
