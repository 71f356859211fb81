package com.talvavan.lingjidashi.base.lib.account;

import android.app.Activity;

import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.activity.ActivityStack;

/**
 * The signed-in account's state as the master's centre reads it.
 */
public class AccountManager {

    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /** Whether the app's main screen (the home activity) is open below the current one. */
    public boolean hasMainActivity() {
        for (Activity activity : ActivityStack.getInstance().getActivities()) {
            if ("HomeActivity".equals(activity.getClass().getSimpleName()) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /** The free-call tip is not shown while the app runs in limited (audit) mode. */
    public boolean isFreeCallTipDisabled() {
        return AppConfig.isLimitedMode();
    }
}
