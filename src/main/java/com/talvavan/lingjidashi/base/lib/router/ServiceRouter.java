package com.talvavan.lingjidashi.base.lib.router;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.service.login.LoginView;

/**
 * Module services looked up by their route (null when the route is not registered).
 */
public class ServiceRouter {

    public static Object getService(String path) {
        return NavigationHelper.getService(path);
    }

    public static Object navigation(String path) {
        return NavigationHelper.navigation(path);
    }

    /** Runs the pre-login of the login service the config picks, reporting to the view. */
    public static void bindLoginView(Bundle extras, LifecycleOwner owner, LoginView loginView) {
        com.lanvovo.dashi.service.router.ServiceRouter.goPreLogin(extras, owner, loginView);
    }
}
