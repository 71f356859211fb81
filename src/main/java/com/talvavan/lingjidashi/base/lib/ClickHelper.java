package com.talvavan.lingjidashi.base.lib;

/**
 * Holder of the click listeners under the names the callers use.
 */
public final class ClickHelper {

    private ClickHelper() {
    }

    /** The login-guarded click listener ({@link com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener}). */
    public abstract static class LoginGuardClickListener extends com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener {
    }
}
