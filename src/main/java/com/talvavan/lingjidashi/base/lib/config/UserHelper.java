package com.talvavan.lingjidashi.base.lib.config;

/**
 * The signed-in user's store (LoginStore) under the name some modules import.
 */
public class UserHelper extends com.talvavan.lingjidashi.base.lib.bus.LoginStore {
}
