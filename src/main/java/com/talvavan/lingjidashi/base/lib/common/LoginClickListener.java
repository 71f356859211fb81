package com.talvavan.lingjidashi.base.lib.common;

/**
 * The throttled (optionally login-guarded) click listener under the package some modules import;
 * it is {@link com.talvavan.lingjidashi.base.lib.click.LoginClickListener}.
 */
public abstract class LoginClickListener extends com.talvavan.lingjidashi.base.lib.click.LoginClickListener {

    public LoginClickListener() {
        super();
    }

    public LoginClickListener(boolean needLogin) {
        super(needLogin);
    }
}
