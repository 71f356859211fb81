package com.talvavan.lingjidashi.base.lib.account;

/**
 * The account's app state under the name the master's home page reads it: {@link AccountManager}.
 */
public class AppSettings {

    private static final AppSettings INSTANCE = new AppSettings();

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public boolean isAuditMode() {
        return AccountManager.getInstance().isFreeCallTipDisabled();
    }

    public boolean isHomeLaunched() {
        return AccountManager.getInstance().hasMainActivity();
    }
}
