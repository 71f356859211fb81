package oms.mmc.utils;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.bus.LoginStore;

/**
 * The login state as some modules read it.
 */
public class AccountUtils {

    public static boolean isLogin(Context context) {
        return LoginStore.isLogin();
    }
}
