package com.talvavan.lingjidashi.base.lib.config;

import com.talvavan.lingjidashi.base.lib.bus.LoginStore;

/**
 * App switches read from the stored settings.
 */
public final class AppConfig {

    private AppConfig() {
    }

    /** The search bar is hidden while the app runs in review (verified) mode. */
    public static boolean shouldHideSearch() {
        return LoginStore.getVerified();
    }
}
