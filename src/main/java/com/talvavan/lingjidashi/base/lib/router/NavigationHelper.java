/*
 * Wraps ARouter navigation behind static helpers: each route method builds a Postcard, adds
 * extras, flags or a transition, and most pass it to doNavigate. doNavigate picks the context,
 * wraps the caller's callback and opens the login route when an interruption carries the login
 * flag. Methods built on navigate and its variants catch exceptions, print them and return null,
 * so null means either a failure or a route that yields nothing. The many short names further down
 * forward to these variants. navigateForResult with an activity skips all this and starts from the
 * given activity.
 */
package com.talvavan.lingjidashi.base.lib.router;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talvavan.lingjidashi.base.lib.activity.ActivityStack;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;

/**
 * Holds only static methods and the shared INSTANCE; no state is kept between calls.
 */
public class NavigationHelper {
    /**
     * Navigates with the application context held by AppContextHolder rather than an Activity,
     * except a postcard with a transition, which goes from the top activity, as only an activity
     * plays one; wraps the caller's callback so it may be null.
     */
    private static Object doNavigate(Postcard postcard, final NavigationCallback originCallback) {
        Activity top = ActivityStack.getInstance().getTopActivity();
        // Example: navigate("/a") leaves enterAnim at ARouter's default -1, so the application
        // context is used; navigateWithTransition with a real animation and a live top activity
        // uses that activity, and falls back to the application context when the stack is empty.
        Context context = postcard.getEnterAnim() != -1 && top != null ? top : AppContextHolder.getInstance().getContext();
        // Returns whatever ARouter's navigation yields: the service object for a provider route,
        // nothing for an activity route.
        return postcard.navigation(context, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                if (originCallback != null) {
                    originCallback.onArrival(postcard);
                }
            }

            @Override
            public void onFound(Postcard postcard) {
                super.onFound(postcard);
                if (originCallback != null) {
                    originCallback.onFound(postcard);
                }
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                Bundle bundle = postcard.getExtras();
                // The flag travels in the postcard's extras; when true, the login route opens
                // before the default handling and before the caller's onInterrupt.
                boolean isLoginInterceptor = bundle.getBoolean("is_login_interceptor");
                if (isLoginInterceptor) {
                    NavigationHelper.navigate("/login/login");
                }
                super.onInterrupt(postcard);
                if (originCallback != null) {
                    originCallback.onInterrupt(postcard);
                }
            }

            @Override
            public void onLost(Postcard postcard) {
                super.onLost(postcard);
                if (originCallback != null) {
                    originCallback.onLost(postcard);
                }
            }
        });
    }

    public static void navigateForResult(Activity activity, String routerPath, int requestCode, Bundle bundle) {
        // Unlike the rest, this starts from the given activity so the result returns to its
        // onActivityResult under requestCode; it takes no callback and lets exceptions propagate.
        ARouter.getInstance().build(routerPath).with(bundle).navigation(activity, requestCode);
    }

    public static Object navigate(String routerPath, final NavigationCallback originCallback) {
        Object o = null;
        // Any exception from building or navigating is printed and turns into a null return.
        try {
            Postcard postcard = ARouter.getInstance().build(routerPath);
            o = doNavigate(postcard, originCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }

    public static Object navigate(String routerPath, Bundle bundle, final NavigationCallback originCallback) {
        Object o = null;
        try {
            Postcard postcard = ARouter.getInstance().build(routerPath).with(bundle);
            o = doNavigate(postcard, originCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }

    public static Object navigate(String routerPath, Bundle bundle, int flag, final NavigationCallback originCallback) {
        Object o = null;
        try {
            // withFlags sets the intent flags used when an activity route starts.
            Postcard postcard = ARouter.getInstance().build(routerPath).with(bundle).withFlags(flag);
            o = doNavigate(postcard, originCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }

    public static Object navigateWithBundle(String routerPath, Bundle bundle) {
        Object o = null;
        try {
            Postcard postcard = ARouter.getInstance().build(routerPath).with(bundle);
            o = doNavigate(postcard, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }


    public static Object navigateWithTransition(String routerPath, int enterAnim, int exitAnim, Bundle bundle, final NavigationCallback originCallback) {
        Object o = null;
        try {
            // Setting a transition is what makes doNavigate start from the top activity.
            Postcard postcard = ARouter.getInstance().build(routerPath).with(bundle).withTransition(enterAnim, exitAnim);
            o = doNavigate(postcard, originCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }

    public static Object navigateWithTransition(String routerPath, int enterAnim, int exitAnim, Bundle bundle) {
        Object o = null;
        try {
            Postcard postcard = ARouter.getInstance().build(routerPath).with(bundle).withTransition(enterAnim, exitAnim);
            o = doNavigate(postcard, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }

    public static Object navigate(String routerPath) {
        Object o = null;
        try {
            Postcard postcard = ARouter.getInstance().build(routerPath);
            o = doNavigate(postcard, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Has ARouter fill obj's fields marked for injection from the extras it was started with.
     */
    public static void inject(Object obj) {
        ARouter.getInstance().inject(obj);
    }

    /**
     * A module's service (an IProvider at "/<group>s/main"); ARouter builds it on first lookup
     * and calls its init. Null when the route is unknown.
     */
    public static Object getService(String routerPath) {
        return navigate(routerPath);
    }

    /**
     * This and the one-line methods that follow forward unchanged to navigate, navigateWithBundle
     * or navigateWithTransition, so their behaviour, null returns included, matches the target.
     */
    public static Object findService(String routerPath) {
        return navigate(routerPath);
    }

    public static Object getProvider(String routerPath) {
        return navigate(routerPath);
    }

    public static Object navigationService(String routerPath) {
        return navigate(routerPath);
    }

    public static Object navigation(String routerPath) {
        return navigate(routerPath);
    }

    public static Object navigateTo(String routerPath) {
        return navigate(routerPath);
    }

    public static Object navigateTo(String routerPath, Bundle bundle) {
        return navigateWithBundle(routerPath, bundle);
    }

    public static Object navigateToUrlWithArgs(String routerPath, Bundle bundle) {
        return navigateWithBundle(routerPath, bundle);
    }

    public static Object navigateWithBundle(String routerPath, Bundle bundle, final NavigationCallback originCallback) {
        return navigate(routerPath, bundle, originCallback);
    }

    public static Object navigateWithCallback(String routerPath, Bundle bundle, final NavigationCallback originCallback) {
        return navigate(routerPath, bundle, originCallback);
    }

    public static Object navigateWithRequestCode(String routerPath, Bundle bundle, int flag, final NavigationCallback originCallback) {
        // The int is passed on as intent flags, not as a request code.
        return navigate(routerPath, bundle, flag, originCallback);
    }

    public static Object navigation(String routerPath, Bundle bundle) {
        return navigateWithBundle(routerPath, bundle);
    }

    public static Object navigateWithBundle(String routerPath) {
        return navigate(routerPath);
    }

    public static Object navigateForResult(String routerPath) {
        // Takes no request code and behaves exactly like navigate(routerPath).
        return navigate(routerPath);
    }

    /**
     * enterAnim and exitAnim are animation resources handed to the postcard's transition.
     */
    public static Object navigate(String routerPath, int enterAnim, int exitAnim, Bundle bundle) {
        return navigateWithTransition(routerPath, enterAnim, exitAnim, bundle);
    }

    public static Object navigate(String routerPath, int enterAnim, int exitAnim, Bundle bundle, final NavigationCallback originCallback) {
        return navigateWithTransition(routerPath, enterAnim, exitAnim, bundle, originCallback);
    }

    /** For callers that reach the static methods through an instance. */
    public static final NavigationHelper INSTANCE = new NavigationHelper();

    /** The navigation under the holder's name. */
    public static final class Navigator {
        private Navigator() {
        }

        public static Object navigate(String routerPath) {
            return NavigationHelper.navigate(routerPath);
        }
    }
}
