/*
 * Keeps one process-wide object holding the app's settings and session values, which any module
 * reaches through getInstance or its aliases getConfig, getSettings and get. Most members are
 * plain fields with a getter and a setter; many setters return the same object so that start-up
 * code can chain them. The other readers hold no state of their own: they forward on every call to
 * AppConfig, LoginStore, DashiBaseSettings or RemoteConfig, so their answers follow those stores
 * as they change. Modules also register callback interfaces here (store, routers, navigator,
 * dispatch model, live room) that other modules then fetch and call. The fields are not volatile
 * and no method synchronizes, so a value written on one thread has no ordering guarantee for
 * readers on another.
 */
package com.talvavan.lingjidashi.base.lib.bus;

import android.app.Activity;

import androidx.emoji.text.EmojiCompat;

import com.talvavan.lingjidashi.base.lib.ImService;
import com.talvavan.lingjidashi.base.lib.Option;
import com.talvavan.lingjidashi.base.lib.PhotoCallback;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.event.AppConfig;

import org.json.JSONObject;

import java.io.File;

/**
 * 配置持有者类，用于集中管理应用的各种配置参数
 */
public class ConfigHolder {

    /**
     * The nested Holder class is loaded on the first call, and JVM class initialization builds
     * INSTANCE exactly once even under concurrent first calls. Each later call returns that same
     * object, so a setter called anywhere is visible to every caller.
     */
    public static ConfigHolder getInstance() {
        return Holder.INSTANCE;
    }

    public void setFlagD(boolean flagD) {
        this.flagD = flagD;
    }

    public void setEnableB(boolean enableB) {
        this.enableB = enableB;
    }

    public void setEnableE(boolean enableE) {
        this.enableE = enableE;
    }

    public void setEnableD(boolean enableD) {
        this.enableD = enableD;
    }

    public void setFlagE(boolean flagE) {
        this.flagE = flagE;
    }

    public void setFlagB(boolean flagB) {
        this.flagB = flagB;
    }

    public void setSubtitleStr(String subtitleStr) {
        this.subtitle = subtitleStr;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setOption(Option option) {
        this.option = option;
    }

    /**
     * 设置完成状态标志
     *
     * @param newFinishedFlag 是否完成
     */
    public void setFinished(boolean newFinishedFlag) {
        this.finished = newFinishedFlag;
    }

    /**
     * 设置操作文本
     *
     * @param actionText 操作文本
     */
    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    /**
     * 检查是否为香港标签
     *
     * @param tag 待检查的标签
     * @return 如果标签是香港标签则返回true，否则返回false
     */
    public boolean isHkTag(String tag) {
        // The constant is on the left, so a null tag returns false instead of throwing. The match
        // is case-sensitive: "hk" matches, "HK" does not.
        return HK_TAG.equals(tag);
    }

    // 香港标签常量
    private static final String HK_TAG = "hk";

    /**
     * The shared instance passes false for both arguments, so ready and loaded start false. Every
     * other field takes its declared initializer.
     */
    protected ConfigHolder(boolean ready, boolean loaded) {
        this.ready = ready;
        this.loaded = loaded;
    }

    private static final class Holder {
        /**
         * Built when Holder is first touched, which happens only inside getInstance.
         */
        private static final ConfigHolder INSTANCE = new ConfigHolder(false, false);
    }

    /**
     * 设置用户令牌
     *
     * @param token 用户令牌
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * 设置昵称
     *
     * @param nickname 昵称
     */
    public ConfigHolder setNicknameChain(String nickname) {
        // Returns this so the call can be chained, e.g.
        // getInstance().setNicknameChain(n).setTokenChain(t).
        this.nickname = nickname;
        return this;
    }

    /**
     * 设置令牌
     *
     * @param token 令牌
     */
    public ConfigHolder setTokenChain(String token) {
        // Writes the same token field as setToken; whichever of the two runs last wins.
        this.token = token;
        return this;
    }

    /**
     * 设置每页大小
     *
     * @param pageSize 每页大小
     */
    public void setPageSize(int pageSize) {
        // No bounds are checked: zero or a negative size is stored as given. The default is 100.
        this.pageSize = pageSize;
    }

    /**
     * 设置C标志
     *
     * @param flagC C标志
     */
    public void setFlagC(boolean flagC) {
        this.flagC = flagC;
    }

    /**
     * 设置是否有位置权限
     */
    public void setHasLocation(boolean hasLocation) {
        this.hasLocation = hasLocation;
    }


    /**
     * 设置设备ID
     *
     * @param deviceId 设备ID
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * 设置设备型号
     *
     * @param deviceModel 设备型号
     */
    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * 设置操作系统版本
     *
     * @param osVersion 操作系统版本
     */
    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    /**
     * 设置关键字
     *
     * @param keyword 关键字
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * 设置就绪状态
     *
     * @param ready 是否就绪
     */
    public void setReady(boolean ready) {
        // Starts false because the constructor receives false from Holder.
        this.ready = ready;
    }

    /**
     * 设置加载完成状态
     *
     * @param loaded 是否加载完成
     */
    public void setLoaded(boolean loaded) {
        // Starts false in the same way as ready.
        this.loaded = loaded;
    }

    /**
     * 设置渠道名称
     *
     * @param channel 渠道名称
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * 设置包名
     *
     * @param packageName 包名
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * 设置应用版本
     *
     * @param appVersion 应用版本
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * 设置C标签有效性
     *
     * @param enableC C标签有效性
     */
    public void setEnableC(boolean enableC) {
        this.enableC = enableC;
    }

    /**
     * 设置照片回调
     *
     * @param photoCallback 照片回调接口
     */
    public void setPhotoCallback(PhotoCallback photoCallback) {
        this.photoCallback = photoCallback;
    }

    /**
     * 设置是否显示Banner
     *
     * @param show 是否显示
     */
    public void setShowBanner(boolean show) {
        this.showBanner = show;
    }

    /**
     * 设置缓存是否已更新
     *
     * @param isDirty 是否已更新
     */
    public void setCacheDirty(boolean isDirty) {
        // No initializer, so this reads false until something sets it.
        this.cacheDirty = isDirty;
    }

    /**
     * 设置用户ID
     *
     * @param userId 用户ID
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * This flag is kept apart from showBanner; setting one leaves the other unchanged.
     */
    public ConfigHolder setHasShowBanner(boolean hasShowBanner) {
        this.hasShowBanner = hasShowBanner;
        return this;
    }

    public void setFlagF(boolean flagF) {
        this.flagF = flagF;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public boolean isHasVisible() {
        return hasVisible;
    }

    public boolean isHasCamera() {
        return hasCamera;
    }

    public boolean isHasLoading() {
        return hasLoading;
    }

    public boolean isFlagA() {
        return flagA;
    }

    public boolean isHasEnableAd() {
        return hasEnableAd;
    }

    public boolean isFlagD() {
        return flagD;
    }

    public boolean isEnableB() {
        return enableB;
    }

    public boolean isEnableE() {
        return enableE;
    }

    public boolean isEnableD() {
        return enableD;
    }

    public boolean isFlagE() {
        return flagE;
    }

    public boolean isFlagB() {
        return flagB;
    }

    public boolean isEnableC() {
        return enableC;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isFlagC() {
        return flagC;
    }

    /**
     * 表情库是否已加载成功（加载状态 1 表示成功）
     */
    public boolean isEmojiLoaded() {
        // EmojiCompat.get() throws IllegalStateException when EmojiCompat has not been
        // initialized, so calling this before initialization fails instead of returning false. The
        // load state is read on each call, not cached.
        return EmojiCompat.get().getLoadState() == 1;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isHasLocation() {
        return hasLocation;
    }

    /**
     * Reads the same field as isEnableC.
     */
    public boolean getEnableC() {
        return enableC;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public ConfigHolder setHasVisible(boolean hasVisible) {
        this.hasVisible = hasVisible;
        return this;
    }

    public void setHasCamera(boolean hasCamera) {
        this.hasCamera = hasCamera;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ConfigHolder setImService(ImService imService) {
        this.imService = imService;
        return this;
    }

    public ConfigHolder setHasLoading(boolean hasLoading) {
        this.hasLoading = hasLoading;
        return this;
    }

    public void setFlagA(boolean flagA) {
        this.flagA = flagA;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setHasEnableAd(boolean hasEnableAd) {
        this.hasEnableAd = hasEnableAd;
    }

    public boolean isCacheDirty() {
        return cacheDirty;
    }

    public boolean isHasShowBanner() {
        return hasShowBanner;
    }

    public boolean isFlagF() {
        return flagF;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ImService getImService() {
        return imService;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getMessage() {
        return message;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public Option getOption() {
        return option;
    }

    public String getActionText() {
        return actionText;
    }

    public String getToken() {
        return token;
    }

    /**
     * No setter for phone appears here, and the field starts as an empty string rather than null.
     */
    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getChannel() {
        return channel;
    }

    public PhotoCallback getPhotoCallback() {
        return photoCallback;
    }

    public String getUserId() {
        return userId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getErrorCode() {
        return errorCode;
    }

    /**
     * Option, strings and callbacks without an initializer start null, and their getters return
     * null until the matching setter runs.
     */
    private Option option;
    private String userId;
    private String token;
    private long timestamp;
    private String channel;
    private String packageName;
    private String appVersion;
    private String deviceId;
    private String deviceModel;
    private String osVersion;
    private String phone = "";
    private String nickname;
    private String avatarUrl;
    private String title;
    private String subtitle;
    private String message;
    /**
     * enableB to enableE, flagB, flagC and flagF default true. flagA, flagD and flagE default
     * false.
     */
    private boolean enableB = true;
    private boolean enableC = true;
    private boolean enableD = true;
    private boolean enableE = true;
    private boolean flagA = false;
    private boolean flagB = true;
    private boolean flagC = true;
    private boolean flagD = false;
    private boolean flagE = false;
    private boolean flagF = true;
    /**
     * Default page size used until setPageSize changes it.
     */
    private int pageSize = 100;
    private boolean hasVisible = false;
    private boolean finished = false;
    private boolean hasShowBanner = false;
    private boolean hasLoading = false;
    /**
     * No initializer: the constructor sets these.
     */
    private boolean ready;
    private boolean loaded;
    private boolean hasLocation;
    private boolean hasEnableAd;
    private boolean hasCamera;
    private boolean showBanner;
    private String imageUrl;
    private String shareUrl;
    private boolean cacheDirty;
    private ImService imService;
    private String errorCode;
    private String errorMessage;
    private String actionText;
    private String actionUrl;
    private PhotoCallback photoCallback;
    private String keyword;
    private String cityName;
    private String areaName;

    // ---- App settings read across the modules. The app fills event.AppConfig (keys, hosts, flavour)
    // and the setters below before super.onCreate(); values that other stores already keep
    // (login state, test switches) are read from there, so each setting has one home.

    /** Static forms the callers use for the same shared instance. */
    public static ConfigHolder getConfig() {
        // getConfig, getSettings and get all return the instance from getInstance.
        return getInstance();
    }

    public static ConfigHolder getSettings() {
        return getInstance();
    }

    public static ConfigHolder get() {
        return getInstance();
    }

    private static AppConfig app() {
        // Fetched fresh on each call, so every reader below sees AppConfig's current values.
        return AppConfig.getInstance();
    }

    // -- build and environment
    public boolean isDebug() {
        return app().isDebug();
    }

    public boolean isDebugMode() {
        return isDebug();
    }

    /** The test host is used when the app sets it, or in debug builds while the debug switch is on. */
    public boolean isTestEnvironment() {
        // Example: in a release build with isTestUrl false, the debug-settings switch is ignored
        // and this returns false. In a debug build with that switch on, it returns true even when
        // isTestUrl is false.
        return app().isTestUrl() || (isDebug() && DashiBaseSettings.isAppTestUrl());
    }

    public boolean isTestEnv() {
        // isTestEnv, isTestMode and isSandbox return the same result; isOnlineEnv returns the
        // opposite.
        return isTestEnvironment();
    }

    public boolean isTestMode() {
        return isTestEnvironment();
    }

    public boolean isSandbox() {
        return isTestEnvironment();
    }

    public boolean isOnlineEnv() {
        return !isTestEnvironment();
    }

    /** Debug info (logs, monitor) shows only in debug builds, while the debug dialog's switch is on. */
    public boolean isShowDebugInfo() {
        // Both checks run on every call, so turning the switch off takes effect at once.
        return isDebug() && DashiBaseSettings.isAppShowLog();
    }

    /** An automated app test run: the analytics SDKs stay off. */
    public boolean isAppTestEnabled() {
        // Defaults to false and is set only through setAppTestEnabled.
        return appTestEnabled;
    }

    public ConfigHolder setAppTestEnabled(boolean appTestEnabled) {
        this.appTestEnabled = appTestEnabled;
        return this;
    }

    public String getVersionName() {
        // Defaults to an empty string, not null. It is a separate field from appVersion.
        return versionName;
    }

    public ConfigHolder setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public String getModuleName() {
        return moduleName;
    }

    public ConfigHolder setModuleName(String moduleName) {
        this.moduleName = moduleName;
        return this;
    }

    public String getPlatform() {
        // Read from AppConfig on every call; there is no setter here.
        return app().getHttpPlat();
    }

    /** The one-key login (Shanyan) app id. */
    public String getAppId() {
        return app().getOneKeyAppId();
    }

    /** Qiyu (unicorn) customer service key. */
    public String getUnicornAppKey() {
        return app().getQiyuAppKey();
    }

    public String getBuglyAppId() {
        return app().getBuglyKey();
    }

    public String getTrackAppKey() {
        return app().getAppIdData();
    }

    /** Qiyu customer service group. */
    public long getServiceGroupId() {
        // Returned as a long read from AppConfig, not parsed from a string here.
        return app().getQiyufaqKey();
    }

    public String getOnlinePayVersion() {
        return onlinePayVersion;
    }

    public ConfigHolder setOnlinePayVersion(String onlinePayVersion) {
        this.onlinePayVersion = onlinePayVersion;
        return this;
    }

    // -- app flavour: the master (大师) app, Baidu channel, overseas (GM) build, teacher client
    public boolean isDashi() {
        // Every isDashi alias below, from isDashiApp through isActive, returns this same value.
        return app().isDaShiVersion();
    }

    public boolean isDashiApp() {
        return isDashi();
    }

    public boolean isDashiTheme() {
        return isDashi();
    }

    public boolean isDashiStyle() {
        return isDashi();
    }

    public boolean isDashiMode() {
        return isDashi();
    }

    public boolean isDashiIcon() {
        return isDashi();
    }

    public boolean isDashiAnnounce() {
        return isDashi();
    }

    public boolean isDaShiServer() {
        return isDashi();
    }

    public boolean isMasterApp() {
        return isDashi();
    }

    public boolean isActive() {
        return isDashi();
    }

    public boolean isLingji() {
        // The negation of isDashi, so for any one AppConfig state exactly one of isDashi and
        // isLingji is true.
        return !isDashi();
    }

    public boolean isBaidu() {
        // Held locally rather than in AppConfig. It defaults to false, and isBaiduServer reads the
        // same field.
        return baidu;
    }

    public boolean isBaiduServer() {
        return baidu;
    }

    public ConfigHolder setBaidu(boolean baidu) {
        this.baidu = baidu;
        return this;
    }

    /** Overseas (Google) build: WeChat pay and one-key login are not offered. */
    public boolean isGmVersion() {
        // isGmLogin and isDisabled return this same value.
        return app().isIsgm();
    }

    public boolean isGmLogin() {
        return isGmVersion();
    }

    public boolean isDisabled() {
        return isGmVersion();
    }

    public boolean isTeacherApp() {
        // isTeacherApp and isTeacherClient both describe the build. isTeacher describes the
        // signed-in user's role, which LoginStore keeps.
        return app().isTeacherClient();
    }

    public boolean isTeacherClient() {
        return app().isTeacherClient();
    }

    public boolean isPromotionApp() {
        return app().isOtherApp();
    }

    // -- the signed-in user (kept by LoginStore)
    public boolean isLogin() {
        // Nothing is cached here: LoginStore is asked on each call, and isLoggedIn and
        // isLoginSuccess forward to this method.
        return LoginStore.isLogin();
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    public boolean isLoginSuccess() {
        return isLogin();
    }

    public boolean isVisitor() {
        // isVisitorMode and isTourist forward here.
        return LoginStore.getVisitorMode();
    }

    public boolean isVisitorMode() {
        return isVisitor();
    }

    public boolean isTourist() {
        return isVisitor();
    }

    public boolean isTeacher() {
        // isTeacherUser forwards here.
        return LoginStore.getTeacher();
    }

    public boolean isTeacherUser() {
        return isTeacher();
    }

    public boolean isAdviser() {
        // isTeacherAssistant forwards here.
        return LoginStore.getAdviser();
    }

    public boolean isTeacherAssistant() {
        return isAdviser();
    }

    public boolean isInSeat() {
        // Both this and isNewComerGift read DashiBaseSettings on each call.
        return DashiBaseSettings.isInSeat();
    }

    public boolean isNewComerGift() {
        return DashiBaseSettings.isNewComerGift();
    }

    public boolean isFirstHideFollowTipCheck() {
        // Defaults to true until setFirstHideFollowTipCheck changes it.
        return firstHideFollowTipCheck;
    }

    public ConfigHolder setFirstHideFollowTipCheck(boolean firstHideFollowTipCheck) {
        this.firstHideFollowTipCheck = firstHideFollowTipCheck;
        return this;
    }

    public String getPushToken() {
        // Returns the value stored by setClientId, which is null until that runs.
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void saveLtvId(String ltvId) {
        // Stored in DashiBaseSettings under KEY_LTV_ID. No copy is kept in this object, and there
        // is no reader here.
        DashiBaseSettings.saveString(KEY_LTV_ID, ltvId);
    }

    // -- live room state, set by the live module
    public boolean isInRoom() {
        // True whenever a CurrentLive is registered, so passing null to setCurrentLive makes this
        // false. roomId is a separate field that setCurrentLive does not clear.
        return currentLive != null;
    }

    public CurrentLive getCurrentLive() {
        return currentLive;
    }

    public ConfigHolder setCurrentLive(CurrentLive currentLive) {
        this.currentLive = currentLive;
        return this;
    }

    public String getRoomId() {
        return roomId;
    }

    public ConfigHolder setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public int getBottomHeight() {
        return bottomHeight;
    }

    public ConfigHolder setBottomHeight(int bottomHeight) {
        this.bottomHeight = bottomHeight;
        return this;
    }

    // -- pages opened in the web view
    public String getProtocolUrl() {
        // getProtocolUrl and getProtoUrl return the same AppConfig value.
        return app().getProtoUrl();
    }

    public String getProtoUrl() {
        return app().getProtoUrl();
    }

    public String getPrivacyUrl() {
        // getPrivacyUrl and getPrivateUrl return the same AppConfig value.
        return app().getPrivacyUrl();
    }

    public String getPrivateUrl() {
        return app().getPrivacyUrl();
    }

    public String getNotifyGuideUrl() {
        return app().getNotifyGuideUrl();
    }

    public String getRechargeProtocolUrl() {
        // Each of these URL getters reads AppConfig on every call.
        return app().getCustomerProtocolRulesUrl();
    }

    public String getIngotGuideUrl() {
        return app().getCoinDecUrl();
    }

    public String getRuleUrl() {
        return app().getAskQuestionRulesUrl();
    }

    public String getHomeUrl() {
        // Held locally and null until setHomeUrl runs.
        return homeUrl;
    }

    public ConfigHolder setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
        return this;
    }

    // -- local folders
    /** Folder for recorded voice files. */
    public String getDirectory() {
        // Needs AppContextHolder to already hold a Context. Example: with a files dir of
        // .../files, this returns .../files/voice. mkdirs runs on every call; its false result
        // when the folder already exists is ignored, and the path is returned whether or not the
        // folder was created.
        File dir = new File(AppContextHolder.getInstance().getContext().getFilesDir(), "voice");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public String getVoiceDirectory() {
        // Same path as getDirectory, and it runs mkdirs too.
        return getDirectory();
    }

    // -- hooks the modules register
    public Store getStore() {
        // Null until a module registers a Store.
        return store;
    }

    public ConfigHolder setStore(Store store) {
        this.store = store;
        return this;
    }

    public OrderPayOpener getKillAllActivity() {
        // Returns the object registered through setOrderPayOpener, or null if none has been set.
        return orderPayOpener;
    }

    public ConfigHolder setOrderPayOpener(OrderPayOpener orderPayOpener) {
        this.orderPayOpener = orderPayOpener;
        return this;
    }

    public MessageRouter getMessageRouter() {
        // Each hook getter here returns null until the matching setter runs, so callers that use
        // the result need a null check.
        return messageRouter;
    }

    public ConfigHolder setMessageRouter(MessageRouter messageRouter) {
        this.messageRouter = messageRouter;
        return this;
    }

    public ChatNavigator getNavigator() {
        return navigator;
    }

    public ConfigHolder setNavigator(ChatNavigator navigator) {
        this.navigator = navigator;
        return this;
    }

    public ProfileRouter getRouter() {
        return router;
    }

    public ConfigHolder setRouter(ProfileRouter router) {
        this.router = router;
        return this;
    }

    public DispatchModel getDispatchModel() {
        return dispatchModel;
    }

    public ConfigHolder setDispatchModel(DispatchModel dispatchModel) {
        this.dispatchModel = dispatchModel;
        return this;
    }

    // -- switches (on/off by build or online config; default off unless said)
    public boolean isEnabled() { return enabled; }
    /**
     * enabled and defaultEnabled default to true, unlike most switches in this block.
     */
    public ConfigHolder setEnabled(boolean v) { enabled = v; return this; }
    public boolean isDefaultEnabled() { return defaultEnabled; }
    public ConfigHolder setDefaultEnabled(boolean v) { defaultEnabled = v; return this; }
    public boolean isAuditMode() { return auditMode; }
    public ConfigHolder setAuditMode(boolean v) { auditMode = v; return this; }
    public boolean isLiteMode() { return liteMode; }
    public ConfigHolder setLiteMode(boolean v) { liteMode = v; return this; }
    public boolean isSimpleMode() { return simpleMode; }
    public boolean isSimplifiedMode() { return simpleMode; }
    public ConfigHolder setSimpleMode(boolean v) { simpleMode = v; return this; }
    public boolean isYdkMode() { return ydkMode; }
    public ConfigHolder setYdkMode(boolean v) { ydkMode = v; return this; }
    /**
     * isCoinPay, isCoinMode and isCoinCurrency all read coinMode.
     */
    public boolean isCoinPay() { return coinMode; }
    public boolean isCoinMode() { return coinMode; }
    public boolean isCoinCurrency() { return coinMode; }
    public ConfigHolder setCoinMode(boolean v) { coinMode = v; return this; }
    /**
     * Both share switches default to true, while nativeShare defaults to false.
     */
    public boolean isShareEnabled() { return shareEnabled; }
    public ConfigHolder setShareEnabled(boolean v) { shareEnabled = v; return this; }
    public boolean isMiniShareEnabled() { return miniShareEnabled; }
    public ConfigHolder setMiniShareEnabled(boolean v) { miniShareEnabled = v; return this; }
    public boolean useNativeShare() { return nativeShare; }
    public ConfigHolder setNativeShare(boolean v) { nativeShare = v; return this; }
    /**
     * Defaults to true, as does chatEnabled.
     */
    public boolean isWechatAppSupported() { return wechatAppSupported; }
    public ConfigHolder setWechatAppSupported(boolean v) { wechatAppSupported = v; return this; }
    public boolean isChatEnabled() { return chatEnabled; }
    public ConfigHolder setChatEnabled(boolean v) { chatEnabled = v; return this; }
    public boolean isCallRecordV2() { return callRecordV2; }
    public ConfigHolder setCallRecordV2(boolean v) { callRecordV2 = v; return this; }
    public boolean isRefreshAfterPay() { return refreshAfterPay; }
    public ConfigHolder setRefreshAfterPay(boolean v) { refreshAfterPay = v; return this; }
    /**
     * Defaults to true; followDisabled defaults to false.
     */
    public boolean isRoomCloseEnabled() { return roomCloseEnabled; }
    public ConfigHolder setRoomCloseEnabled(boolean v) { roomCloseEnabled = v; return this; }
    public boolean isFollowDisabled() { return followDisabled; }
    public ConfigHolder setFollowDisabled(boolean v) { followDisabled = v; return this; }
    /**
     * isTrackTeacherEnabled and isTrackingEnabled both read trackingEnabled, which defaults to
     * true.
     */
    public boolean isTrackTeacherEnabled() { return trackingEnabled; }
    public boolean isTrackingEnabled() { return trackingEnabled; }
    public ConfigHolder setTrackingEnabled(boolean v) { trackingEnabled = v; return this; }
    public boolean isLiveHome() { return liveHome; }
    public ConfigHolder setLiveHome(boolean v) { liveHome = v; return this; }
    public boolean isSingleTab() { return singleTab; }
    public ConfigHolder setSingleTab(boolean v) { singleTab = v; return this; }
    public boolean isTabAdjustEnabled() { return tabAdjustEnabled; }
    public ConfigHolder setTabAdjustEnabled(boolean v) { tabAdjustEnabled = v; return this; }
    /**
     * Taken from AppConfig on each call; there is no setter in this class.
     */
    public boolean isStatusBarAdjustable() { return app().isFakeStatusBarPaddingEnabled(); }
    public boolean shouldIndentTitle() { return indentTitle; }
    public ConfigHolder setIndentTitle(boolean v) { indentTitle = v; return this; }
    // looks
    public boolean isDarkMode() { return darkMode; }
    /**
     * The look switches default to false.
     */
    public ConfigHolder setDarkMode(boolean v) { darkMode = v; return this; }
    public boolean isOrangeTheme() { return orangeTheme; }
    public ConfigHolder setOrangeTheme(boolean v) { orangeTheme = v; return this; }
    public boolean isCustomStyle() { return customStyle; }
    /**
     * isCustomStyle, isCustomColor and isCustomBackground all read customStyle, so one setter
     * controls all three.
     */
    public boolean isCustomColor() { return customStyle; }
    public boolean isCustomBackground() { return customStyle; }
    public ConfigHolder setCustomStyle(boolean v) { customStyle = v; return this; }
    // parts hidden in some builds
    public boolean isHideCoupon() { return hideCoupon; }
    /**
     * The hide switches default to false, so every part shows unless a build turns it off.
     */
    public ConfigHolder setHideCoupon(boolean v) { hideCoupon = v; return this; }
    public boolean isHideUpdate() { return hideUpdate; }
    public ConfigHolder setHideUpdate(boolean v) { hideUpdate = v; return this; }
    public boolean isHideLevel() { return hideLevel; }
    public ConfigHolder setHideLevel(boolean v) { hideLevel = v; return this; }
    public boolean isBrandHidden() { return brandHidden; }
    /**
     * isBrandHidden, isHideLogo and isHideAdLogo all read brandHidden.
     */
    public boolean isHideLogo() { return brandHidden; }
    public boolean isHideAdLogo() { return brandHidden; }
    public ConfigHolder setBrandHidden(boolean v) { brandHidden = v; return this; }
    public boolean isHeaderHidden() { return headerHidden; }
    public ConfigHolder setHeaderHidden(boolean v) { headerHidden = v; return this; }
    public boolean isSecondHeaderHidden() { return secondHeaderHidden; }
    public ConfigHolder setSecondHeaderHidden(boolean v) { secondHeaderHidden = v; return this; }
    public boolean isServiceTagHidden() { return serviceTagHidden; }
    public ConfigHolder setServiceTagHidden(boolean v) { serviceTagHidden = v; return this; }
    public boolean isNewUserGiftHidden() { return newUserGiftHidden; }
    public ConfigHolder setNewUserGiftHidden(boolean v) { newUserGiftHidden = v; return this; }
    public boolean isNewUserVipHidden() { return newUserVipHidden; }
    public ConfigHolder setNewUserVipHidden(boolean v) { newUserVipHidden = v; return this; }
    public boolean isHideSystemItems() { return hideSystemItems; }
    public ConfigHolder setHideSystemItems(boolean v) { hideSystemItems = v; return this; }
    public boolean isHideOptionalItems() { return hideOptionalItems; }
    public ConfigHolder setHideOptionalItems(boolean v) { hideOptionalItems = v; return this; }

    /** Sends a question to the live room the user is in. */
    public interface CurrentLive {
        /**
         * Called on the object stored by setCurrentLive; isInRoom reports whether one is stored.
         */
        void sendMessage(String sid, String questionId);
    }

    public interface Store {
        /**
         * Registered through setStore and read back with getStore.
         */
        boolean isVisitorMode();

        void goLogin(Activity activity);
    }

    public interface OrderPayOpener {
        /**
         * Registered through setOrderPayOpener and returned by getKillAllActivity.
         */
        void openOrderPay(Activity activity, String orderId);
    }

    public interface MessageRouter {
        /**
         * Each routing interface takes the calling Activity and a user id.
         */
        void openMessage(Activity activity, String userId);
    }

    public interface ChatNavigator {
        void startChat(Activity activity, String userId);
    }

    public interface ProfileRouter {
        void openProfile(Activity activity, String userId);
    }

    public interface DispatchModel {
        /**
         * Receives a category string together with its JSONObject parameters.
         */
        void dispatch(String category, JSONObject params);
    }

    /**
     * Preference key under which saveLtvId stores its value in DashiBaseSettings.
     */
    private static final String KEY_LTV_ID = "ltv_id";
    private boolean appTestEnabled;
    /**
     * These three strings start empty rather than null.
     */
    private String versionName = "";
    private String moduleName = "";
    private String onlinePayVersion = "";
    private String homeUrl;
    private String clientId;
    private String roomId;
    private int bottomHeight;
    private boolean baidu;
    /**
     * The only non-switch boolean in this group that defaults to true.
     */
    private boolean firstHideFollowTipCheck = true;
    private CurrentLive currentLive;
    private Store store;
    private OrderPayOpener orderPayOpener;
    private MessageRouter messageRouter;
    private ChatNavigator navigator;
    private ProfileRouter router;
    private DispatchModel dispatchModel;
    /**
     * Of the switch fields, enabled, defaultEnabled, shareEnabled, miniShareEnabled,
     * wechatAppSupported, chatEnabled, roomCloseEnabled and trackingEnabled default to true. The
     * rest default to false.
     */
    private boolean enabled = true;
    private boolean defaultEnabled = true;
    private boolean auditMode;
    private boolean liteMode;
    private boolean simpleMode;
    private boolean ydkMode;
    private boolean coinMode;
    private boolean shareEnabled = true;
    private boolean miniShareEnabled = true;
    private boolean nativeShare;
    private boolean wechatAppSupported = true;
    private boolean chatEnabled = true;
    private boolean callRecordV2;
    private boolean refreshAfterPay;
    private boolean roomCloseEnabled = true;
    private boolean followDisabled;
    private boolean trackingEnabled = true;
    private boolean liveHome;
    private boolean singleTab;
    private boolean tabAdjustEnabled;
    private boolean indentTitle;
    private boolean darkMode;
    private boolean orangeTheme;
    private boolean customStyle;
    private boolean hideCoupon;
    private boolean hideUpdate;
    private boolean hideLevel;
    private boolean brandHidden;
    private boolean headerHidden;
    private boolean secondHeaderHidden;
    private boolean serviceTagHidden;
    private boolean newUserGiftHidden;
    private boolean newUserVipHidden;
    private boolean hideSystemItems;
    private boolean hideOptionalItems;

    /** Where a visitor's chat-room actions go (set by the app); null while none is set. */
    public VisitorRouter getVisitorRouter() {
        return visitorRouter;
    }

    public ConfigHolder setVisitorRouter(VisitorRouter visitorRouter) {
        // Returns this for chaining. Passing null leaves no router set, so getVisitorRouter then
        // returns null.
        this.visitorRouter = visitorRouter;
        return this;
    }

    private VisitorRouter visitorRouter;

    /** Chat-room actions of a visitor (not signed in). */
    public interface VisitorRouter {
        /**
         * Receives the sending user's id and a room id. openRoom instead receives a Context and
         * the target user's id.
         */
        void post(String fromUid, String roomId);

        void openRoom(android.content.Context context, String toUid);
    }

    /** An online-config value, or the default when it is not set. */
    public String getString(String key, String defaultValue) {
        // Forwards to the RemoteConfig singleton on each call, so nothing is cached here and
        // updated online values show up on the next read.
        return com.talvavan.lingjidashi.base.lib.config.RemoteConfig.getInstance().getString(key, defaultValue);
    }
}
