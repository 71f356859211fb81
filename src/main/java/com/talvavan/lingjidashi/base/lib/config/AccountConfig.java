package com.talvavan.lingjidashi.base.lib.config;

import com.talvavan.lingjidashi.base.lib.bus.LoginStore;

/**
 * The signed-in account (kept by LoginStore).
 */
public class AccountConfig {

    public static String getUid() {
        return LoginStore.getUid();
    }
}
