package com.talvavan.lingjidashi.base.lib.account;

import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.event.UserSession;

/**
 * The signed-in user under the name the master's centre reads it; it is {@link UserSession}.
 */
public class UserInfoHelper extends UserSession {

    /** Calls and paid operations are kept out in limited (audit) mode. */
    public static boolean isOperateForbidden() {
        return AppConfig.isOperationForbidden();
    }
}
