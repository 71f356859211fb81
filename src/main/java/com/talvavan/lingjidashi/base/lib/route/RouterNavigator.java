/*
 * Static helpers that turn a route path, with an optional bundle, flags, transition or callback,
 * into an ARouter postcard and hand it to navigate, which picks the context and relays navigation
 * events. Each wrapper catches any exception, prints it and returns null; otherwise it returns
 * what Postcard.navigation returns. An interrupt whose extras set is_login_interceptor sends the
 * user to the login route. injectRouteParams and navigateForResult call ARouter directly.
 */
package com.talvavan.lingjidashi.base.lib.route;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.talvavan.lingjidashi.base.lib.activity.ActivityStack;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;

/**
 * 路由跳转
 */

public class RouterNavigator {

    /**
     * Navigates from the application context in AppContextHolder, so callers need no Activity; a
     * postcard with a transition goes from the top activity, as only an activity plays one.
     * Each event goes to navigationCallback only when it is non-null; null means fire and forget.
     */
    private static Object navigate(Postcard postcard, final NavigationCallback navigationCallback) {
        Activity top = ActivityStack.getInstance().getTopActivity();
        // Example: navigateWithTransition with enterAnim 5 starts from the top activity if one
        // exists, while navigateTo leaves enterAnim at ARouter's default of -1 and starts from the
        // application context.
        Context context = postcard.getEnterAnim() != -1 && top != null ? top : AppContextHolder.getInstance().getContext();
        return postcard.navigation(context, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                if (navigationCallback != null) {
                    navigationCallback.onArrival(postcard);
                }
            }

            @Override
            public void onFound(Postcard postcard) {
                super.onFound(postcard);
                if (navigationCallback != null) {
                    navigationCallback.onFound(postcard);
                }
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                // The login route is opened before super and the caller's onInterrupt run, so the
                // redirect happens even when no callback was passed.
                boolean login_interceptor = postcard.getExtras().getBoolean("is_login_interceptor");
                if (login_interceptor) {
                    RouterNavigator.navigateTo("/login/login");
                }
                super.onInterrupt(postcard);
                if (navigationCallback != null) {
                    navigationCallback.onInterrupt(postcard);
                }
            }

            @Override
            public void onLost(Postcard postcard) {
                super.onLost(postcard);
                if (navigationCallback != null) {
                    navigationCallback.onLost(postcard);
                }
            }
        });
    }

    /**
     * 普通页面跳转(传参)
     */
    public static Object navigateWithArgs(String url, Bundle bundle) {
        // Failures while building or navigating are printed and turned into a null return, so
        // callers can't tell them apart from a route that returns null.
        try {
            return navigate(ARouter.getInstance().build(url).with(bundle), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Object navigateTo(String url) {
        try {
            return navigate(ARouter.getInstance().build(url), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Object navigateToUrl(String url, NavigationCallback navigationCallback) {
        try {
            return navigate(ARouter.getInstance().build(url), navigationCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Object navigateToUrlWithArgs(
            String url, Bundle bundle, NavigationCallback navigationCallback) {
        try {
            return navigate(ARouter.getInstance().build(url).with(bundle), navigationCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Object navigateToUrlWithFlags(
            String url, Bundle bundle, int flags, NavigationCallback navigationCallback) {
        try {
            // The flags are applied to the Intent that ARouter builds for an activity route.
            return navigate(
                    ARouter.getInstance().build(url).with(bundle).withFlags(flags), navigationCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 页面跳转（传参 有无阿里路由返回值）
     */
    public static Object navigateWithTransition(
            String url, int enterAnim, int exitAnim, Bundle bundle, NavigationCallback navigationCallback) {
        try {
            // Because enterAnim is set, navigate starts this from the top activity when one
            // exists; passing -1 as enterAnim falls back to the application context.
            return navigate(
                    ARouter.getInstance().build(url).with(bundle).withTransition(enterAnim, exitAnim),
                    navigationCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 页面跳转(无返回结果)
     */
    public static Object navigateWithTransitionNoCallback(
            String url, int enterAnim, int exitAnim, Bundle bundle) {
        try {
            return navigate(
                    ARouter.getInstance().build(url).with(bundle).withTransition(enterAnim, exitAnim), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //解析参数
    public static void injectRouteParams(Object thiz) {
        // ARouter fills the @Autowired fields of thiz from its intent extras or arguments, so call
        // this before reading those fields.
        ARouter.getInstance().inject(thiz);
    }

    public static void navigateForResult(
            Activity activity, String routerPath, int requestCode, Bundle bundle) {
        // Unlike the other helpers, this skips navigate and its try/catch: exceptions reach the
        // caller, no callback events are relayed, and an interrupt triggers no login redirect. The
        // result comes back to the given activity's onActivityResult with requestCode.
        ARouter.getInstance().build(routerPath).with(bundle).navigation(activity, requestCode);
    }
}
