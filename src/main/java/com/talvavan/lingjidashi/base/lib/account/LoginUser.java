package com.talvavan.lingjidashi.base.lib.account;

import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.event.UserSession;

/**
 * The signed-in user under the name the master's home page reads it; it is {@link UserSession}.
 */
public class LoginUser extends UserSession {

    public static boolean isVisitorMode() {
        return LoginStore.isVisitorMode();
    }
}
