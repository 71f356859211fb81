/*
 * Static analytics helpers for the one-key login page, built on StatisticsHelper's trackEvent,
 * createMap and onEventWithParams. Each method assembles a parameter map and sends one event; they
 * share no state. trackOneKeyStatus adds the mmc fields only when a message is present and
 * swallows any exception. trackLoginFailure tags its event with the failure reason and the visitor
 * mode.
 */
package com.lanvovo.dashi.shanyan;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;

/**
 * 闪验登录单页埋点统计帮助类
 */
public class ShanYanLoginStatistics extends StatisticsHelper {

    /**
     * 埋点事件-点击其他方式登录
     * @param context Context
     */
    public static void trackOtherWayEntry(Context context) {
        trackEvent(context, "V130_login_onekey_other_way", "V130_login_onekey_other_way");
    }

    /**
     * 埋点事件-是否展示一键登录按钮
     */
    public static void trackOneKeyStatus(Context context, int onKey, int mmc, String mmcMsg) {
        // Any exception while building or sending the event is printed and swallowed, so a
        // tracking failure never reaches the caller.
        try {
            // The mmc pair is sent only when mmcMsg is non-empty; for example, onKey 5 with an
            // empty message sends just onkey_code "5".
            boolean isShowMmcCode = !TextUtils.isEmpty(mmcMsg);
            HashMap<String, String> params = createMap();
            params.put("onkey_code", String.valueOf(onKey));
            if (isShowMmcCode) {
                params.put("mmc_code", String.valueOf(mmc));
                params.put("mmc_msg", mmcMsg);
            }
            trackEvent(context, "V130_login_phone_onekey_status", "V130_login_phone_onekey_status", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //登录失败的时候，所添加的一些埋点
    public static void trackLoginFailure(Context context,String failureReason) {
        int loginType =1;
        // The map is seeded through the createMap(int) overload with value 1.
        HashMap<String, String> eventParamMap = createMap(loginType);

        String visitorMode = LoginStore.getVisitorMode()?"true":"false";
        eventParamMap.put("reason", failureReason);
        eventParamMap.put("visitor_mode", visitorMode);
        // Unlike the other helpers, this event is sent without a Context.
        StatisticsHelper.onEventWithParams("login_onekey_fail", "登录_一键登录_登录失败", eventParamMap);
    }



}
