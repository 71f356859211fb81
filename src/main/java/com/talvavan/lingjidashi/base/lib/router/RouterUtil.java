package com.talvavan.lingjidashi.base.lib.router;

/**
 * Route navigation (NavigationHelper) for callers that take the result as the service type they
 * expect, without a cast.
 */
public class RouterUtil {

    @SuppressWarnings("unchecked")
    public static <T> T navigateTo(String routerPath) {
        return (T) NavigationHelper.navigate(routerPath);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(String routerPath) {
        return (T) NavigationHelper.navigate(routerPath);
    }
}
