/*
 * Opens the call page through a CallService looked up by the router path "/calls/main", doing
 * nothing if the lookup yields null. startCallPageChecked first requires a non-empty session
 * token, otherwise routing to the login path, and then opens a call with vocPkg false.
 */
package com.lanvovo.dashi.service.call;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.event.UserSession;

public class CallNavigator {
    public static void startCallPage(FragmentActivity activity, String tid, boolean vocPkg) {
        // The cast assumes the route resolves to a CallService; any other type would throw
        // ClassCastException here.
        CallService svc = (CallService) NavigationHelper.navigateTo("/calls/main");
        // 如果是套餐，则进入
        if (svc != null) {
            if (vocPkg) {
                svc.routeCallPage(activity, tid, true);
            } else {
                if (UserSession.isLoggedIn()) {
                    svc.routeCallPage(activity, tid, false);
                } else {
                    svc.routeCallPage(activity, tid, false);
                }
            }
        }
    }

    public static void startCallPageChecked(FragmentActivity activity, String tid) {
        // A null or empty token routes to the login path and does not open the call page.
        if (TextUtils.isEmpty(UserSession.getToken())) NavigationHelper.navigateTo("/login/login");
        else startCallPage(activity, tid, false);
    }
}
