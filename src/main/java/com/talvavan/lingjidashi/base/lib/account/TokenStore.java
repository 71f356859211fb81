package com.talvavan.lingjidashi.base.lib.account;

import com.talvavan.lingjidashi.base.lib.bus.LoginStore;

/**
 * The signed-in user's token, kept in {@link LoginStore}.
 */
public class TokenStore {

    public static void saveToken(String token) {
        LoginStore.saveToken(token);
    }
}
