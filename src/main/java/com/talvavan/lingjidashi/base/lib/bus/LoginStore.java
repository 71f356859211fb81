/*
 * Keeps the logged-in user's data and app flags in one multi-process MMKV store named
 * "dashi_login", with a static get/set pair for most keys. Every accessor reopens that store
 * through getStore, so different processes of the app read the same values. Login state is not a
 * separate flag: it is taken from whether a token string is stored. logout first clears the token
 * and user info in LoginSessionManager, then removes or resets some of the stored fields, and can
 * then send the user to the welcome route and close every open activity. Many aliases at the end
 * only forward to the same getters.
 */
package com.talvavan.lingjidashi.base.lib.bus;

import android.content.Context;
import android.text.TextUtils;

import com.account.login.core.session.LoginSessionManager;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.analytics.ChannelUtils;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.manager.AppActivityManager;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.MmkvUtils;
import com.tencent.mmkv.MMKV;

public class LoginStore {
    /**
     * These strings are the real keys on disk, so changing one makes stored values unreachable and
     * its getter falls back to the default.
     */
    private static final String PERMISSION_SHOW_KEY = "PERMISSION_SHOW";
    private static final String LEVEL_UPGRADE_DIALOG_KEY = "isShowLevelUpgradDialog";
    private static final String CURRENT_TIME_KEY = "currentTimeMillis";
    private static final String TOURIST_IM_USERSIG_KEY = "key_tourist_im_usersig";
    private static final String CALL_QUICK_KEY = "key_enable_call_quick";
    private static final String VERIFY_KEY = "key_is_verify";
    private static final String GUIDE_KEY = "key_guide_v168";
    private static final String PROTOCOL_KEY = "key_enable_protocol";
    private static final String VISITOR_DAILY_INFO_KEY = "KEY_VISITOR_DAILY_INFO";
    private static final String KILL_ALL_ACTIVITY_KEY = "key_kill_all_activity";
    private static final String VISITOR_MODE_KEY = "key_visitor_mode";
    private static final String USER_LEVEL_KEY = "key_user_level";
    private static final String USER_CLOUD_SIGN_KEY = "key_user_cloud_sign";
    private static final String USER_CLOUD_ID_KEY = "key_user_cloud_id";
    private static final String USER_IS_ADVISER_KEY = "key_user_is_adviser";
    private static final String USER_IS_TEACHER_KEY = "key_user_is_teacher";
    private static final String LAST_BIND_TIME_KEY = "key_last_bind_time";
    private static final String REBATE_COUNT_KEY = "login_key_rebate_count_new";
    private static final String INGOT_RATE_KEY = "login_key_ingot_rate_new";
    private static final String INGOT_KEY = "login_key_ingot";
    private static final String AVATAR_KEY = "login_key__avatar";
    private static final String DEFAULT_AVATAR_KEY = "login_key_is_default_avatar";
    private static final String NAME_KEY = "login_key_name";
    private static final String UID_KEY = "login_key_uid";
    private static final String TOKEN_KEY = "login_key_token";

    /**
     * MULTI_PROCESS_MODE lets other processes of the app share these values. The store is looked
     * up by ID on every call and not cached in a field.
     */
    private static MMKV getStore() {
        return MMKV.mmkvWithID("dashi_login", MMKV.MULTI_PROCESS_MODE);
    }

    public static boolean getVisitorMode() {
        return MmkvUtils.getBoolean(getStore(), VISITOR_MODE_KEY, false);
    }

    public static void setVisitorMode(boolean mode) {
        MmkvUtils.putBoolean(getStore(), VISITOR_MODE_KEY, mode);
    }

    public static String getVisitorDailyInfo() {
        return MmkvUtils.getString(getStore(), VISITOR_DAILY_INFO_KEY, "");
    }

    public static void setVisitorDailyInfo(String dailyInfo) {
        MmkvUtils.putString(getStore(), VISITOR_DAILY_INFO_KEY, dailyInfo);
    }

    /**
     * The stored flag defaults to true when it was never written. With a context, it must also
     * pass ChannelUtils.isHuaweiOrBaiduCpaChannel. For example, a stored true on another channel
     * gives false. With no context, only the stored flag counts.
     */
    public static boolean getVerified() {
        Context context = AppContextHolder.getInstance().getContext();
        if (context != null) {
            return MmkvUtils.getBoolean(getStore(), VERIFY_KEY, true) && ChannelUtils.isHuaweiOrBaiduCpaChannel(context);
        } else {
            return MmkvUtils.getBoolean(getStore(), VERIFY_KEY, true);
        }
    }

    public static void setVerified(boolean verifyStatus) {
        MmkvUtils.putBoolean(getStore(), VERIFY_KEY, verifyStatus);
    }

    public static boolean getPermissionShown() {
        return MmkvUtils.getBoolean(getStore(), PERMISSION_SHOW_KEY, false);
    }

    public static void setPermissionShown(boolean permissionShown) {
        MmkvUtils.putBoolean(getStore(), PERMISSION_SHOW_KEY, permissionShown);
    }


    public static boolean getGuideShown() {
        return MmkvUtils.getBoolean(getStore(), GUIDE_KEY, false);
    }

    public static void setGuideShown(boolean guideShown) {
        MmkvUtils.putBoolean(getStore(), GUIDE_KEY, guideShown);
    }

    /**
     * Each tourist gets its own entry, keyed as the prefix joined with touristId. A null touristId
     * makes String.concat throw NullPointerException before the store is read.
     */
    public static String getTouristImUserSig(String touristId) {
        return MmkvUtils.getString(getStore(), TOURIST_IM_USERSIG_KEY.concat(touristId), "");
    }

    public static void setTouristImUserSig(String touristId, String imUserSig) {
        MmkvUtils.putString(getStore(), TOURIST_IM_USERSIG_KEY.concat(touristId), imUserSig);
    }

    public static boolean getKillAllActivity() {
        return MmkvUtils.getBoolean(getStore(), KILL_ALL_ACTIVITY_KEY, false);
    }

    public static void setKillAllActivity(boolean show) {
        MmkvUtils.putBoolean(getStore(), KILL_ALL_ACTIVITY_KEY, show);
    }

    public static boolean getProtocolEnabled() {
        return MmkvUtils.getBoolean(getStore(), PROTOCOL_KEY, false);
    }

    public static void setProtocolEnabled(boolean enabled) {
        MmkvUtils.putBoolean(getStore(), PROTOCOL_KEY, enabled);
    }

    public static boolean getCallQuickEnabled() {
        return MmkvUtils.getBoolean(getStore(), CALL_QUICK_KEY, false);
    }

    public static void setCallQuickEnabled(boolean enabled) {
        MmkvUtils.putBoolean(getStore(), CALL_QUICK_KEY, enabled);
    }

    public static boolean getDefaultAvatar() {
        return MmkvUtils.getBoolean(getStore(), DEFAULT_AVATAR_KEY, false);
    }

    public static void setDefaultAvatar(boolean defaultAvatar) {
        MmkvUtils.putBoolean(getStore(), DEFAULT_AVATAR_KEY, defaultAvatar);
    }

    /**
     * When nothing is stored, the default is the clock at the moment of reading, so an unset value
     * always looks like "now".
     */
    public static long getCurrentTimeMillis() {
        return MmkvUtils.getLong(getStore(), CURRENT_TIME_KEY, System.currentTimeMillis());
    }

    public static void setCurrentTimeMillis(long currentTime) {
        MmkvUtils.putLong(getStore(), CURRENT_TIME_KEY, currentTime);
    }

    public static String getAvatar() {
        return MmkvUtils.getString(getStore(), AVATAR_KEY, "");
    }

    public static void setAvatar(String avatar) {
        MmkvUtils.putString(getStore(), AVATAR_KEY, avatar);
    }

    public static String getName() {
        return MmkvUtils.getString(getStore(), NAME_KEY, "");
    }

    public static void setName(String name) {
        MmkvUtils.putString(getStore(), NAME_KEY, name);
    }


    /**
     * The level is 0 until a level has been saved.
     */
    public static int getUserLevel() {
        return MmkvUtils.getInt(getStore(), USER_LEVEL_KEY, 0);
    }

    public static void setUserLevel(int level) {
        MmkvUtils.putInt(getStore(), USER_LEVEL_KEY, level);
    }

    public static boolean getTeacher() {
        return MmkvUtils.getBoolean(getStore(), USER_IS_TEACHER_KEY, false);
    }

    public static void setTeacher(boolean teacher) {
        MmkvUtils.putBoolean(getStore(), USER_IS_TEACHER_KEY, teacher);
    }

    public static boolean getAdviser() {
        return MmkvUtils.getBoolean(getStore(), USER_IS_ADVISER_KEY, false);
    }

    public static void setAdviser(boolean adviser) {
        MmkvUtils.putBoolean(getStore(), USER_IS_ADVISER_KEY, adviser);
    }

    /**
     * The rate defaults to 1.
     */
    public static double getIngotRate() {
        return MmkvUtils.getDouble(getStore(), INGOT_RATE_KEY, 1);
    }

    public static void setIngotRate(double ingotRate) {
        MmkvUtils.putDouble(getStore(), INGOT_RATE_KEY, ingotRate);
    }

    /**
     * The ingot balance is kept as text and defaults to "0", not to the empty string the other
     * text getters use.
     */
    public static String getIngot() {
        return MmkvUtils.getString(getStore(), INGOT_KEY, "0");
    }

    public static void setIngot(String ingot) {
        MmkvUtils.putString(getStore(), INGOT_KEY, ingot);
    }

    public static String getUid() {
        return MmkvUtils.getString(getStore(), UID_KEY, "");
    }

    public static void setUid(String uid) {
        MmkvUtils.putString(getStore(), UID_KEY, uid);
    }


    public static String getUserCloudSign() {
        return MmkvUtils.getString(getStore(), USER_CLOUD_SIGN_KEY, "");
    }

    public static void setUserCloudSign(String userCloudSign) {
        MmkvUtils.putString(getStore(), USER_CLOUD_SIGN_KEY, userCloudSign);
    }

    public static String getUserCloudId() {
        return MmkvUtils.getString(getStore(), USER_CLOUD_ID_KEY, "");
    }

    public static void setUserCloudId(String userCloudId) {
        MmkvUtils.putString(getStore(), USER_CLOUD_ID_KEY, userCloudId);
    }

    public static String getToken() {
        return MmkvUtils.getString(getStore(), TOKEN_KEY, "");
    }

    public static void setToken(String token) {
        MmkvUtils.putString(getStore(), TOKEN_KEY, token);
    }

    public static String getRebateCount() {
        return MmkvUtils.getString(getStore(), REBATE_COUNT_KEY, "");
    }

    public static void setRebateCount(String rebateCount) {
        MmkvUtils.putString(getStore(), REBATE_COUNT_KEY, rebateCount);
    }

    /**
     * The time is 0 until set, and logout resets it to 0.
     */
    public static long getLastBindTime() {
        return MmkvUtils.getLong(getStore(), LAST_BIND_TIME_KEY, 0L);
    }

    public static void setLastBindTime(long lastBindTiime) {
        MmkvUtils.putLong(getStore(), LAST_BIND_TIME_KEY, lastBindTiime);
    }

    /**
     * This removes the key, so getUid returns "" afterwards. Only logout calls it.
     */
    private static void clearUid() {
        MmkvUtils.remove(getStore(), UID_KEY);
    }

    public static void clearToken() {
        MmkvUtils.remove(getStore(), TOKEN_KEY);
    }

    /**
     * The session manager is cleared before the local store. Only the token, uid, bind time,
     * teacher, adviser, default-avatar, avatar and visitor fields are reset here, along with the
     * new-comer gift setting. Name, level, ingot, cloud id and sign, forbidden and the other flags
     * remain stored.
     */
    public static void logout(boolean isNavigation) {
        LoginSessionManager.getInstance().setToken("");
        LoginSessionManager.getInstance().setUserInfo("");
        clearToken();
        clearUid();
        setLastBindTime(0);
        setTeacher(false);
        setAdviser(false);
        setDefaultAvatar(false);
        setAvatar("");
        setVisitorMode(false);
        DashiBaseSettings.setNewComerGift(false);
        // When isNavigation is false, only the stored state changes and the current screens stay
        // open.
        if (isNavigation) {
            // The welcome route is requested only when AppState says the welcome screen was not
            // skipped. All activities are finished either way.
            if (!AppState.getInstance().isWelcomeSkipped()) {
                NavigationHelper.navigate("/home/welcome");
            }
            AppActivityManager.getInstance().finishAllActivities();
        }
    }

    /**
     * The instance is created eagerly. It exists for isCodeEnabled, getString and isAuditMode, the
     * only non-static methods here.
     */
    private static final LoginStore INSTANCE = new LoginStore();

    /** The shared instance, for callers that reach these static accessors through an object. */
    public static LoginStore getInstance() {
        return INSTANCE;
    }

    /** Logged in means a token is stored (logout removes it). */
    public static boolean isLogin() {
        // TextUtils.isEmpty only checks null and length, so a token of spaces still counts as
        // logged in.
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * isLoggedIn and checkLogin both forward to isLogin, so changing the login rule there changes
     * both.
     */
    public static boolean isLoggedIn() {
        return isLogin();
    }

    public static boolean checkLogin() {
        return isLogin();
    }

    public static boolean checkNotLogin() {
        return !isLogin();
    }

    /**
     * This writes only the local store. LoginSessionManager's token is not updated here.
     */
    public static void saveToken(String token) {
        setToken(token);
    }

    /**
     * isVisitor, isVisitorMode and isTourist all read the same visitor-mode flag.
     */
    public static boolean isVisitor() {
        return getVisitorMode();
    }

    public static boolean isVisitorMode() {
        return getVisitorMode();
    }

    public static boolean isTourist() {
        return getVisitorMode();
    }

    /**
     * isTeacher and isTeacherAccount both read the same stored teacher flag.
     */
    public static boolean isTeacher() {
        return getTeacher();
    }

    public static boolean isTeacherAccount() {
        return getTeacher();
    }

    /**
     * This inherits the channel check from getVerified.
     */
    public static boolean verified() {
        return getVerified();
    }

    /**
     * getUserId and getLoginId both return the stored uid, which is "" after logout.
     */
    public static String getUserId() {
        return getUid();
    }

    public static String getLoginId() {
        return getUid();
    }

    public static String getNickname() {
        return getName();
    }

    /**
     * The grade is the stored user level, 0 when unset.
     */
    public static int getGrade() {
        return getUserLevel();
    }

    /**
     * getUserIngot and getRoomRate both return the same stored text as getIngot.
     */
    public static String getUserIngot() {
        return getIngot();
    }

    /** The user's coins (ingots) as text, as the room's reward panel shows them and checks a gift's price against them. */
    public static String getRoomRate() {
        return getIngot();
    }

    /** The currency code pays through the app store (Google billing): the overseas version, a code given. */
    public boolean isCodeEnabled(String code) {
        // Both conditions must hold. For example, an empty code gives false even when isGmVersion
        // is true.
        return com.talvavan.lingjidashi.base.lib.AppConfig.getInstance().isGmVersion() && !TextUtils.isEmpty(code);
    }

    /** False while the app asks to close every screen (then the login page has nothing to go back to). */
    public static boolean canGoBack() {
        // The kill flag defaults to false, so this returns true until that flag is set.
        return !getKillAllActivity();
    }

    /** The mine tab's VIP entry is hidden by the settings' new-user VIP switch. */
    public static boolean isVipEntryHidden() {
        // This value comes from ConfigHolder and is not kept in this store.
        return ConfigHolder.getInstance().isNewUserVipHidden();
    }

    /** Whether calls with masters are switched off in this app (the limited mode of AppConfig). */
    public static boolean isCallDisabled() {
        return com.talvavan.lingjidashi.base.lib.AppConfig.getInstance().isCallDisabled();
    }

    /** A stored setting (such as the online switch enable_go_tcenter), or the default. */
    public String getString(String key, String defaultValue) {
        // Any key can be read from the login store here. Passing one of the constant key strings
        // reads that login field directly.
        return MmkvUtils.getString(getStore(), key, defaultValue);
    }

    /**
     * Audit mode is read from ConfigHolder, not from the stored flags.
     */
    public boolean isAuditMode() {
        return ConfigHolder.getInstance().isAuditMode();
    }

    /**
     * logout does not reset this key, so the flag outlives a logout.
     */
    private static final String FORBIDDEN_KEY = "login_key_forbidden";

    /** Whether the user is barred from asking (set from the server's user state). */
    public static boolean isForbidden() {
        return MmkvUtils.getBoolean(getStore(), FORBIDDEN_KEY, false);
    }

    public static void setForbidden(boolean forbidden) {
        MmkvUtils.putBoolean(getStore(), FORBIDDEN_KEY, forbidden);
    }
}
