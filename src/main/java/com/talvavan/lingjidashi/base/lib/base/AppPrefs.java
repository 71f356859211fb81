/*
 * Persists app-wide flags, ids, counters and small JSON state in one multi-process MMKV store,
 * with each key behind a typed setter and getter that go through MmkvStore. Some keys are shared
 * by every user, others append the current user id, and the free-call tip keys append a room
 * account id. Date helpers store a yyyyMMdd string and report whether the stored day differs from
 * today. A group of guide methods keeps one JSON object under the guide market key:
 * initGuideMarketData seeds it, updateGuideFlag and markEvaluated edit it, and canShowGuide reads
 * it against the installed version code.
 */
package com.talvavan.lingjidashi.base.lib.base;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.talvavan.lingjidashi.base.lib.activity.ActivityTracker;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.event.UserSession;
import com.talvavan.lingjidashi.base.lib.utils.DateFormatter;
import com.talvavan.lingjidashi.base.lib.utils.MmkvStore;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import oms.mmc.util.PackageUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 暴露的一些方法
 * </pre>
 */
public class AppPrefs {

    private static final String KEY_IS_CONSULT_CALLING = "isConsultCalling";
    private static final String KEY_COUNT_DOWN_TIME = "count_down_time";

    public static final String KEY_VOC_MINUTE_PRICE = "voc_minute_price";

    private static final String KEY_SHOW_PLATFORM_RECOMMEND_DIALOG = "show_platform_recommend_dialog";
    private static final String KEY_DISCOVERY_BROWSE_TASK = "discovery_browse_task";
    private static final String KEY_AUTO_ANSWER_CALL = "AUTO_ANSWER_CALL";
    private static final String KEY_TEACHER_IS_LIVING = "TEACHER_IS_LIVING";
    private static final String KEY_DISCOVER_PAGE_INDEX = "DISCAVER_PAGE_INDEX";
    private static final String KEY_HAVE_SELECT_CONTENT_TAG = "haveSelectContentTag";

    private static final String KEY_NEW_COMER_GIFT = "KEY_NEW_COMER_GIFT";
    private static final String KEY_LIVE_ID = "KTY_LIVE_ID";
    private static final String KEY_TEACHER_ID = "KTY_TEACHER_ID";
    private static final String KEY_NEWCOMER_SECOND_DAY_GIFT = "NEWCOMER_SECOND_DAY_GIFT";
    private static final String KEY_IN_SEAT = "IN_SEAT";
    private static final String KEY_LIVE_REWARD = "live_reward";

    private static final String KEY_WARM_RECORD_SHARE_PATH = "warm_record_share_path";
    private static final String KEY_WARM_MAIN_GUIDE_SHOW = "warm_main_guide_show";
    private static final String KEY_WARM_KEY_WORD_CAN_SHOW = "warm_key_word_can_show";

    private static final String KEY_CLIPBOARD_TEXT = "clipboard_text";
    private static final String KEY_NEED_OVER_LAY = "need_over_lay";

    private static final String KEY_GUIDE_MARKET_DATA = "guide_market_data";
    private static final String KEY_WELCOME_AD_DATA = "welcome_ad_data";

    private static final String KEY_IN_NEW_DISPATCH = "in_new_dispatch";

    private static final String KEY_ROOM_FREE_CALL_TIP_SHOW = "room_free_call_tip_show";

    private static final String KEY_APP_MAIDIAN_DIALOG = "app_maidian_dialog";
    private static final String KEY_APP_CHANNEL = "app_channel";
    private static final String KEY_APP_TEST_URL = "app_test_url";
    private static final String KEY_APP_SHOW_LOG = "app_show_log";
    private static final String KEY_SHOW_REWARD_RECEIVE_DIALOG = "show_reward_receive_dialog";

    private static final String KEY_APP_LAUNCH_VERSION = "app_launch_version";

    private static final String KEY_ROOM_FREEZE_NUM = "room_freeze_num";
    private static final String KEY_ROOM_SHOW_GIFT_TIP_TIME = "room_show_gift_tip_time";
    private static final String KEY_ROOM_SHOW_GIFT_TIP = "room_show_gift_tip";
    private static final String KEY_ROOM_NEED_SEAT_UP = "room_need_seat_up";
    private static final String KEY_HOME_SHOW_NEW_ACTIVITY_DIALOG = "home_show_new_activity_dialog";
    private static final String KEY_APP_SHOW_CALL_PROTOCOL = "app_show_call_protocol";
    private static final String KEY_APP_SHOW_PROTOCOL = "app_show_protocol";
    private static final String KEY_PAY_WX_PAY_APPID = "pay_wx_pay_appid";
    private static final String KEY_RECHARGE_MINUTE = "recharge_minute";
    private static final String KEY_RECHARGE_MINUTE_SHOW = "recharge_minute_show";

    private static final String KEY_HOME_NEED_NOTIFY_SHOW = "home_need_notify_show";
    private static final String KEY_HOME_NEED_NOTIFY_OPERATE = "home_need_notify_operate";
    private static final String KEY_HOME_NEED_NOTIFY_DAY = "home_need_notify_day";
    private static final String KEY_CHAT_SOFT_KEYBOARD_HEIGHT = "chat_soft_keyboard_height";
    /**
     * Each of these public constants appends the user id once, when the class is initialized, so
     * the value stays fixed for the life of the process. The methods below rebuild the same
     * prefixes with the user id on every call, and those per-call keys are what they read and
     * write.
     */
    public static final String KEY_UCENTER_HAVE_SHOW_OPEN_SVIP_DIALOG = "ucenter_have_show_open_svip_dialog" + UserSession.getUserId();
    public static final String KEY_SHOW_SVIP_INFO_DIALOG = "show_svip_info_dialog" + UserSession.getUserId();
    public static final String KEY_IS_OPEN_SVIP = "isOpenSvip" + UserSession.getUserId();
    public static final String KEY_IS_SVIP_TODAY = "isSVIPToday"+ UserSession.getUserId();
    public static final String KEY_FM_CURRENT_BROWSE_PROGRESS = "fm_current_browse_progress_"+ UserSession.getUserId();
    public static final String KEY_FROM_NEW_TAROT_DISPATCHER = "from_new_tarot_dispatcher_"+UserSession.getUserId();

    /**
     * Stores today as a yyyyMMdd string, so isNotifyDayDue returns false for the rest of that
     * calendar day. clearNotifyDay empties the value, which makes it due again.
     */
    public static void markNotifyDayToday() {
        AppPrefs.setString(AppPrefs.KEY_HOME_NEED_NOTIFY_DAY, DateFormatter.format("yyyyMMdd", System.currentTimeMillis()));
    }

    /**
     * Same pattern for the operate key: isNotifyOperateDue returns false for the rest of today,
     * and clearNotifyOperate makes it due again.
     */
    public static void markNotifyOperateToday() {
        AppPrefs.setString(AppPrefs.KEY_HOME_NEED_NOTIFY_OPERATE, DateFormatter.format("yyyyMMdd", System.currentTimeMillis()));
    }

    public static void setNewComerGift(boolean isGift) {
        MmkvStore.putBoolean(getStorage(), KEY_NEW_COMER_GIFT, isGift);
    }

    public static void setInNewDispatch(boolean needSeatUp) {
        MmkvStore.putBoolean(getStorage(), KEY_IN_NEW_DISPATCH, needSeatUp);
    }

    public static void setRoomNeedSeatUp(boolean needSeatUp) {
        MmkvStore.putBoolean(getStorage(), KEY_ROOM_NEED_SEAT_UP, needSeatUp);
    }

    public static void setTeacherLiving(boolean living) {
        MmkvStore.putBoolean(getStorage(), KEY_TEACHER_IS_LIVING, living);
    }

    public static void setTeacherId(String id) {
        MmkvStore.putString(getStorage(), KEY_TEACHER_ID, id);
    }

    public static void setLiveId(String id) {
        MmkvStore.putString(getStorage(), KEY_LIVE_ID, id);
    }

    public static void setLiveReward(boolean isLive) {
        MmkvStore.putBoolean(getStorage(), KEY_LIVE_REWARD, isLive);
    }

    /**
     * Acts only while canShowGuide(null) allows a guide. It seeds the JSON first when the stored
     * string is empty, because updateGuideFlag cannot parse an empty string and would write
     * nothing. It then sets live_look to true and stamps the installed version code.
     */
    public static void updateLiveLookGuide() {
        if (canShowGuide(null)) {
            String temp = MmkvStore.getString(getStorage(), KEY_GUIDE_MARKET_DATA, "");
            if (TextUtils.isEmpty(temp)) {
                initGuideMarketData();
            }
            updateGuideFlag("live_look", true);
        }
    }

    public static void setLaunchVersion(int versionCode) {
        MmkvStore.putInt(getStorage(), KEY_APP_LAUNCH_VERSION, versionCode);
    }

    public static void setInSeat(boolean inSeat) {
        MmkvStore.putBoolean(getStorage(), KEY_IN_SEAT, inSeat);
    }

    public static void setRoomGiftTipTime(long time) {
        // The key is the gift tip time prefix followed by the current user id, so each user keeps
        // a separate timestamp. getRoomGiftTipTime builds the same key and returns 0 when nothing
        // is stored.
        MmkvStore.putLong(getStorage(), KEY_ROOM_SHOW_GIFT_TIP_TIME.concat(UserSession.getUserId()), time);
    }

    public static void setRoomGiftTip(boolean isShow) {
        MmkvStore.putBoolean(getStorage(), KEY_ROOM_SHOW_GIFT_TIP, isShow);
    }

    /**
     * 设置当前用户是否可以显示开通Svip的弹框
     */
    public static void setOpenSvipDialogShown(boolean isShowOpenSvipDialog) {
        // Builds the per-user key on each call instead of using the public constant, so after a
        // user switch the value is written under the new user id.
        MmkvStore.putBoolean(getStorage(), "ucenter_have_show_open_svip_dialog" + UserSession.getUserId(), isShowOpenSvipDialog);
    }

    /**
     * Returns true when no overlay day is stored or the stored day differs from today's yyyyMMdd
     * string. It returns false on the same day, or when anything in the block throws.
     * markOverlayToday writes the stored day.
     */
    public static boolean isNeedOverLayToday() {
        boolean need = true;
        try {
            String today = DateFormatter.format("yyyyMMdd", System.currentTimeMillis());
            String last = AppPrefs.getString(AppPrefs.KEY_NEED_OVER_LAY, "");
            if (TextUtils.isEmpty(last)) {
                return need;
            }

            // This is plain string equality on the yyyyMMdd form, so any change of calendar day
            // counts as a new day, including a clock set backward.
            need = !today.equals(last);
        } catch (Exception ignored) {
            need = false;
        }

        return need;
    }

    /**
     * Sets evaluate to true inside the guide JSON, seeding the object first when it is empty so
     * the parse below gets a full object. Once evaluate is true, canShowGuide returns false for
     * every target until clearGuideMarketData empties the stored string.
     */
    public static void markEvaluated() {
        String temp = MmkvStore.getString(getStorage(), KEY_GUIDE_MARKET_DATA, "");
        if (TextUtils.isEmpty(temp)) {
            initGuideMarketData();
            // Reads the store again after seeding, because initGuideMarketData writes to the store
            // and does not return the JSON.
            temp = MmkvStore.getString(getStorage(), KEY_GUIDE_MARKET_DATA, "");
        }

        try {
            // The parse keeps all the stored keys, so putOpt adds or replaces only evaluate and
            // leaves the other flags as they were.
            JSONObject datas = new JSONObject(temp);
            datas.putOpt("evaluate", true);
            MmkvStore.putString(getStorage(), KEY_GUIDE_MARKET_DATA, datas.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the guide JSON, stamps version with the installed version code and writes it back. A
     * false value also sets version_show, which makes canShowGuide return false until a newer
     * version code is installed. A null or empty key skips the per-guide flag. An empty stored
     * string makes the JSONObject constructor throw, and the catch then leaves the store
     * unchanged, which is why the public callers seed the data first.
     */
    private static void updateGuideFlag(String key, boolean value) {
        try {
            String temp = MmkvStore.getString(getStorage(), KEY_GUIDE_MARKET_DATA, "");
            JSONObject datas = new JSONObject(temp);
            datas.putOpt("version", PackageUtils.getVersionCode(AppContextHolder.getInstance()
                    .getContext()));
            if (!value) {
                datas.putOpt("version_show", true);
            }

            if (!TextUtils.isEmpty(key)) {
                datas.putOpt(key, value);
            }
            MmkvStore.putString(getStorage(), KEY_GUIDE_MARKET_DATA, datas.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setFromNewTarotDispatcher(boolean isFromNewTarotDispatcher){
        MmkvStore.putBoolean(getStorage(), "from_new_tarot_dispatcher_" + UserSession.getUserId(), isFromNewTarotDispatcher);
    }

    /**
     * 设置当前房间免费语音提示已显示，仅在当前直播间有效
     */
    public static void setFreeCallTipShown(String openAccId) {
        // An empty account id stores nothing, so the tip keeps reading as not shown. Each room
        // account id gets its own key.
        if (!TextUtils.isEmpty(openAccId)) {
            MmkvStore.putBoolean(AppPrefs.getStorage(), KEY_ROOM_FREE_CALL_TIP_SHOW + openAccId, true);
        }
    }

    /**
     * Same flow as updateLiveLookGuide, but it sets second_fm. isSecondFm needs that flag to be
     * true after a newer version code is installed.
     */
    public static void markSecondFm() {
        if (canShowGuide(null)) {
            String temp = MmkvStore.getString(getStorage(), KEY_GUIDE_MARKET_DATA, "");
            if (TextUtils.isEmpty(temp)) {
                initGuideMarketData();
            }
            updateGuideFlag("second_fm", true);
        }
    }

    public static void setDiscoverPageIndex(boolean index) {
        MmkvStore.putBoolean(getStorage(), KEY_DISCOVER_PAGE_INDEX, index);
    }

    public static void setNewcomerSecondDayGift(boolean isGift) {
        MmkvStore.putBoolean(getStorage(), KEY_NEWCOMER_SECOND_DAY_GIFT, isGift);
    }

    /**
     * The key is bound to the current user on every call.
     */
    public static void setBrowseProgress(int progress) {
        MmkvStore.putInt(getStorage(), "fm_current_browse_progress_" + UserSession.getUserId(), progress);
    }

    public static void setConsultCalling(boolean isConsultCalling) {
        // The key is built per user on each call. isConsultCalling reads the same key, with false
        // as the default.
        MmkvStore.putBoolean(getStorage(), KEY_IS_CONSULT_CALLING + UserSession.getUserId(), isConsultCalling);
    }

    public static void setClipboardText(String text) {
        // getToken parses the text stored here.
        setString(KEY_CLIPBOARD_TEXT, text);
    }

    public static void setAutoAnswerCall(boolean isAuto) {
        MmkvStore.putBoolean(getStorage(), KEY_AUTO_ANSWER_CALL, isAuto);
    }

    public static void setAppChannel(String appChannel) {
        MmkvStore.putString(getStorage(), KEY_APP_CHANNEL, appChannel);
    }

    public static void setPayWxAppId(String appId) {
        setString(KEY_PAY_WX_PAY_APPID, appId);
    }

    public static void setWelcomeAdData(String data) {
        MmkvStore.putString(getStorage(), KEY_WELCOME_AD_DATA, data);
    }

    public static void setRoomFreezeNum(int num) {
        MmkvStore.putInt(getStorage(), KEY_ROOM_FREEZE_NUM, num);
    }

    public static void setDiscoveryBrowseTask(String task) {
        // The task string is stored per user and read back by getDiscoveryBrowseTask, which
        // returns an empty string when nothing is set.
        MmkvStore.putString(getStorage(), KEY_DISCOVERY_BROWSE_TASK + UserSession.getUserId(), task);
    }

    public static void decrementGuideVersion() {
        DashiBaseSettings.decrementGuideVersion();
    }

    /** A custom Channel header value that replaces the encoded channel when the app allows it. */
    public static String getUserAgent() {
        return getString(KEY_USER_AGENT, "");
    }

    public static void setUserAgent(String userAgent) {
        setString(KEY_USER_AGENT, userAgent);
    }

    /**
     * Declaring this after the methods that use it is fine, because a static final String
     * initialized with a literal is a compile-time constant.
     */
    private static final String KEY_USER_AGENT = "custom_user_agent";

    /**
     * Generic writer into the same store the typed methods use. Passing a key that a typed method
     * also uses overwrites that value.
     */
    public static void setString(String key, String value) {
        MmkvStore.putString(getStorage(), key, value);
    }

    public static void setCountDownTime(int countDownTime) {
        MmkvStore.putInt(getStorage(), AppPrefs.KEY_COUNT_DOWN_TIME, countDownTime);
    }

    /** 年度活动观看任务的状态（0：无进行中的任务） */
    public static void setTaskState(int state) {
        // The key is written inline here rather than held in a constant, and no getter in this
        // class reads it.
        MmkvStore.putInt(getStorage(), "annual_festival_task_state", state);
    }

    public static void setChatSoftKeyboardHeight(int height) {
        MmkvStore.putInt(getStorage(), KEY_CHAT_SOFT_KEYBOARD_HEIGHT, height);
    }

    /**
     * At the same version code this returns the inverse of version_show. After a newer version
     * code is installed, it returns the stored second_relax flag. When true, it calls
     * updateGuideFlag(null, false), which sets version_show and stamps the current version, so a
     * second call returns false. Empty data gives false, so the unseeded update is never reached.
     */
    public static boolean isSecondRelax() {
        boolean show = canShowGuide("second_relax");
        if (show) {
            updateGuideFlag(null, false);
        }
        return show;
    }

    public static boolean isRoomNeedSeatUp() {
        return MmkvStore.getBoolean(getStorage(), KEY_ROOM_NEED_SEAT_UP, false);
    }

    public static void markOverlayToday() {
        AppPrefs.setString(KEY_NEED_OVER_LAY, DateFormatter.format("yyyyMMdd", System.currentTimeMillis()));
    }

    public static void setOpenSvip(boolean isOpenSvip) {
        MmkvStore.putBoolean(getStorage(), "isOpenSvip" + UserSession.getUserId(), isOpenSvip);
    }

    public static void setWarmMainGuideShow(boolean isShow) {
        MmkvStore.putBoolean(getStorage(), KEY_WARM_MAIN_GUIDE_SHOW, isShow);
    }

    public static void setWarmKeyWordCanShow(boolean isShow) {
        MmkvStore.putBoolean(getStorage(), KEY_WARM_KEY_WORD_CAN_SHOW, isShow);
    }

    public static void setVocMinutePrice(String price) {
        MmkvStore.putString(getStorage(), KEY_VOC_MINUTE_PRICE, price);
    }

    public static void setAppTestUrl(boolean isTest) {
        MmkvStore.putBoolean(getStorage(), KEY_APP_TEST_URL, isTest);
    }

    public static void setPlatformRecommendDialog(boolean isShow) {
        MmkvStore.putBoolean(getStorage(), KEY_SHOW_PLATFORM_RECOMMEND_DIALOG, isShow);
    }

    public static void setSvipInfoDialog(boolean isShow) {
        MmkvStore.putBoolean(getStorage(), "show_svip_info_dialog" + UserSession.getUserId(), isShow);
    }

    public static void markShowRewardReceiveDialog() {
        MmkvStore.putBoolean(getStorage(), KEY_SHOW_REWARD_RECEIVE_DIALOG, true);
    }

    public static void markShowProtocol() {
        MmkvStore.putBoolean(getStorage(), KEY_APP_SHOW_PROTOCOL, true);
    }

    /**
     * This writes a boolean under its own key, apart from the string that setRechargeMinute writes.
     */
    public static void setRechargeMinuteVisible(boolean show) {
        setRechargeMinuteShow(show);
    }

    public static void setRechargeMinuteShow(boolean show) {
        MmkvStore.putBoolean(getStorage(), KEY_RECHARGE_MINUTE_SHOW, show);
    }

    /**
     * 将保存的引导版本号减一，使其低于当前版本
     */
    public static void decreaseGuideVersion() {
        // Does nothing when no guide JSON is stored. Otherwise it lowers the stored version by
        // one, so the installed version code compares as newer and the next canShowGuide call
        // takes its upgrade branch. For example, a stored 12 becomes 11, and an installed 12 is
        // then greater.
        String temp = MmkvStore.getString(getStorage(), KEY_GUIDE_MARKET_DATA, "");
        if (!TextUtils.isEmpty(temp)) {
            try {
                JSONObject datas = new JSONObject(temp);
                // getInt throws when version is missing or not numeric, and the catch then leaves
                // the stored JSON unchanged.
                datas.putOpt("version", datas.getInt("version") - 1);
                MmkvStore.putString(getStorage(), KEY_GUIDE_MARKET_DATA, datas.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void setWarmRecordSharePath(String path) {
        MmkvStore.putString(getStorage(), KEY_WARM_RECORD_SHARE_PATH, path);
    }

    public static boolean isWarmMainGuideShow() {
        return MmkvStore.getBoolean(getStorage(), KEY_WARM_MAIN_GUIDE_SHOW, false);
    }

    public static boolean isWarmKeyWordCanShow() {
        return MmkvStore.getBoolean(getStorage(), KEY_WARM_KEY_WORD_CAN_SHOW, false);
    }

    /**
     * Defaults to true, so this reads as on until false is stored through setAppTestUrl.
     */
    public static boolean isAppTestUrl() {
        return MmkvStore.getBoolean(getStorage(), KEY_APP_TEST_URL, true);
    }

    /**
     * Defaults to true when nothing is stored for the current user.
     */
    public static boolean isSvipInfoDialogShown() {
        return MmkvStore.getBoolean(getStorage(), "show_svip_info_dialog" + UserSession.getUserId(), true);
    }

    public static boolean isShowProtocol() {
        return MmkvStore.getBoolean(getStorage(), KEY_APP_SHOW_PROTOCOL, false);
    }

    /**
     * The default is true. The key uses the current user id.
     */
    public static boolean isOpenSvipDialogShown() {
        return MmkvStore.getBoolean(getStorage(), "ucenter_have_show_open_svip_dialog" + UserSession.getUserId(), true);
    }

    public static boolean isNotifyShow() {
        return MmkvStore.getBoolean(getStorage(), KEY_HOME_NEED_NOTIFY_SHOW, false);
    }

    public static boolean isMaidianDialog() {
        return MmkvStore.getBoolean(getStorage(), KEY_APP_MAIDIAN_DIALOG, false);
    }

    /**
     * Defaults to true until setShowLog(false) is stored.
     */
    public static boolean isShowLog() {
        return MmkvStore.getBoolean(getStorage(), KEY_APP_SHOW_LOG, true);
    }

    public static boolean isShowCallProtocol() {
        return MmkvStore.getBoolean(getStorage(), KEY_APP_SHOW_CALL_PROTOCOL, false);
    }

    public static boolean isSvipToday() {
        return MmkvStore.getBoolean(getStorage(), "isSVIPToday" + UserSession.getUserId(), false);
    }

    public static boolean isOpenSvip() {
        return MmkvStore.getBoolean(getStorage(), "isOpenSvip" + UserSession.getUserId(), false);
    }
    public static boolean isNewComerGift() {
        return MmkvStore.getBoolean(getStorage(), KEY_NEW_COMER_GIFT, false);
    }

    public static boolean isInNewDispatch() {
        return MmkvStore.getBoolean(getStorage(), KEY_IN_NEW_DISPATCH, false);
    }

    /**
     * True only when the top activity from ActivityTracker has the simple class name
     * AudioLiveRoomActivity and the teacher-living flag is stored as true. No top activity gives
     * false.
     */
    public static boolean isAudioLiveRoomActive() {
        Activity topActivity = ActivityTracker.getInstance().getTopActivity();
        if (topActivity == null) {
            return false;
        }
        // The check compares only the simple name, so a class with that name in any package
        // matches.
        boolean isAudioLive = "AudioLiveRoomActivity".equals(topActivity.getClass()
                .getSimpleName());
        return MmkvStore.getBoolean(getStorage(), KEY_TEACHER_IS_LIVING, false) && isAudioLive;
    }

    public static boolean isLiveReward() {
        return MmkvStore.getBoolean(getStorage(), KEY_LIVE_REWARD, false);
    }

    public static boolean isInSeat() {
        return MmkvStore.getBoolean(getStorage(), KEY_IN_SEAT, false);
    }

    public static boolean isRoomShowGiftTip() {
        return MmkvStore.getBoolean(getStorage(), KEY_ROOM_SHOW_GIFT_TIP, false);
    }

    public static boolean isFromNewTarotDispatcher() {
        return MmkvStore.getBoolean(getStorage(), "from_new_tarot_dispatcher_" + UserSession.getUserId(), false);
    }

    public static boolean isConsultCalling() {
        return MmkvStore.getBoolean(getStorage(), KEY_IS_CONSULT_CALLING + UserSession.getUserId(), false);
    }

    /**
     * Seeds the guide JSON with the installed version code and every flag set to false: evaluate,
     * version_show, live_look, second_fm and second_relax. Right after seeding, canShowGuide
     * returns true for any target, because the version matches and version_show is false.
     */
    private static void initGuideMarketData() {
        JSONObject datas = new JSONObject();
        try {
            int versionCode = PackageUtils.getVersionCode(AppContextHolder.getInstance()
                    .getContext());
            datas.putOpt("evaluate", false);
            datas.putOpt("version", versionCode);
            datas.putOpt("version_show", false);
            datas.putOpt("live_look", false);
            datas.putOpt("second_fm", false);
            datas.putOpt("second_relax", false);
            // This overwrites whatever is stored, so every caller in this class runs it only after
            // finding the stored string empty.
            MmkvStore.putString(getStorage(), KEY_GUIDE_MARKET_DATA, datas.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void setHomeNewActivityDialogTime(long time) {
        MmkvStore.putLong(getStorage(), KEY_HOME_SHOW_NEW_ACTIVITY_DIALOG, time);
    }

    public static void setMaidianDialog(boolean isShow) {
        MmkvStore.putBoolean(getStorage(), KEY_APP_MAIDIAN_DIALOG, isShow);
    }

    public static void setShowLog(boolean isShow) {
        MmkvStore.putBoolean(getStorage(), KEY_APP_SHOW_LOG, isShow);
    }

    public static void markShowCallProtocol() {
        MmkvStore.putBoolean(getStorage(), KEY_APP_SHOW_CALL_PROTOCOL, true);
    }

    public static void setHaveSelectContentTag(boolean isHave) {
        MmkvStore.putBoolean(getStorage(), KEY_HAVE_SELECT_CONTENT_TAG + UserSession.getUserId(), isHave);
    }

    public static void setSvipToday(boolean isOpenPass) {
        MmkvStore.putBoolean(getStorage(), "isSVIPToday" + UserSession.getUserId(), isOpenPass);
    }

    /**
     * Same flow as updateLiveLookGuide, but it sets second_relax, which isSecondRelax reads after
     * a newer version code is installed.
     */
    public static void markSecondRelax() {
        if (canShowGuide(null)) {
            String temp = MmkvStore.getString(getStorage(), KEY_GUIDE_MARKET_DATA, "");
            if (TextUtils.isEmpty(temp)) {
                initGuideMarketData();
            }
            updateGuideFlag("second_relax", true);
        }
    }

    public static void setRechargeMinute(String text) {
        MmkvStore.putString(getStorage(), KEY_RECHARGE_MINUTE, text);
    }

    public static boolean isHaveSelectContentTag() {
        return MmkvStore.getBoolean(getStorage(), KEY_HAVE_SELECT_CONTENT_TAG + UserSession.getUserId(), false);
    }

    public static String getPayWxAppId() {
        return getString(KEY_PAY_WX_PAY_APPID, "");
    }

    public static String getWelcomeAdData() {
        return MmkvStore.getString(getStorage(), KEY_WELCOME_AD_DATA, "");
    }

    public static String getWarmRecordSharePath() {
        return MmkvStore.getString(getStorage(), KEY_WARM_RECORD_SHARE_PATH, "");
    }

    public static String getVocMinutePrice() {
        return MmkvStore.getString(getStorage(), KEY_VOC_MINUTE_PRICE, "");
    }

    /**
     * 默认高度为屏幕高度的三分之一
     */
    public static int getChatSoftKeyboardHeight() {
        DisplayMetrics displayMetrics = AppContextHolder.getInstance()
                .getContext().getApplicationContext().getResources().getDisplayMetrics();
        // The default is computed from the display on each call and is used only when no height
        // was saved. Integer division rounds down, so a display 2400 pixels high gives 800.
        return MmkvStore.getInt(getStorage(), KEY_CHAT_SOFT_KEYBOARD_HEIGHT, displayMetrics.heightPixels / 3);
    }

    public static boolean isPlatformRecommendDialog() {
        return MmkvStore.getBoolean(getStorage(), KEY_SHOW_PLATFORM_RECOMMEND_DIALOG, false);
    }

    public static boolean isRewardReceiveDialog() {
        return MmkvStore.getBoolean(getStorage(), KEY_SHOW_REWARD_RECEIVE_DIALOG, false);
    }


    public static String getHomeNotifyShow() {
        return MmkvStore.getString(getStorage(), KEY_HOME_NEED_NOTIFY_SHOW, "");
    }

    public static String getTeacherId() {
        return MmkvStore.getString(getStorage(), KEY_TEACHER_ID, "");
    }

    public static String getLiveId() {
        return MmkvStore.getString(getStorage(), KEY_LIVE_ID, "");
    }

    public static int getLaunchVersion() {
        return MmkvStore.getInt(getStorage(), KEY_APP_LAUNCH_VERSION, 0);
    }

    public static long getHomeNewActivityDialogTime() {
        return MmkvStore.getLong(getStorage(), KEY_HOME_SHOW_NEW_ACTIVITY_DIALOG, 0);
    }

    public static int getRoomFreezeNum() {
        return MmkvStore.getInt(getStorage(), KEY_ROOM_FREEZE_NUM, 0);
    }

    public static long getRoomGiftTipTime() {
        return MmkvStore.getLong(getStorage(), KEY_ROOM_SHOW_GIFT_TIP_TIME.concat(UserSession.getUserId()), 0);
    }

    /**
     * 判断当前免费语音提示是否已显示，只针对当前直播间
     */
    public static boolean isFreeCallTipShown(String openAccId) {
        // An empty id returns false without reading the store.
        if (!TextUtils.isEmpty(openAccId)) {
            return MmkvStore.getBoolean(AppPrefs.getStorage(), KEY_ROOM_FREE_CALL_TIP_SHOW + openAccId, false);
        }
        return false;
    }

    public static String getDiscoveryBrowseTask() {
        return MmkvStore.getString(getStorage(), KEY_DISCOVERY_BROWSE_TASK + UserSession.getUserId(), "");
    }

    /**
     * Every accessor opens the store by the same id in MMKV multi-process mode, so other processes
     * of the app that open this id see the same values.
     */
    private static MMKV getStorage() {
        return MMKV.mmkvWithID("dashi_base", MMKV.MULTI_PROCESS_MODE);
    }

    public static boolean isNewcomerSecondDayGift() {
        return MmkvStore.getBoolean(getStorage(), KEY_NEWCOMER_SECOND_DAY_GIFT, false);
    }

    /**
     * The second argument is the default returned when the key is absent, not a value to store.
     */
    public static String getString(String key, String value) {
        return MmkvStore.getString(getStorage(), key, value);
    }

    public static int getBrowseProgress() {
        return MmkvStore.getInt(getStorage(), "fm_current_browse_progress_" + UserSession.getUserId(), 0);
    }

    public static int getCountDownTime() {
        return MmkvStore.getInt(getStorage(), KEY_COUNT_DOWN_TIME, 0);
    }

    /**
     * Reads the stored clipboard text and returns the TOKEN value only when the text starts with
     * TZ#. In every other case, and when no usable TOKEN pair is found, it returns an empty
     * string. For TZ#TOKEN=abc#UID=7, the split gives TZ, TOKEN=abc and UID=7; TZ is skipped
     * because it has no '=', and abc is returned.
     */
    public static String getToken() {
        if (!TextUtils.isEmpty(getClipboardText()) && getClipboardText().startsWith("TZ#")) {
            // 剪贴板格式: TZ#KEY=VALUE#KEY=VALUE...
            String temp = getClipboardText();
            String[] array = temp.split("#");
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < array.length; i++) {
                if (array[i].contains("=")) {
                    String[] kv = array[i].split("=");
                    // A piece with more than one '=' splits into more than two parts and is
                    // dropped. TOKEN= with an empty value is dropped too, because String.split
                    // removes the trailing empty part. A repeated key keeps its last value.
                    if (kv.length == 2) {
                        params.put(kv[0], kv[1]);
                    }
                }
            }
            // An empty or missing TOKEN falls through to the empty-string return.
            if (!TextUtils.isEmpty(params.get("TOKEN"))) {
                return params.get("TOKEN");
            }
        }
        return "";
    }

    public static String getClipboardText() {
        return getString(KEY_CLIPBOARD_TEXT, "");
    }

    public static String getAppChannel() {
        return MmkvStore.getString(getStorage(), KEY_APP_CHANNEL, "");
    }

    /**
     * Same flow as isSecondRelax, applied to the second_fm flag. True at most once before
     * version_show is set again.
     */
    public static boolean isSecondFm() {
        boolean show = canShowGuide("second_fm");
        if (show) {
            updateGuideFlag(null, false);
        }
        return show;
    }

    /**
     * Defaults to true until a value is stored.
     */
    public static boolean isDiscoverPageIndex() {
        return MmkvStore.getBoolean(getStorage(), KEY_DISCOVER_PAGE_INDEX, true);
    }

    /**
     * Returns canShowGuide(null). When that is true, it seeds empty data and then sets
     * version_show, so the next call at the same version code returns false. With empty data, the
     * first call returns true and leaves a seeded object with version_show set to true.
     */
    public static boolean consumeDefaultGuide() {
        boolean can = canShowGuide(null);
        if (can) {
            String temp = MmkvStore.getString(getStorage(), KEY_GUIDE_MARKET_DATA, "");
            if (TextUtils.isEmpty(temp)) {
                initGuideMarketData();
            }

            updateGuideFlag(null, false);
        }
        return can;
    }

    public static void clearNotifyDay() {
        setString(AppPrefs.KEY_HOME_NEED_NOTIFY_DAY, "");
    }

    public static void clearNotifyOperate() {
        setString(AppPrefs.KEY_HOME_NEED_NOTIFY_OPERATE, "");
    }

    /**
     * Emptying the string resets the guide state. canShowGuide then returns true for a null target
     * and false for a named one, and the next mark or consume call seeds fresh data.
     */
    public static void clearGuideMarketData() {
        MmkvStore.putString(getStorage(), KEY_GUIDE_MARKET_DATA, "");
    }

    /**
     * 是否自动接听
     *
     * @return 是否接听
     */
    public static boolean isAutoAnswerCallEnabled() {
        return MmkvStore.getBoolean(getStorage(), KEY_AUTO_ANSWER_CALL, false);
    }

    /**
     * Same day test as isNeedOverLayToday, applied to the operate key. True when the key is unset
     * or holds a different yyyyMMdd day; false on the same day or on an exception.
     */
    public static boolean isNotifyOperateDue() {
        boolean day = true;
        try {
            String today = DateFormatter.format("yyyyMMdd", System.currentTimeMillis());
            String last = getString(AppPrefs.KEY_HOME_NEED_NOTIFY_OPERATE, "");
            if (TextUtils.isEmpty(last)) {
                return day;
            }

            day = !today.equals(last);
        } catch (Exception ignored) {
            day = false;
        }

        return day;
    }

    /**
     * Same day test again, for the notify day key that markNotifyDayToday writes and
     * clearNotifyDay empties.
     */
    public static boolean isNotifyDayDue() {
        boolean day = true;
        try {
            String today = DateFormatter.format("yyyyMMdd", System.currentTimeMillis());
            String last = getString(AppPrefs.KEY_HOME_NEED_NOTIFY_DAY, "");
            if (TextUtils.isEmpty(last)) {
                return day;
            }

            day = !today.equals(last);
        } catch (Exception ignored) {
            day = false;
        }

        return day;
    }

    /**
     * Decides from the guide JSON whether a guide may show; target names a flag, or null for the
     * general case. Empty data allows only a null target, and evaluate set to true blocks every
     * target. When the installed version code is above the stored one, version_show and live_look
     * are reset and saved, and the result is true for null or the stored value of target.
     * Otherwise the result is the inverse of version_show. Any parse failure, including a missing
     * key, returns false.
     */
    public static boolean canShowGuide(String target) {
        String temp = MmkvStore.getString(getStorage(), KEY_GUIDE_MARKET_DATA, "");
        if (TextUtils.isEmpty(temp)) {
            if (TextUtils.isEmpty(target)) {
                return true;
            }
            return false;
        }

        try {
            JSONObject datas = new JSONObject(temp);
            if (datas.getBoolean("evaluate")) {
                return false;
            }

            int versionCode = datas.getInt("version");
            int currentVersionCode = PackageUtils.getVersionCode(AppContextHolder.getInstance()
                    .getContext());
            // Worked case: stored version 10, installed 11 and second_fm true gives true for
            // second_fm. live_look has just been reset to false, so a live_look target gives
            // false. This branch does not raise the stored version; updateGuideFlag does that.
            if (currentVersionCode > versionCode) {
                datas.putOpt("version_show", false);
                datas.putOpt("live_look", false);
                MmkvStore.putString(getStorage(), KEY_GUIDE_MARKET_DATA, datas.toString());
                return TextUtils.isEmpty(target) || datas.getBoolean(target);
            }

            // Also reached when the installed version code is lower than the stored one. The
            // target flag plays no part here.
            return !datas.getBoolean("version_show");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns canShowGuide for live_look. When true, it writes live_look false and version_show
     * true together with the current version, so a repeat call at the same version returns false.
     * Because the upgrade branch resets live_look before reading it, the first call after a
     * version increase returns false.
     */
    public static boolean consumeLiveLookGuide() {
        boolean show = canShowGuide("live_look");
        if (show) {
            updateGuideFlag("live_look", false);
        }
        return show;
    }
}
