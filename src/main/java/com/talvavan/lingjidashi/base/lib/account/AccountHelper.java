package com.talvavan.lingjidashi.base.lib.account;

import com.talvavan.lingjidashi.base.lib.event.UserSession;

/**
 * The signed-in user under the name some modules read it by; it is {@link UserSession}.
 */
public class AccountHelper extends UserSession {
}
