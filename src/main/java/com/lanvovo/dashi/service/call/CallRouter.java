/*
 * Entry points that open the call page for a teacher. The call service is fetched through the
 * router on each call. routeCallPage skips all checks when the teacher's call is current and goes
 * straight in for logged-in users. Otherwise it first shows the call protocol unless
 * DashiBaseSettings.isShowCallProtocol() is true. routeCallPageIfLoggedIn sends users without a
 * user id to login instead, and startCall is routeCallPage with the current-call flag off.
 */
package com.lanvovo.dashi.service.call;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.click.listener.VoidCallback;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

public class CallRouter {
    /**
     * 懂师页面进入通话录音的统一方法
     * @param activity activity
     * @param teacherId teacherId
     * @param isCurrentTeacherCall 是否是当前老师通话页
     */
    public static void routeCallPage(FragmentActivity activity, String teacherId, boolean isCurrentTeacherCall) {

        // If this lookup yields null, the whole method does nothing, with no fallback and no
        // message.
        CallService callService = (CallService) NavigationHelper.navigation("/calls/main");

        if (callService != null) {
            // A current teacher call bypasses both the login and the protocol checks.
            if (isCurrentTeacherCall) {
                callService.routeCallPage(activity, teacherId, isCurrentTeacherCall);
                return;
            }
            boolean isLogin = LoginStore.isLogin();
            if (isLogin) {
                callService.routeCallPage(activity, teacherId, isCurrentTeacherCall);
            } else {
                // 未同意过通话协议时，先弹出协议，确认后再进入通话页
                if (!DashiBaseSettings.isShowCallProtocol()) {
                    // In this branch the call page opens only from inside the callback, so it
                    // depends on the protocol flow invoking it.
                    callService.firstCallShowProtocol(activity, new VoidCallback() {
                        @Override
                        public void invoke() {
                            callService.routeCallPage(activity, teacherId, isCurrentTeacherCall);
                        }
                    });
                } else {
                    callService.routeCallPage(activity, teacherId, isCurrentTeacherCall);
                }
            }
        }
    }

    /**
     * 懂师数据评论页面进入通话录音的统一方法
     * @param activity activity
     * @param teacherId 老师ID
     */
    public static void routeCallPageIfLoggedIn(FragmentActivity activity, String teacherId) {
        // A null or empty user id sends the user to login and returns, so neither the call page
        // nor the protocol check is reached.
        if (TextUtils.isEmpty(LoginStore.getUserId())) {
            NavigationHelper.navigation("/login/login");
            return;
        }
        routeCallPage(activity, teacherId, false);
    }

    /** Calls a master from a list or card: the login and call-protocol checks of routeCallPage apply. */
    public static void startCall(FragmentActivity activity, String teacherId) {
        // Identical to routeCallPage with isCurrentTeacherCall false.
        routeCallPage(activity, teacherId, false);
    }
}
