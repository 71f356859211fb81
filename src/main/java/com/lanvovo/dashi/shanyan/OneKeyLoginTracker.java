/*
 * Sends one-key login analytics events through the tracking calls inherited from StatisticsHelper.
 * It reports a tap on the other-way option, the status codes of a one-key attempt, and login
 * failures tagged with a reason and the current visitor mode. Each method builds its own parameter
 * map, so calls share no state and may come in any order.
 */
package com.lanvovo.dashi.shanyan;

import android.content.Context;
import android.text.TextUtils;

import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;

import java.util.HashMap;

public class OneKeyLoginTracker extends StatisticsHelper {

    /**
     * 其他方式登录点击
     */
    public static void trackOtherWayClick(Context context) {
        trackEvent(context, "V130_login_onekey_other_way", "V130_login_onekey_other_way");
    }

    /**
     * 用户一键登录行为
     *
     * @param onkeyCode 获取一键登录token码
     * @param mmcCode   获取手机号码码
     * @param mmcMsg    获取手机号码msg信息
     */
    public static void reportOnekeyStatus(Context context, int onkeyCode, int mmcCode, String mmcMsg) {

        // Any exception while building or sending the event is printed and swallowed, so this
        // report never throws to the caller.
        try {

            // Phone-number error details are sent only when a message is present; with mmcMsg null
            // or empty, only onkey_code goes out and mmcCode is dropped.
            boolean isError = !TextUtils.isEmpty(mmcMsg);

            HashMap<String, String> params = createMap();

            params.put("onkey_code", String.valueOf(onkeyCode));
            if (isError) {
                params.put("mmc_code", String.valueOf(mmcCode));
                params.put("mmc_msg", mmcMsg);
            }

            trackEvent(context, "V130_login_phone_onekey_status", "V130_login_phone_onekey_status", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报登录失败
     */
    public static void reportLoginFailure(Context context, String reason) {

        HashMap<String, String> params = createParams(1);
        // The map holds only strings, so the visitor-mode boolean from LoginStore is sent as the
        // text true or false.
        final String state = LoginStore.getVisitorMode()
                ? "true" : "false";

        params.put("reason", reason);
        params.put("visitor_mode", state);

        // Unlike the other two reports, this one calls the tracking overload that takes no
        // Context.
        trackEvent("login_onekey_fail", "登录_一键登录_登录失败", params);
    }
}
