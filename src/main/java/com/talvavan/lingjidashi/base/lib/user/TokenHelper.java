package com.talvavan.lingjidashi.base.lib.user;

/**
 * The signed-in user's store (LoginStore) under the name some modules import.
 */
public class TokenHelper extends com.talvavan.lingjidashi.base.lib.bus.LoginStore {
}
