package com.lanvovo.dashi.relax;

import android.app.Activity;

import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;

import android.text.TextUtils;

/**
 * The relax page's way into its community group: joining needs a signed-in user, so a guest is
 * sent to the login page first.
 */
public final class RelaxChannel {

    private RelaxChannel() {
    }

    public static void join(Activity activity) {
        if (activity != null && TextUtils.isEmpty(LoginStore.getToken())) {
            NavigationHelper.navigate("/login/login");
        }
    }
}
