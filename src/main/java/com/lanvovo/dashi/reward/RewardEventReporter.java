/*
 * Static helpers that send analytics events through the inherited trackEvent, each with a fixed
 * event id and display name except reportEvent. Methods that take a Context start from
 * getCommonParams(). The Context-free ones start from newParams(n), where n matches the number of
 * entries they put. Some methods add l_id or coin only when the value is non-empty, while others
 * put the values exactly as given.
 */
package com.lanvovo.dashi.reward;

import android.content.Context;
import android.text.TextUtils;

import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;

import java.util.HashMap;

public class RewardEventReporter extends StatisticsHelper {
    /**
     * These key constants are used only by reportGiftBagSend; the other methods write their keys
     * inline.
     */
    private static final String GIFT_ID_KEY = "gift_id";
    private static final String GIFT_COUNT_KEY = "gift_count";

    public static void reportNewcomerPresent() {
        // Sends no parameters and no Context, only the event id and name.
        trackEvent("V186_tzqs_liveroom_newcomer_send", "示例应用-直播间-连麦卡赠送");
    }

    /**
     * The caller supplies the event id and name. lid and coin are added only when non-empty, so
     * lid "" with coin "30" sends just coin=30 plus the common parameters.
     */
    public static void reportEvent(Context context, String lid, String coin, String eventId, String eventName) {
        HashMap<String, String> params = getCommonParams();
        if (!TextUtils.isEmpty(lid)) {
            params.put("l_id", lid);
        }

        if (!TextUtils.isEmpty(coin)) {
            params.put("coin", coin);
        }

        trackEvent(context, eventId, eventName, params);
    }

    /**
     * Uses the same empty-value filtering as reportEvent, but with a fixed success event id.
     */
    public static void reportRewardSuccess(Context context, String lid, String coin) {
        HashMap<String, String> params = getCommonParams();
        if (!TextUtils.isEmpty(lid)) {
            params.put("l_id", lid);
        }

        if (!TextUtils.isEmpty(coin)) {
            params.put("coin", coin);
        }

        trackEvent(context, "V132_live_reward_succ", "直播间_打赏成功", params);
    }

    public static void reportRewardQuestionClick(Context context) {
        trackEvent(context, "v152_liveroom_reward_question_mark_click", "礼物页小问号-点击");
    }

    public static void reportInsufficientPopup(Context context) {
        trackEvent(context, "V148_live_room_reward_insufficient_pop", "打赏-余额不足-充值弹窗");
    }

    //付费连麦的埋点
    public static void reportUpsitPayForbid() {
        // The scene value is a fixed literal, so every call sends the same single parameter.
        HashMap<String, String> params = newParams(1);
        params.put("scene", "礼物");
        trackEvent("liveroom_upsit_pay_forbid", "直播间_付费连麦_禁止付费", params);
    }

    public static void reportGiftItemClick(Context context, String name) {
        HashMap<String, String> params = getCommonParams();
        // The same name is written under both gift_name and name.
        params.put("gift_name", name);
        params.put("name", name);
        trackEvent(context, "V153_live_room_reward_item", "直播打赏-礼物名字-点击", params);
    }

    public static void reportGiftSend(Context context, String lid, String name) {
        HashMap<String, String> params = getCommonParams();
        if (!TextUtils.isEmpty(lid)) {
            params.put("l_id", lid);
        }
        // Unlike lid, name is put without an emptiness check.
        params.put("gift_name", name);
        params.put("name", name);
        trackEvent(context, "V156_live_room_reward_send_name", "直播打赏-礼物名字-赠送", params);
    }

    public static void reportSendCoin(Context context, String lid, String coin) {
        HashMap<String, String> params = getCommonParams();
        if (!TextUtils.isEmpty(lid)) {
            params.put("l_id", lid);
        }
        // Only lid is filtered here; coin is put as given.
        params.put("coin", coin);
        trackEvent(context, "V140_live_room_reward_send", "直播间-打赏-发送-点击", params);
    }

    public static void reportRewardItemClick(Context context, String lid, String coin) {
        HashMap<String, String> params = getCommonParams();
        // Neither lid nor coin is checked, so empty values are sent as-is.
        params.put("l_id", lid);
        params.put("coin", coin);
        trackEvent(context, "V140_live_room_reward_item", "直播间-打赏-档数-点击", params);
    }

    public static void reportFreeItemClick(Context context) {
        trackEvent(context, "V150_live_free_item_click", "新人活动-免费道具点击");
    }

    /**
     * 礼物tab的背包按钮点击
     */
    public static void reportPackageTabClick(String lid) {
        // One entry is put, matching the size argument passed to newParams.
        HashMap<String, String> params = newParams(1);
        params.put("l_id", lid);
        trackEvent("V180_liveroom_fg_package_tab_click", "直播间-礼物-背包点击", params);
    }

    /**
     * 转盘的获取守护星按钮点击
     */
    public static void reportStarClick(String lid) {
        HashMap<String, String> params = newParams(1);
        params.put("l_id", lid);
        trackEvent("V180_liveroom_fg_package_star_click", "直播间-转盘-获取守护星-点击", params);
    }

    /**
     * 背包礼物发送按钮点击
     */
    public static void reportGiftBagSend(String lid, String giftId, String name, String count, String coin) {
        // Six entries are put, matching newParams(6). t_uid is read from settings at call time
        // rather than passed in.
        HashMap<String, String> params = newParams(6);
        params.put("l_id", lid);
        params.put(GIFT_ID_KEY, giftId);
        params.put("gift_name", name);
        params.put(GIFT_COUNT_KEY, count);
        params.put("coin", coin);
        params.put("t_uid", DashiBaseSettings.getTeacherId());
        trackEvent("liveroom_gift_bag_send", "直播间_礼物_背包_发送", params);
    }

    //礼物不足弹窗-转一转
    public static void reportLackGetClick(String lid) {
        HashMap<String, String> params = newParams(1);
        params.put("l_id", lid);
        trackEvent("V180_liveroom_fg_package_lack_get_click", "直播间-礼物-背包-礼物不足弹窗-转一转", params);
    }

    //礼物不足弹窗-取消按钮
    public static void reportLackCancelClick(String lid) {
        HashMap<String, String> params = newParams(1);
        params.put("l_id", lid);
        trackEvent("V180_liveroom_fg_package_lack_cancel_click", "直播间-礼物-背包-礼物不足弹窗-取消", params);
    }

    //转盘记录按钮
    public static void reportHistoryClick(String lid) {
        // Follows the same single l_id pattern as the other turntable and backpack click events.
        HashMap<String, String> params = newParams(1);
        params.put("l_id", lid);
        trackEvent("V180_liveroom_fg_package_history_click", "直播间-转盘-转盘记录-点击", params);
    }

    /**
     * 抽取礼物
     */
    public static void reportGiftBagExtract() {
        // Sends no parameters, not even l_id.
        trackEvent("liveroom_gift_bag_extract", "直播间_礼物_背包_抽取礼物");
    }

    //背包按钮
    public static void reportBagClick(String lid) {
        // Sends only l_id under this backpack click event id.
        HashMap<String, String> params = newParams(1);
        params.put("l_id", lid);
        trackEvent("V180_liveroom_fg_package_bag_click", "直播间-转盘-背包-点击", params);
    }

    public static void reportGiftEntryClick() {
        // Like reportNewcomerPresent, this event takes no Context and no parameters.
        trackEvent("V186_tzqs_liveroom_gift_click", "示例应用-直播间-礼物打赏入口");
    }
}
