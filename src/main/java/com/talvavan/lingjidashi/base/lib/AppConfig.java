/*
 * One singleton serves as the instance side, and static methods sit beside it. Most getters hold
 * no value: at each call they read event.AppConfig through app(), bus.ConfigHolder through
 * ConfigHolder(), LoginStore, DashiBaseSettings or the online config. Only the fields below, the
 * local switch map and the three hooks are kept here. Many getters are aliases of one another, and
 * limited mode feeds several of the hide and disable checks.
 */
package com.talvavan.lingjidashi.base.lib;

import android.app.Activity;
import android.content.Context;

import com.talvavan.lingjidashi.base.lib.activity.ActivityTracker;
import com.talvavan.lingjidashi.base.lib.api.ApiUrls;
import com.talvavan.lingjidashi.base.lib.base.AppPrefs;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.config.ApiConstants;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's settings as the modules read them: one shared object over the stores that keep each
 * value (event.AppConfig for keys, hosts and flavour; bus.ConfigHolder for switches; LoginStore
 * for the signed-in user; the online config for server-set values). The app fills those stores in
 * its Application before super.onCreate().
 */
public class AppConfig {

    // -- backend addresses under the names the modules read here (the holders are api.ApiUrls)
    public static final String NOTIFY_URL = ApiUrls.NOTIFY_URL;
    /**
     * These carry the same values as the ApiUrls fields of the same names.
     */
    public static final String VISIT_HISTORY_URL = ApiUrls.VISIT_HISTORY_URL;
    public static final String VIP_UPDATE_URL = ApiUrls.VIP_UPDATE_URL;
    public static final String USER_BY_ID_URL = ApiUrls.USER_BY_ID_URL;
    public static final String USEFUL_COUPON_URL = ApiUrls.USEFUL_COUPON_URL;
    public static final String UNREAD_URL = ApiUrls.UNREAD_URL;
    public static final String UNREAD_MINE_COUNT_URL = ApiUrls.UNREAD_MINE_COUNT_URL;
    public static final String UNREAD_MESSAGE_URL = ApiUrls.UNREAD_MESSAGE_URL;
    public static final String POST_ID_ACTION_URL = ApiUrls.POST_ID_ACTION_URL;
    public static final String PET_INTERACTIVE_TIPS_URL = ApiUrls.PET_INTERACTIVE_TIPS_URL;
    public static final String MY_FORTUNE_URL = ApiUrls.MY_FORTUNE_URL;
    public static final String MINE_DATA_URL = ApiUrls.MINE_DATA_URL;
    public static final String FRIEND_LIST_URL = ApiUrls.FRIEND_LIST_URL;
    public static final String FRIEND_LIST_OTHER_URL = ApiUrls.FRIEND_LIST_OTHER_URL;
    public static final String FOLLOW_TEACHER_URL = ApiUrls.FOLLOW_TEACHER_URL;
    public static final String FOLLOW_STATUS_URL = ApiUrls.FOLLOW_STATUS_URL;
    public static final String DEVICE_TOKEN_URL = ApiUrls.DEVICE_TOKEN_URL;
    public static final String BANNERS_URL = ApiUrls.BANNERS_URL;
    /** Default shop page when the online config sets none ("shop_address"). */
    public static final String DEFAULT_SHOP_ADDRESS = ApiConstants.BASE_URL + "shop/address";

    /**
     * Created eagerly. getInstance, of, getAppConfig and EventBus.getInstance all return this one
     * object, so its fields, switches and hooks are shared by every caller.
     */
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** The keys-and-hosts store (event.AppConfig), as the coroutine client reads it. */
    public static com.talvavan.lingjidashi.base.lib.event.AppConfig get() {
        // Returns the event.AppConfig store, not this facade, unlike getInstance.
        return app();
    }

    public static AppConfig of() {
        return INSTANCE;
    }

    public static AppConfig getAppConfig() {
        return INSTANCE;
    }

    /** The switches object under the name some callers use. */
    public static com.talvavan.lingjidashi.base.lib.bus.ConfigHolder ConfigHolder() {
        // Goes to bus.ConfigHolder's singleton, not to an instance of the nested ConfigHolder
        // class below.
        return com.talvavan.lingjidashi.base.lib.bus.ConfigHolder.getInstance();
    }

    public static AppPrefs getPrefs() {
        // Builds a new AppPrefs on each call; no instance is kept.
        return new AppPrefs();
    }

    public static com.talvavan.lingjidashi.base.lib.config.RemoteConfig getStore() {
        // RemoteConfig here is the nested subclass, so getInstance is the static method it
        // inherits from config.RemoteConfig, and the store returned is the one that class hands
        // out.
        return RemoteConfig.getInstance();
    }

    public static ActivityTracker getTopActivity() {
        // Returns the tracker itself, not an activity; getCurrentActivity asks the tracker for the
        // activity.
        return ActivityTracker.getInstance();
    }

    public static String getUid() {
        // LoginStore is the nested subclass, so this reaches bus.LoginStore's static getUid, as do
        // the user checks below.
        return LoginStore.getUid();
    }

    public static boolean isTeacher() {
        return LoginStore.getTeacher();
    }

    public static boolean isVisitorMode() {
        return LoginStore.getVisitorMode();
    }

    public static boolean getVisitorMode() {
        return LoginStore.getVisitorMode();
    }

    public static void setIngot(String ingot) {
        LoginStore.setIngot(ingot);
    }

    /** Limited mode (app review or teen mode): live, calls and dynamics are kept out. */
    public static boolean isLimitedMode() {
        // Reads the audit flag of bus.ConfigHolder. isOperationForbidden, isRestrictedMode,
        // isCallDisabled, isHideCall, isHideEntrance and isHideExtra all return this value, and
        // isSkipYoungMode reads the same flag directly.
        return ConfigHolder().isAuditMode();
    }

    public static boolean isOperationForbidden() {
        return isLimitedMode();
    }

    /** Marketing source the app was installed from (its channel). */
    public static String getUtmSource() {
        // Same value as the instance method getChannel.
        return DashiBaseSettings.getAppChannel();
    }

    private static com.talvavan.lingjidashi.base.lib.event.AppConfig app() {
        return com.talvavan.lingjidashi.base.lib.event.AppConfig.getInstance();
    }

    /**
     * The concurrent map lets modules on different threads put and read switches; a key that was
     * never put reads as the caller's default.
     */
    private final ConcurrentHashMap<String, Boolean> localSwitches = new ConcurrentHashMap<>();
    private String dataCenterId = "";
    /**
     * These fields live only in memory, so each process start resets them. liveEnabled,
     * thirdLoginEnabled, showRecommendTeacher and firstInit start true; the others start false or
     * empty.
     */
    private boolean busyMode;
    private boolean onlinePayPoint;
    private boolean payId;
    private boolean firstInit = true;
    private boolean customUserAgentEnabled;
    private boolean liveEnabled = true;
    private boolean thirdLoginEnabled = true;
    private boolean showRecommendTeacher = true;
    private boolean newUi;
    /**
     * The hooks stay null until a module registers them, so callers of getConfig,
     * getCommentNavigator and getCallService must handle null.
     */
    private Navigator navigator;
    private CommentNavigator commentNavigator;
    private CallService callService;

    // -- keys and identities
    public String getAppId() {
        // Read from event.AppConfig at each call with nothing cached, so values set later in
        // startup are seen.
        return app().getAppIdV1();
    }

    /** HMAC user and secret of the API's Authorization header. */
    public String getAccessKey() {
        return app().getHttpName();
    }

    public String getAccessSecret() {
        return app().getHttpSecret();
    }

    public String getAppKey() {
        // The app key and app secret are the access key and access secret under other names.
        return getAccessKey();
    }

    public String getAppSecret() {
        return getAccessSecret();
    }

    public String getOaid() {
        return app().getOaid();
    }

    public String getPlatform() {
        // The platform comes from bus.ConfigHolder, while the channel below comes from
        // DashiBaseSettings.
        return ConfigHolder().getPlatform();
    }

    public String getChannel() {
        return DashiBaseSettings.getAppChannel();
    }

    public String getDeviceToken() {
        return app().getDeviceToken();
    }

    public String getDataCenterId() {
        return dataCenterId;
    }

    /**
     * Setters here return this so they can be chained, e.g.
     * getInstance().setBusyMode(true).setNewUi(true).
     */
    public AppConfig setDataCenterId(String dataCenterId) {
        this.dataCenterId = dataCenterId;
        return this;
    }

    public String getToken() {
        return LoginStore.getToken();
    }

    public Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }

    public Activity getCurrentActivity() {
        return ActivityTracker.getInstance().getCurrentActivity();
    }

    /** Zego's app info: the app id, as the room engine's profile takes it. */
    public String getAppInfo() {
        return app().getAppIdV3();
    }

    // -- build and environment
    public boolean isDebug() {
        return ConfigHolder().isDebug();
    }

    public boolean isDebugEnabled() {
        return ConfigHolder().isDebug();
    }

    public boolean isShowLog() {
        // Follows the debug-info flag, not the isDebug flag.
        return ConfigHolder().isShowDebugInfo();
    }

    public boolean isTestEnabled() {
        return ConfigHolder().isTestEnvironment();
    }

    public boolean isUseDefaultUrl() {
        // Always the negation of isTestEnabled.
        return !ConfigHolder().isTestEnvironment();
    }

    public boolean isGmVersion() {
        return ConfigHolder().isGmVersion();
    }

    public boolean isOverseas() {
        // Overseas and GM version are one flag, and it also turns third-party login off (see
        // isThirdLoginEnabled).
        return ConfigHolder().isGmVersion();
    }

    public boolean isDashi() {
        return ConfigHolder().isDashi();
    }

    public boolean isDashiApp() {
        return ConfigHolder().isDashi();
    }

    public boolean isDashiChannel() {
        // isDashi, isDashiApp and isDashiChannel all read one flag.
        return ConfigHolder().isDashi();
    }

    public boolean isBaiduChannel() {
        return ConfigHolder().isBaidu();
    }

    public boolean isTarot() {
        // Reads event.AppConfig, unlike the build checks around it, which read bus.ConfigHolder.
        return app().isTzqsVersion();
    }

    public boolean isTeacherApp() {
        return ConfigHolder().isTeacherApp();
    }

    public boolean isTeacherClient() {
        return ConfigHolder().isTeacherClient();
    }

    public boolean isPromotionApp() {
        return ConfigHolder().isPromotionApp();
    }

    public boolean isCoinMode() {
        return ConfigHolder().isCoinMode();
    }

    public boolean isEnabled() {
        return ConfigHolder().isEnabled();
    }

    public boolean isCustomStyleEnabled() {
        return ConfigHolder().isCustomStyle();
    }

    public boolean isCustomUserAgentEnabled() {
        return customUserAgentEnabled;
    }

    public AppConfig setCustomUserAgentEnabled(boolean customUserAgentEnabled) {
        this.customUserAgentEnabled = customUserAgentEnabled;
        return this;
    }

    // -- the signed-in user
    public boolean isLogin() {
        return LoginStore.isLogin();
    }

    public boolean isLoggedIn() {
        // isLogin and isLoggedIn are the same check.
        return LoginStore.isLogin();
    }

    public boolean isVisitor() {
        return LoginStore.getVisitorMode();
    }

    public boolean isTeacherUser() {
        return LoginStore.getTeacher();
    }

    public boolean isTeacherAlbum() {
        return LoginStore.getTeacher();
    }

    public boolean isVip() {
        return DashiBaseSettings.isLiveReward();
    }

    public boolean isInTeacherRoom() {
        return DashiBaseSettings.isTeacherLivingInAudioRoom();
    }

    public boolean isHaveSelectContentTag() {
        return DashiBaseSettings.isContentTagSelected();
    }

    public boolean isWarmKeyWordCanShow() {
        return DashiBaseSettings.isWarmKeyWordCanShow();
    }

    public boolean isSkipYoungMode() {
        // Reads the audit flag directly, so it always matches isLimitedMode.
        return ConfigHolder().isAuditMode();
    }

    // -- pages
    public String getPrivacyUrl() {
        return app().getPrivacyUrl();
    }

    public String getPrivacyPolicyUrl() {
        return app().getPrivacyUrl();
    }

    public String getServiceAgreementUrl() {
        // The service, user and general agreement getters all return the one proto URL.
        return app().getProtoUrl();
    }

    public String getUserAgreementUrl() {
        return app().getProtoUrl();
    }

    public String getAgreementUrl() {
        return app().getProtoUrl();
    }

    public String getRuleUrl() {
        return ConfigHolder().getRuleUrl();
    }

    public String getYoungModeUrl() {
        return app().getTeenModelUrl();
    }

    public String getUrl() {
        return ConfigHolder().getHomeUrl();
    }

    /** Server-set value (online config), or the default. */
    public String getString(String key, String defaultValue) {
        return RemoteConfig.getInstance().getString(key, defaultValue);
    }

    /** A local switch the modules set for one another (e.g. "enable_live_service"). */
    public void putBoolean(String key, boolean value) {
        // A later put for the same key overwrites the earlier one. A null key throws
        // NullPointerException, because ConcurrentHashMap rejects null keys.
        localSwitches.put(key, value);
    }

    public void put(String key, boolean value) {
        putBoolean(key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Boolean value = localSwitches.get(key);
        // After putBoolean("enable_live_service", false), getBoolean with default true returns
        // false; for a key never put it returns the default.
        return value == null ? defaultValue : value;
    }

    // -- switches
    public boolean isRestrictedMode() {
        return isLimitedMode();
    }

    public boolean isBusyMode() {
        return busyMode;
    }

    public AppConfig setBusyMode(boolean busyMode) {
        this.busyMode = busyMode;
        return this;
    }

    public boolean isCallDisabled() {
        return isLimitedMode();
    }

    public boolean isHideCall() {
        return isLimitedMode();
    }

    public boolean isHideEntrance() {
        return isLimitedMode();
    }

    public boolean isHideExtra() {
        return isLimitedMode();
    }

    public boolean isLiveEnabled() {
        // Both must hold: after setLiveEnabled(true), limited mode still gives false.
        return liveEnabled && !isLimitedMode();
    }

    public AppConfig setLiveEnabled(boolean liveEnabled) {
        this.liveEnabled = liveEnabled;
        return this;
    }

    public boolean isThirdLoginEnabled() {
        // On the overseas build third-party login is off, whatever the local flag says.
        return thirdLoginEnabled && !isOverseas();
    }

    public AppConfig setThirdLoginEnabled(boolean thirdLoginEnabled) {
        this.thirdLoginEnabled = thirdLoginEnabled;
        return this;
    }

    public boolean isShowRecommendTeacher() {
        return showRecommendTeacher;
    }

    public AppConfig setShowRecommendTeacher(boolean showRecommendTeacher) {
        this.showRecommendTeacher = showRecommendTeacher;
        return this;
    }

    public boolean isNewUi() {
        return newUi;
    }

    public AppConfig setNewUi(boolean newUi) {
        this.newUi = newUi;
        return this;
    }

    public boolean isFreeChatStyle() {
        // Reads the same newUi field as isNewUi, so setNewUi switches both.
        return newUi;
    }

    public boolean isSingleGiftTab() {
        return ConfigHolder().isSingleTab();
    }

    public boolean isShowCloseButton() {
        return ConfigHolder().isRoomCloseEnabled();
    }

    public boolean isPaddingEnabled() {
        // Reads event.AppConfig, while the neighbouring switches read bus.ConfigHolder.
        return app().isFakeStatusBarPaddingEnabled();
    }

    public boolean isLoginStatisticsEnabled() {
        return ConfigHolder().isTrackingEnabled();
    }

    public boolean getOnlinePayPoint() {
        // Plain in-memory flags, with no link to the online config.
        return onlinePayPoint;
    }

    public AppConfig setOnlinePayPoint(boolean onlinePayPoint) {
        this.onlinePayPoint = onlinePayPoint;
        return this;
    }

    public boolean usePayId() {
        return payId;
    }

    public AppConfig setUsePayId(boolean payId) {
        this.payId = payId;
        return this;
    }

    /** True until the first room has been set up in this process. */
    public boolean isFirstInit() {
        return firstInit;
    }

    public AppConfig setFirstInit(boolean firstInit) {
        this.firstInit = firstInit;
        return this;
    }

    // -- hooks the modules register
    public Navigator getConfig() {
        // Returns the registered Navigator, or null if none was set.
        return navigator;
    }

    public AppConfig setNavigator(Navigator navigator) {
        this.navigator = navigator;
        return this;
    }

    public CommentNavigator getCommentNavigator() {
        return commentNavigator;
    }

    public AppConfig setCommentNavigator(CommentNavigator commentNavigator) {
        this.commentNavigator = commentNavigator;
        return this;
    }

    public CallService getCallService() {
        return callService;
    }

    public AppConfig setCallService(CallService callService) {
        this.callService = callService;
        return this;
    }

    /**
     * Modules implement these and register them through the setters above; this class only stores
     * and returns them.
     */
    public interface Navigator {
        void navigate(Activity activity, String userId);
    }

    public interface CommentNavigator {
        void openComments(Activity activity, String id);
    }

    public interface CallService {
        void startCall(Context context, String link);
    }

    /** The shared switches under the nested name. */
    public static class ConfigHolder extends com.talvavan.lingjidashi.base.lib.bus.ConfigHolder {
        private ConfigHolder() {
            // Passes false, false to the two-boolean constructor. Being private, this constructor
            // lets no code outside AppConfig create an instance.
            super(false, false);
        }
    }

    /** The signed-in user's store under the nested name. */
    public static class LoginStore extends com.talvavan.lingjidashi.base.lib.bus.LoginStore {
    }

    /** Server-set values (online config): one store under the names the callers use. */
    public static class RemoteConfig extends com.talvavan.lingjidashi.base.lib.config.RemoteConfig {
    }

    /**
     * OnlineConfig, SharedStore and ConfigStore have empty bodies, so each is config.RemoteConfig
     * under another name.
     */
    public static class OnlineConfig extends com.talvavan.lingjidashi.base.lib.config.RemoteConfig {
    }

    public static class SharedStore extends com.talvavan.lingjidashi.base.lib.config.RemoteConfig {
    }

    public static class ConfigStore extends com.talvavan.lingjidashi.base.lib.config.RemoteConfig {
    }

    public static class Holder {
        /**
         * Same singleton that the static ConfigHolder() method returns.
         */
        public static com.talvavan.lingjidashi.base.lib.bus.ConfigHolder getConfigHolder() {
            return com.talvavan.lingjidashi.base.lib.bus.ConfigHolder.getInstance();
        }
    }

    /** Module-to-module switches (see putBoolean). */
    public static class EventBus {
        public static AppConfig getInstance() {
            // Returns the facade singleton, so switches put through EventBus.getInstance() are
            // shared with every other getInstance caller.
            return INSTANCE;
        }
    }
}
