/*
 * Persists the app's flags, ids, counters and date marks in one MMKV store opened in multi-process
 * mode. Almost every public accessor is a thin read or write of one key through SpUtils, and two
 * entries go through MmkvUtils instead. A few keys are scoped at call time by appending the
 * logged-in uid from LoginStore or a caller-supplied tag, so their values differ per user or per
 * tag. The most involved state is a JSON record under one key that drives a guide: setters mark
 * pending triggers, consume methods check and then spend them, and canShowGuide compares the
 * stored version code with the installed one. Three date keys hold a yyyyMMdd string so that
 * something is offered at most once per calendar day.
 */
package com.talvavan.lingjidashi.base.lib.base;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.talvavan.lingjidashi.base.lib.activity.ActivityStack;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.utils.SpUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.evtelin.sdk.core.manager.TrackManager;
import com.tencent.mmkv.MMKV;

import oms.mmc.util.PackageUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and keep no state in memory; every call goes back to the store, so values
 * survive restarts and are shared across processes.
 */
public class DashiBaseSettings {
    /**
     * Keys are fixed string names in the single store; changing any of them orphans values already
     * saved under the old name.
     */
    private static final String KEY_WARM_MAIN_GUIDE_SHOW = "warm_main_guide_show";
    private static final String KEY_WARM_KEY_WORD_CAN_SHOW = "warm_key_word_can_show";
    private static final String KEY_APP_TEST_URL = "app_test_url";
    private static final String KEY_PLATFORM_RECOMMEND_DIALOG = "show_platform_recommend_dialog";
    private static final String KEY_SHOW_REWARD_RECEIVE_DIALOG = "show_reward_receive_dialog";
    private static final String KEY_APP_SHOW_PROTOCOL = "app_show_protocol";
    private static final String KEY_RECHARGE_MINUTE = "recharge_minute";
    private static final String KEY_RECHARGE_MINUTE_SHOW = "recharge_minute_show";
    private static final String KEY_HOME_SHOW_NEW_ACTIVITY_DIALOG = "home_show_new_activity_dialog";
    private static final String KEY_APP_MAIDIAN_DIALOG = "app_maidian_dialog";
    private static final String KEY_APP_SHOW_LOG = "app_show_log";
    private static final String KEY_APP_SHOW_CALL_PROTOCOL = "app_show_call_protocol";
    private static final String KEY_NEW_COMER_GIFT = "KEY_NEW_COMER_GIFT";
    private static final String KEY_IN_NEW_DISPATCH = "in_new_dispatch";
    private static final String KEY_ROOM_NEED_SEAT_UP = "room_need_seat_up";
    private static final String KEY_TEACHER_IS_LIVING = "TEACHER_IS_LIVING";
    private static final String KEY_TEACHER_ID = "KTY_TEACHER_ID";
    private static final String KEY_LIVE_ID = "KTY_LIVE_ID";
    private static final String KEY_LIVE_REWARD = "live_reward";
    private static final String KEY_IN_SEAT = "IN_SEAT";
    private static final String KEY_ROOM_SHOW_GIFT_TIP = "room_show_gift_tip";
    private static final String KEY_ROOM_SHOW_GIFT_TIP_TIME = "room_show_gift_tip_time";
    private static final String KEY_APP_LAUNCH_VERSION = "app_launch_version";
    private static final String KEY_NEWCOMER_SECOND_DAY_GIFT = "NEWCOMER_SECOND_DAY_GIFT";
    private static final String KEY_DISCAVER_PAGE_INDEX = "DISCAVER_PAGE_INDEX";
    private static final String KEY_ROOM_FREE_CALL_TIP_SHOW = "room_free_call_tip_show";
    private static final String KEY_WARM_RECORD_SHARE_PATH = "warm_record_share_path";
    private static final String KEY_CLIPBOARD_TEXT = "clipboard_text";
    private static final String KEY_HAVE_SELECT_CONTENT_TAG = "haveSelectContentTag";
    private static final String KEY_CHAT_SOFT_KEYBOARD_HEIGHT = "chat_soft_keyboard_height";
    private static final String KEY_AUTO_ANSWER_CALL = "AUTO_ANSWER_CALL";
    private static final String KEY_APP_CHANNEL = "app_channel";
    private static final String KEY_WELCOME_AD_DATA = "welcome_ad_data";
    private static final String KEY_ROOM_FREEZE_NUM = "room_freeze_num";
    /**
     * Holds a JSON object string with an int version and the booleans evaluate, version_show,
     * live_look, second_fm and second_relax; an empty string means the record has not been created
     * yet.
     */
    private static final String KEY_GUIDE_MARKET_DATA = "guide_market_data";
    private static final String KEY_DISCOVERY_BROWSE_TASK = "discovery_browse_task";
    private static final String KEY_PAY_WX_PAY_APPID = "pay_wx_pay_appid";
    private static final String KEY_NEED_OVER_LAY = "need_over_lay";
    private static final String KEY_HOME_NEED_NOTIFY_SHOW = "home_need_notify_show";
    private static final String KEY_HOME_NEED_NOTIFY_DAY = "home_need_notify_day";
    private static final String KEY_HOME_NEED_NOTIFY_OPERATE = "home_need_notify_operate";


    public static void setWarmMainGuideShow(boolean isShow) {
        SpUtils.putBoolean(getMmkv(), KEY_WARM_MAIN_GUIDE_SHOW, isShow);
    }

    public static boolean isWarmMainGuideShow() {
        return SpUtils.getBoolean(getMmkv(), KEY_WARM_MAIN_GUIDE_SHOW, false);
    }

    public static void setWarmKeyWordCanShow(boolean show) {
        SpUtils.putBoolean(getMmkv(), KEY_WARM_KEY_WORD_CAN_SHOW, show);
    }

    public static boolean isWarmKeyWordCanShow() {
        return SpUtils.getBoolean(getMmkv(), KEY_WARM_KEY_WORD_CAN_SHOW, false);
    }

    public static void setAppTestUrl(boolean isOpen) {
        SpUtils.putBoolean(getMmkv(), KEY_APP_TEST_URL, isOpen);
    }

    public static boolean isAppTestUrl() {
        // Defaults to true, so before anything is stored this reads as switched on.
        return SpUtils.getBoolean(getMmkv(), KEY_APP_TEST_URL, true);
    }

    public static void setShowPlatformRecommendDialog(boolean show) {
        SpUtils.putBoolean(getMmkv(), KEY_PLATFORM_RECOMMEND_DIALOG, show);
    }

    public static boolean isShowPlatformRecommendDialog() {
        return SpUtils.getBoolean(getMmkv(), KEY_PLATFORM_RECOMMEND_DIALOG, false);
    }

    /**
     * One-way mark: only true is written here, and no method in this class writes false for this
     * key.
     */
    public static void setShowRewardReceiveDialog() {
        SpUtils.putBoolean(getMmkv(), KEY_SHOW_REWARD_RECEIVE_DIALOG, true);
    }

    public static boolean isShowRewardReceiveDialog() {
        return SpUtils.getBoolean(getMmkv(), KEY_SHOW_REWARD_RECEIVE_DIALOG, false);
    }

    /**
     * Same one-way pattern: only true is ever written.
     */
    public static void setShowProtocol() {
        SpUtils.putBoolean(getMmkv(), KEY_APP_SHOW_PROTOCOL, true);
    }

    public static boolean isShowProtocol() {
        return SpUtils.getBoolean(getMmkv(), KEY_APP_SHOW_PROTOCOL, false);
    }

    /**
     * Writes the boolean under KEY_RECHARGE_MINUTE_SHOW, while the String overload below writes
     * KEY_RECHARGE_MINUTE, so the two overloads touch different keys.
     */
    public static void setRechargeMinute(boolean show) {
        SpUtils.putBoolean(getMmkv(), KEY_RECHARGE_MINUTE_SHOW, show);
    }

    /**
     * Alias that delegates to setRechargeMinute(boolean) and writes the same key.
     */
    public static void setRechargeMinuteEnabled(boolean show) {
        setRechargeMinute(show);
    }

    public static void setRechargeMinute(String tag) {
        SpUtils.putString(getMmkv(), KEY_RECHARGE_MINUTE, tag);
    }

    /**
     * Returns 0 when no time was stored; the unit is whatever the caller passed to
     * setShowNewActivityDialogTime.
     */
    public static long getShowNewActivityDialogTime() {
        return SpUtils.getLong(getMmkv(), KEY_HOME_SHOW_NEW_ACTIVITY_DIALOG, 0);
    }

    public static void setShowNewActivityDialogTime(long time) {
        SpUtils.putLong(getMmkv(), KEY_HOME_SHOW_NEW_ACTIVITY_DIALOG, time);
    }

    public static void setAppMaidianDialog(boolean isOpen) {
        SpUtils.putBoolean(getMmkv(), KEY_APP_MAIDIAN_DIALOG, isOpen);
    }

    public static boolean isAppMaidianDialog() {
        return SpUtils.getBoolean(getMmkv(), KEY_APP_MAIDIAN_DIALOG, false);
    }

    public static void setAppShowLog(boolean isOpen) {
        SpUtils.putBoolean(getMmkv(), KEY_APP_SHOW_LOG, isOpen);
    }

    public static boolean isAppShowLog() {
        // Defaults to true when the key is absent.
        return SpUtils.getBoolean(getMmkv(), KEY_APP_SHOW_LOG, true);
    }

    /**
     * One-way mark; enableShowCallProtocol delegates here, and isCallProtocolAgreed reads the same
     * key through isShowCallProtocol.
     */
    public static void setShowCallProtocol() {
        SpUtils.putBoolean(getMmkv(), KEY_APP_SHOW_CALL_PROTOCOL, true);
    }

    public static void enableShowCallProtocol() {
        setShowCallProtocol();
    }

    /**
     * Alias that reads the same flag as isShowCallProtocol.
     */
    public static boolean isCallProtocolAgreed() {
        return isShowCallProtocol();
    }

    public static void enableShowRewardReceiveDialog() {
        setShowRewardReceiveDialog();
    }

    /**
     * Alias for setAppTestUrl, writing the same key.
     */
    public static void setAppTestEnabled(boolean isOpen) {
        setAppTestUrl(isOpen);
    }

    public static boolean isShowCallProtocol() {
        return SpUtils.getBoolean(getMmkv(), KEY_APP_SHOW_CALL_PROTOCOL, false);
    }

    public static void setNewComerGift(boolean isGift) {
        SpUtils.putBoolean(getMmkv(), KEY_NEW_COMER_GIFT, isGift);
    }

    public static boolean isNewComerGift() {
        return SpUtils.getBoolean(getMmkv(), KEY_NEW_COMER_GIFT, false);
    }

    public static void setInNewDispatch(boolean dispatch) {
        SpUtils.putBoolean(getMmkv(), KEY_IN_NEW_DISPATCH, dispatch);
    }

    public static boolean isInNewDispatch() {
        return SpUtils.getBoolean(getMmkv(), KEY_IN_NEW_DISPATCH, false);
    }

    public static void setRoomNeedSeatUp(boolean isNeed) {
        SpUtils.putBoolean(getMmkv(), KEY_ROOM_NEED_SEAT_UP, isNeed);
    }

    public static boolean isRoomNeedSeatUp() {
        return SpUtils.getBoolean(getMmkv(), KEY_ROOM_NEED_SEAT_UP, false);
    }

    public static void setTeacherLiving(boolean isLiving) {
        SpUtils.putBoolean(getMmkv(), KEY_TEACHER_IS_LIVING, isLiving);
    }

    /**
     * 在语音房间
     */
    public static boolean isTeacherLivingInAudioRoom() {
        // Both conditions must hold: the stored living flag is set and the audio room screen is on
        // top of the activity stack. With no activity on the stack, the result is false without
        // reading the store.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return false;
        }
        // Matches on the class's simple name only, so a renamed activity class would no longer
        // match and the method would return false.
        String simpleName = activity.getClass().getSimpleName();
        boolean inAudioRoom = "AudioLiveRoomActivity".equals(simpleName);
        return SpUtils.getBoolean(getMmkv(), KEY_TEACHER_IS_LIVING, false) && inAudioRoom;
    }

    public static void setTeacherId(String teacherId) {
        SpUtils.putString(getMmkv(), KEY_TEACHER_ID, teacherId);
    }

    public static String getTeacherId() {
        return SpUtils.getString(getMmkv(), KEY_TEACHER_ID, "");
    }

    public static void setLiveId(String liveId) {
        SpUtils.putString(getMmkv(), KEY_LIVE_ID, liveId);
    }

    public static String getLiveId() {
        return SpUtils.getString(getMmkv(), KEY_LIVE_ID, "");
    }

    public static void setLiveReward(boolean isLiveReward) {
        SpUtils.putBoolean(getMmkv(), KEY_LIVE_REWARD, isLiveReward);
    }

    public static boolean isLiveReward() {
        return SpUtils.getBoolean(getMmkv(), KEY_LIVE_REWARD, false);
    }

    /**
     * Stored as an int; reads fall back to 0 before the first write.
     */
    public static void setAppLaunchVersion(int version) {
        SpUtils.putInt(getMmkv(), KEY_APP_LAUNCH_VERSION, version);
    }

    public static int getAppLaunchVersion() {
        return SpUtils.getInt(getMmkv(), KEY_APP_LAUNCH_VERSION, 0);
    }

    public static void setInSeat(boolean inSeat) {
        SpUtils.putBoolean(getMmkv(), KEY_IN_SEAT, inSeat);
    }

    public static boolean isInSeat() {
        return SpUtils.getBoolean(getMmkv(), KEY_IN_SEAT, false);
    }

    public static void setRoomShowGiftTipTime(long time) {
        // The key is scoped per user by appending the current uid; for example, uid 42 gives
        // room_show_gift_tip_time42. A value saved under one login is not seen after switching
        // account.
        SpUtils.putLong(getMmkv(), KEY_ROOM_SHOW_GIFT_TIP_TIME.concat(LoginStore.getUid()), time);
    }

    public static long getRoomShowGiftTipTime() {
        return SpUtils.getLong(getMmkv(), KEY_ROOM_SHOW_GIFT_TIP_TIME.concat(LoginStore.getUid()), 0);
    }

    public static void setRoomShowGiftTip(boolean show) {
        SpUtils.putBoolean(getMmkv(), KEY_ROOM_SHOW_GIFT_TIP, show);
    }

    public static boolean isRoomShowGiftTip() {
        return SpUtils.getBoolean(getMmkv(), KEY_ROOM_SHOW_GIFT_TIP, false);
    }

    public static void setNewcomerSecondDayGift(boolean isGift) {
        SpUtils.putBoolean(getMmkv(), KEY_NEWCOMER_SECOND_DAY_GIFT, isGift);
    }

    public static boolean isNewcomerSecondDayGift() {
        return SpUtils.getBoolean(getMmkv(), KEY_NEWCOMER_SECOND_DAY_GIFT, false);
    }

    public static void setDiscoverPageIndex(boolean isIndex) {
        SpUtils.putBoolean(getMmkv(), KEY_DISCAVER_PAGE_INDEX, isIndex);
    }

    public static boolean isDiscoverPageIndex() {
        // Defaults to true when nothing is stored.
        return SpUtils.getBoolean(getMmkv(), KEY_DISCAVER_PAGE_INDEX, true);
    }

    public static void setRoomFreeCallTipShow(String tag) {
        // An empty or null tag is ignored and nothing is stored. Each non-empty tag gets its own
        // key; for example, tag a1 writes room_free_call_tip_showa1.
        if (!TextUtils.isEmpty(tag)) {
            SpUtils.putBoolean(getMmkv(), KEY_ROOM_FREE_CALL_TIP_SHOW + tag, true);
        }
    }

    /**
     * Returns false for an empty or null tag without touching the store, which matches the setter
     * never writing for such tags.
     */
    public static boolean isRoomFreeCallTipShow(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            return SpUtils.getBoolean(getMmkv(), KEY_ROOM_FREE_CALL_TIP_SHOW + tag, false);
        }
        return false;
    }

    public static void setWarmRecordSharePath(String path) {
        SpUtils.putString(getMmkv(), KEY_WARM_RECORD_SHARE_PATH, path);
    }

    public static String getWarmRecordSharePath() {
        return SpUtils.getString(getMmkv(), KEY_WARM_RECORD_SHARE_PATH, "");
    }

    public static void setClipboardText(String clipboardContent) {
        SpUtils.putString(getMmkv(), KEY_CLIPBOARD_TEXT, clipboardContent);
    }

    public static String getClipboardText() {
        return SpUtils.getString(getMmkv(), KEY_CLIPBOARD_TEXT, "");
    }

    public static void setContentTagSelected(boolean haveSelect) {
        // Per-user key built by appending the current uid, as with the gift tip time.
        SpUtils.putBoolean(getMmkv(), KEY_HAVE_SELECT_CONTENT_TAG + LoginStore.getUid(), haveSelect);
    }

    public static boolean isContentTagSelected() {
        return SpUtils.getBoolean(getMmkv(), KEY_HAVE_SELECT_CONTENT_TAG + LoginStore.getUid(), false);
    }

    public static void setChatSoftKeyboardHeight(int height) {
        SpUtils.putInt(getMmkv(), KEY_CHAT_SOFT_KEYBOARD_HEIGHT, height);
    }

    public static int getChatSoftKeyboardHeight() {
        // The fallback is a third of the screen height in pixels, using integer division: a
        // 2400-pixel-high display gives 800 until a measured height is saved.
        DisplayMetrics dm = AppContextHolder.getInstance().getContext().getApplicationContext().getResources().getDisplayMetrics();
        return SpUtils.getInt(getMmkv(), KEY_CHAT_SOFT_KEYBOARD_HEIGHT, dm.heightPixels / 3);
    }

    public static void setAutoAnswerCall(boolean isAutoAnswerCall) {
        SpUtils.putBoolean(getMmkv(), KEY_AUTO_ANSWER_CALL, isAutoAnswerCall);
    }

    public static boolean isAutoAnswerCall() {
        return SpUtils.getBoolean(getMmkv(), KEY_AUTO_ANSWER_CALL, false);
    }

    public static void setAppChannel(String channel) {
        SpUtils.putString(getMmkv(), KEY_APP_CHANNEL, channel);
    }

    public static String getAppChannel() {
        return SpUtils.getString(getMmkv(), KEY_APP_CHANNEL, "");
    }

    public static void setWelcomeAdData(String data) {
        SpUtils.putString(getMmkv(), KEY_WELCOME_AD_DATA, data);
    }

    public static String getWelcomeAdData() {
        return SpUtils.getString(getMmkv(), KEY_WELCOME_AD_DATA, "");
    }

    public static void setRoomFreezeNum(int freezeNum) {
        SpUtils.putInt(getMmkv(), KEY_ROOM_FREEZE_NUM, freezeNum);
    }

    public static int getRoomFreezeNum() {
        return SpUtils.getInt(getMmkv(), KEY_ROOM_FREEZE_NUM, 0);
    }

    /**
     * Builds a fresh record stamped with the installed version code and every flag false, then
     * overwrites the stored string. On any exception nothing is written and the previous value
     * stays.
     */
    private static void resetGuideMarketData() {
        JSONObject jsonObject = new JSONObject();
        try {
            int versionCode = PackageUtils.getVersionCode(AppContextHolder.getInstance().getContext());
            jsonObject.putOpt("evaluate", false);
            jsonObject.putOpt("version", versionCode);
            // 是否展示过好评弹窗
            jsonObject.putOpt("version_show", false);
            // 观看直播
            jsonObject.putOpt("live_look", false);
            // 听电台
            jsonObject.putOpt("second_fm", false);
            jsonObject.putOpt("second_relax", false);
            SpUtils.putString(getMmkv(), KEY_GUIDE_MARKET_DATA, jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Storing an empty string returns the guide to its uninitialized state, in which canShowGuide
     * answers true only for a null or empty key.
     */
    public static void clearGuideMarketData() {
        SpUtils.putString(getMmkv(), KEY_GUIDE_MARKET_DATA, "");
    }

    /**
     * Decides whether the guide may show for the given trigger key, or for the guide in general
     * when the key is null or empty.
     */
    public static boolean canShowGuide(String key) {
        String str = SpUtils.getString(getMmkv(), KEY_GUIDE_MARKET_DATA, "");
        // With no record yet, only the general question (empty key) gets true; a named trigger
        // cannot have been marked, so it gets false.
        if (TextUtils.isEmpty(str)) {
            return TextUtils.isEmpty(key);
        }
        try {
            JSONObject jsonObject = new JSONObject(str);
            // 已经评价过
            if (jsonObject.getBoolean("evaluate")) {
                return false;
            }
            // 判断版本号
            int version = jsonObject.getInt("version");
            int currentVersion = PackageUtils.getVersionCode(AppContextHolder.getInstance().getContext());
            // 升级更新版本号
            if (currentVersion > version) {
                jsonObject.putOpt("version_show", false);
                jsonObject.putOpt("live_look", false);
                SpUtils.putString(getMmkv(), KEY_GUIDE_MARKET_DATA, jsonObject.toString());
                // A key absent from the record makes getBoolean throw, and the catch below turns
                // that into false.
                return TextUtils.isEmpty(key) || jsonObject.getBoolean(key);
            } else {
                // On the same version the answer ignores the key and depends only on whether the
                // guide was already shown for this version.
                return !jsonObject.getBoolean("version_show");
            }
        } catch (Exception e) {
            // Malformed JSON, a missing field or any other failure is treated as do not show.
            return false;
        }
    }

    /**
     * Checks the second_relax trigger and, if showing is allowed, marks the guide shown for this
     * version. A true result for a non-empty key implies the record exists, so no reset is needed
     * before updating.
     */
    public static boolean consumeSecondRelax() {
        boolean showGuide = canShowGuide("second_relax");
        if (showGuide) {
            updateGuideMarketData(null, false);
        }
        return showGuide;
    }

    /**
     * Rewrites the record with the installed version code; a false value also sets version_show to
     * true, and a non-empty key is set to the value. An empty stored string makes the JSONObject
     * constructor throw and nothing is saved, so callers that may run before initialization reset
     * the record first.
     */
    private static void updateGuideMarketData(String key, boolean value) {
        try {
            String str = SpUtils.getString(getMmkv(), KEY_GUIDE_MARKET_DATA, "");
            JSONObject jsonObject = new JSONObject(str);
            int currentVersion = PackageUtils.getVersionCode(AppContextHolder.getInstance().getContext());
            // 更新版本号
            jsonObject.putOpt("version", currentVersion);
            if (!value) {
                jsonObject.putOpt("version_show", true);
            }
            // 更新指定 key 值
            if (!TextUtils.isEmpty(key)) {
                jsonObject.putOpt(key, value);
            }
            SpUtils.putString(getMmkv(), KEY_GUIDE_MARKET_DATA, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks second_relax pending only while the guide may still show. With no record yet,
     * canShowGuide(null) is true, so the record is created first and then the flag is set,
     * stamping the current version without touching version_show.
     */
    public static void setSecondRelaxPending() {
        if (!canShowGuide(null)) {
            return;
        }
        String guideData = SpUtils.getString(getMmkv(), KEY_GUIDE_MARKET_DATA, "");
        if (TextUtils.isEmpty(guideData)) {
            // 未初始化数据，则重置
            resetGuideMarketData();
        }
        updateGuideMarketData("second_relax", true);
    }

    /**
     * Consumes the live_look trigger: when allowed, sets live_look back to false and version_show
     * to true through updateGuideMarketData.
     */
    public static boolean consumeLiveLook() {
        boolean showGuide = canShowGuide("live_look");
        if (showGuide) {
            updateGuideMarketData("live_look", false);
        }
        return showGuide;
    }

    /**
     * Same sequence as setSecondRelaxPending, for the live_look flag.
     */
    public static void setLiveLook() {
        if (!canShowGuide(null)) {
            return;
        }
        String guideData = SpUtils.getString(getMmkv(), KEY_GUIDE_MARKET_DATA, "");
        if (TextUtils.isEmpty(guideData)) {
            // 未初始化数据，则重置
            resetGuideMarketData();
        }
        // 观看直播
        updateGuideMarketData("live_look", true);
    }

    /**
     * Like consumeSecondRelax: when allowed, it spends a show for this version through
     * updateGuideMarketData(null, false), which leaves second_fm itself as stored.
     */
    public static boolean consumeSecondFm() {
        boolean showGuide = canShowGuide("second_fm");
        if (showGuide) {
            updateGuideMarketData(null, false);
        }
        return showGuide;
    }

    /**
     * Same sequence as setSecondRelaxPending, for the second_fm flag.
     */
    public static void setSecondFmPending() {
        if (!canShowGuide(null)) {
            return;
        }
        String guideData = SpUtils.getString(getMmkv(), KEY_GUIDE_MARKET_DATA, "");
        if (TextUtils.isEmpty(guideData)) {
            // 未初始化数据，则重置
            resetGuideMarketData();
        }
        // 听电台
        updateGuideMarketData("second_fm", true);
    }

    /**
     * For the general guide: when allowed, creates the record if missing and sets version_show to
     * true at the current version, so a second call on the same version returns false.
     */
    public static boolean consumeGuideFirstShow() {
        boolean showGuide = canShowGuide(null);
        if (showGuide) {
            String guideData = SpUtils.getString(getMmkv(), KEY_GUIDE_MARKET_DATA, "");
            if (TextUtils.isEmpty(guideData)) {
                // 未初始化数据，则重置
                resetGuideMarketData();
            }
            updateGuideMarketData(null, false);
        }
        return showGuide;
    }

    /**
     * Lowering the stored version by one makes the next canShowGuide see the installed version as
     * newer. For example, stored 11 becomes 10 while 11 is installed, so version_show is cleared
     * as on an upgrade. Nothing happens when no record exists.
     */
    public static void decrementGuideVersion() {
        String guideData = SpUtils.getString(getMmkv(), KEY_GUIDE_MARKET_DATA, "");
        if (!TextUtils.isEmpty(guideData)) {
            try {
                JSONObject jsonObject = new JSONObject(guideData);
                int version = jsonObject.getInt("version");
                jsonObject.putOpt("version", version - 1);
                SpUtils.putString(getMmkv(), KEY_GUIDE_MARKET_DATA, jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the record if missing, then sets evaluate to true, which makes canShowGuide return
     * false from then on.
     */
    public static void markGuideEvaluated() {
        String guideData = SpUtils.getString(getMmkv(), KEY_GUIDE_MARKET_DATA, "");
        if (TextUtils.isEmpty(guideData)) {
            // 未初始化数据，则重置
            resetGuideMarketData();
            // This re-read is required because guideData still holds the empty string, which would
            // fail to parse below.
            guideData = SpUtils.getString(getMmkv(), KEY_GUIDE_MARKET_DATA, "");
        }
        try {
            JSONObject jsonObject = new JSONObject(guideData);
            jsonObject.putOpt("evaluate", true);
            SpUtils.putString(getMmkv(), KEY_GUIDE_MARKET_DATA, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void setDiscoveryBrowseTask(String task) {
        // Per-user key, suffixed with the current uid.
        SpUtils.putString(getMmkv(), KEY_DISCOVERY_BROWSE_TASK + LoginStore.getUid(), task);
    }

    /**
     * 获取浏览任务
     */
    public static String getDiscoveryBrowseTask() {
        return SpUtils.getString(getMmkv(), KEY_DISCOVERY_BROWSE_TASK + LoginStore.getUid(), "");
    }

    /**
     * Raw access to the same store under any caller-chosen key; a key equal to one of the
     * constants above reads that entry.
     */
    public static String getString(String key, String defaultStr) {
        return SpUtils.getString(getMmkv(), key, defaultStr);
    }

    public static String getWxPayAppId() {
        return getString(KEY_PAY_WX_PAY_APPID, "");
    }

    public static void setWxPayAppId(String data) {
        saveString(KEY_PAY_WX_PAY_APPID, data);
    }

    /**
     * Writes into the same store as every accessor here, so a key equal to one of the constants
     * overwrites that entry.
     */
    public static void saveString(String key, String value) {
        SpUtils.putString(getMmkv(), key, value);
    }

    public static void recordOverlayShownToday() {
        // Stamps today's date as yyyyMMdd from the device clock; isOverlayDue compares against it.
        saveString(KEY_NEED_OVER_LAY, TimeFormatter.formatDate("yyyyMMdd", System.currentTimeMillis()));
    }

    /**
     * True when no date was recorded or the recorded day differs from today, so the overlay is due
     * once per calendar day; a change of the device date also counts as a new day. Any exception
     * yields false.
     */
    public static boolean isOverlayDue() {
        try {
            String when = TimeFormatter.formatDate("yyyyMMdd", System.currentTimeMillis());
            String str = getString(KEY_NEED_OVER_LAY, "");
            if (TextUtils.isEmpty(str)) {
                return true;
            } else {
                return !when.equals(str); // 同一天不显示
            }
        } catch (Exception ignored) {
            return false;
        }
    }

    public static boolean isNotifyShow() {
        return SpUtils.getBoolean(getMmkv(), KEY_HOME_NEED_NOTIFY_SHOW, false);
    }

    /**
     * Reads the same key as isNotifyShow, returned as a string with an empty default.
     */
    public static String getNotifyShowValue() {
        return SpUtils.getString(getMmkv(), KEY_HOME_NEED_NOTIFY_SHOW, "");
    }

    /**
     * Records today as yyyyMMdd; clearNotifyDay resets it to empty, after which isNotifyDayDue
     * returns true.
     */
    public static void recordNotifyDayToday() {
        saveString(KEY_HOME_NEED_NOTIFY_DAY, TimeFormatter.formatDate("yyyyMMdd", System.currentTimeMillis()));
    }

    public static void clearNotifyDay() {
        saveString(KEY_HOME_NEED_NOTIFY_DAY, "");
    }

    /**
     * Same once-per-day rule as isOverlayDue, applied to the notification-day mark.
     */
    public static boolean isNotifyDayDue() {
        try {
            String when = TimeFormatter.formatDate("yyyyMMdd", System.currentTimeMillis());
            String str = getString(KEY_HOME_NEED_NOTIFY_DAY, "");
            if (TextUtils.isEmpty(str)) {
                return true;
            } else {
                return !when.equals(str); // 同一天不显示
            }
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Records today for the operate mark; clearNotifyOperate empties it so isNotifyOperateDue
     * becomes true again.
     */
    public static void recordNotifyOperateToday() {
        saveString(KEY_HOME_NEED_NOTIFY_OPERATE, TimeFormatter.formatDate("yyyyMMdd", System.currentTimeMillis()));
    }

    public static void clearNotifyOperate() {
        saveString(KEY_HOME_NEED_NOTIFY_OPERATE, "");
    }

    /**
     * Same once-per-day comparison, against the operate mark.
     */
    public static boolean isNotifyOperateDue() {
        try {
            String when = TimeFormatter.formatDate("yyyyMMdd", System.currentTimeMillis());
            String str = getString(KEY_HOME_NEED_NOTIFY_OPERATE, "");
            if (TextUtils.isEmpty(str)) {
                return true;
            } else {
                return !when.equals(str); // 同一天不显示
            }
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * The app hands the event tracker no callback of its own.
     */
    public static TrackManager.Callback getTrackCallback() {
        return null;
    }

    private static MMKV getMmkv() {
        // Opened on every call with the id dashi_base in multi-process mode, so writes are visible
        // to the app's other processes. MMKV must have been initialized before the first call.
        return MMKV.mmkvWithID("dashi_base", MMKV.MULTI_PROCESS_MODE);
    }

    private static final String KEY_NETWORK_TIP_SHOW = "network_tip_show";

    /** Whether the tip about a poor network is shown when playing audio fails. */
    public static boolean isNetworkTipShow() {
        // Read through MmkvUtils rather than SpUtils, against the same store; defaults to true.
        return com.talvavan.lingjidashi.base.lib.utils.MmkvUtils.getBoolean(getMmkv(), KEY_NETWORK_TIP_SHOW, true);
    }

    /** Whether the chat room still offers the relax pack (cleared once its dialog was shown). */
    public static void setShowRelax(boolean show) {
        // The key is a literal here and has no getter in this class.
        com.talvavan.lingjidashi.base.lib.utils.MmkvUtils.putBoolean(getMmkv(), "show_relax", show);
    }

    private static final String KEY_IN_PAID_CALL = "in_paid_call";

    private static final String KEY_PAI_PAN_ENABLED = "pai_pan_enabled";

    /**
     * Whether the user is in a paid call (the live room's seat apply sets it from the room).
     */
    public static void setInPaidCall(boolean inPaidCall) {
        // Reads as false until this is first called.
        SpUtils.putBoolean(getMmkv(), KEY_IN_PAID_CALL, inPaidCall);
    }

    public static boolean isInPaidCall() {
        return SpUtils.getBoolean(getMmkv(), KEY_IN_PAID_CALL, false);
    }

    /**
     * The pai-pan (chart) prompt after a seat apply; off unless set.
     */
    public static boolean isPaiPanEnabled() {
        // Defaults to false when the key has never been written.
        return SpUtils.getBoolean(getMmkv(), KEY_PAI_PAN_ENABLED, false);
    }
}
