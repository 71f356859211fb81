package com.talvavan.lingjidashi.base.lib.router;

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
}
