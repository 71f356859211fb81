/*
 * Holds one process-wide set of settings: build-flavour flags, screen toggles, service keys and
 * page addresses. Startup code fills them in through the setters, and other modules read them back
 * through the getters. Six setters return the instance so calls can be chained, and the rest
 * return void. The reads in the last block keep nothing here: most forward to the `AppConfig`
 * singleton in `base.lib`, one reads `LoginStore`, so their answers follow those classes' state.
 * Every field is a plain instance field with no locking, and the first read of any value sees its
 * initializer until a setter runs.
 */
package com.talvavan.lingjidashi.base.lib.event;

import androidx.emoji.text.EmojiCompat;

import com.talvavan.lingjidashi.base.lib.GetuiClickEvent;
import com.talvavan.lingjidashi.base.lib.OtherAppEvent;
import com.talvavan.lingjidashi.base.lib.TeacherEvent;

public class AppConfig {
    private boolean enableShake;
    /**
     * Defaults to true, unlike most flags. Both `isFakeStatusBarPaddingEnabled` and
     * `isFakeStatusBarPadding` return this field, so they always agree.
     */
    private boolean fakeStatusBarPadding = true;
    private boolean showSwipeTipPage = false;
    /**
     * This flag and the four after it (`showLiveOverExit`, `showLiveOverRecommenend`,
     * `showFollowAndHomePage`, `liveRouteActivity`), plus `checkNewUserActivityDialog`, start true
     * and stay on until a setter clears them. `showSwipeTipPage` and `showHuaweiCopyVersionRoomBg`
     * start false.
     */
    private boolean showLiveRoomTopBarExit = true;
    private boolean showLiveOverExit = true;
    private boolean showLiveOverRecommenend = true;
    private boolean showHuaweiCopyVersionRoomBg = false;
    private boolean showFollowAndHomePage = true;
    private boolean liveRouteActivity = true;
    private boolean checkNewUserActivityDialog = true;
    /**
     * Starts at 100 and is returned as stored. `setNoticeFlowViewMarginTop` does no range check,
     * so zero or negative values pass straight through to readers.
     */
    private int noticeFlowViewMarginTop = 100;


    private boolean showWelcomeAd;
    /**
     * Also read through `isOverseas`, so the two getters always return the same value.
     */
    private boolean isgm;
    /**
     * Each flavour flag here except `otherApp` has aliases further down: `tzqsVersion` is read by
     * `isTarot`, `teacherClient` by `isTeacherApp`, and `daShiVersion` by both `isDashi` and
     * `isDashiApp`.
     */
    private boolean tzqsVersion = false;
    private boolean teacherClient = false;
    private boolean daShiVersion = false;
    private boolean otherApp = false;
    /**
     * Starts as an empty string rather than null, unlike the other String fields. `getOaid`
     * therefore returns null only after `setOaid(null)`.
     */
    private String oaid = "";
    /**
     * These String fields have no initializer, so their getters return null until the matching
     * setter has run. Callers must handle null.
     */
    private String appIdData;
    private String appIdV3;
    private String appIdV1;
    private String askQuestionRulesUrl;
    private String buglyKey;
    private String coinDecUrl;
    private String customerProtocolRulesUrl;
    private String deviceToken;
    private String dpEvent;
    private String httpName;
    private String httpPlat;
    /**
     * Backs both `getHttpSecret` and `getSecret`, so one `setHttpSecret` call changes what both
     * return.
     */
    private String httpSecret;
    private String notifyGuideUrl;
    private String oneKeyAppId;
    private String oneKeyAppKey;
    private String privacyUrl;
    private String protoUrl;
    private String qiyuAppKey;
    private String roomRankingUrl;
    private String socialRulesUrl;
    /**
     * A long with no initializer, so `getQiyufaqKey` returns 0 until `setQiyufaqKey` is called.
     */
    private long qiyufaqKey;
    private String grantDecUrl;
    private String teenModelUrl;
    /**
     * Set by the constructor. The single instance is built with `(false, false)`, so `hasSocial`
     * and `hasWxOriginPay` start false and change only through their setters.
     */
    private boolean hasSocial;
    private boolean hasWxOriginPay;

    private boolean debug;
    private boolean testUrl;
    private boolean switchLiveRoom;
    /**
     * The three event objects stay null until their setters run. Code that calls methods on a
     * getter's result must check for null first.
     */
    private GetuiClickEvent getuiClickEvent;
    private TeacherEvent teacherEvent;
    private OtherAppEvent otherAppEvent;

    /**
     * Holder idiom: the JVM initializes `Holder`, and so builds `INSTANCE`, on the first
     * `getInstance` call. Class initialization is thread-safe, so exactly one instance is created,
     * without explicit locking.
     */
    private static final class Holder {
        private static final AppConfig INSTANCE = new AppConfig(false, false);
    }

    public static AppConfig getInstance() {
        return AppConfig.Holder.INSTANCE;
    }

    /**
     * Private, so the only instance is the one `Holder` creates.
     */
    private AppConfig(boolean hasSocial, boolean hasWxOriginPay) {
        this.hasSocial = hasSocial;
        this.hasWxOriginPay = hasWxOriginPay;
    }

    public boolean isOtherApp() {
        return otherApp;
    }

    public boolean isTzqsVersion() {
        return tzqsVersion;
    }

    public boolean isTestUrl() {
        return testUrl;
    }

    public boolean isSwitchLiveRoom() {
        return switchLiveRoom;
    }

    public boolean isShowSwipeTipPage() {
        return showSwipeTipPage;
    }

    public boolean isShowLiveRoomTopBarExit() {
        return showLiveRoomTopBarExit;
    }

    public boolean isShowLiveOverRecommenend() {
        return showLiveOverRecommenend;
    }

    public boolean isShowLiveOverExit() {
        return showLiveOverExit;
    }

    public boolean isShowHuaweiCopyVersionRoomBg() {
        return showHuaweiCopyVersionRoomBg;
    }

    public boolean isShowFollowAndHomePage() {
        return showFollowAndHomePage;
    }

    public boolean isFakeStatusBarPaddingEnabled() {
        return fakeStatusBarPadding;
    }

    public boolean isLiveRouteActivity() {
        return liveRouteActivity;
    }

    public boolean isHasSocial() {
        return hasSocial;
    }

    public boolean isHasWxOriginPay() {
        return hasWxOriginPay;
    }

    public boolean isCheckNewUserActivityDialog() {
        return checkNewUserActivityDialog;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isDaShiVersion() {
        return daShiVersion;
    }

    public boolean isEnableShake() {
        return enableShake;
    }

    public boolean isFakeStatusBarPadding() {
        return fakeStatusBarPadding;
    }

    /**
     * `EmojiCompat.get()` throws `IllegalStateException` if `EmojiCompat` was never initialized.
     * This method returns false while fonts are still loading or after loading failed, and true
     * only in the succeeded state.
     */
    public boolean isEmojiLoaded() {
        return EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED;
    }

    public boolean isShowWelcomeAd() {
        return this.showWelcomeAd;
    }

    public boolean isIsgm() {
        return this.isgm;
    }

    /**
     * Calls `equals` on the constant rather than on the argument, so a null `mobileArea` yields
     * false instead of throwing. The match is case-sensitive: "hk" matches, "HK" does not.
     */
    public boolean isHkCode(String mobileArea) {
        return HK_CODE.equals(mobileArea);
    }

    public boolean isTeacherClient() {
        return teacherClient;
    }

    /**
     * One of the six chainable setters, along with `setTeacherEvent`, `setTeacherClient`,
     * `setOaid`, `setNotifyGuideUrl` and `setDaShiVersion`. For example,
     * `getInstance().setTzqsVersion(true).setTeacherClient(true)` compiles, but a void setter such
     * as `setTestUrl` can only end a chain.
     */
    public AppConfig setTzqsVersion(boolean tzqsVersion) {
        this.tzqsVersion = tzqsVersion;
        return this;
    }

    public void setTestUrl(boolean testUrl) {
        this.testUrl = testUrl;
    }

    public void setTeenModelUrl(String teenModelUrl) {
        this.teenModelUrl = teenModelUrl;
    }

    public AppConfig setTeacherEvent(TeacherEvent teacherEvent) {
        this.teacherEvent = teacherEvent;
        return this;
    }

    public AppConfig setTeacherClient(boolean teacherClient) {
        this.teacherClient = teacherClient;
        return this;
    }

    public void setSwitchLiveRoom(boolean switchLiveRoom) {
        this.switchLiveRoom = switchLiveRoom;
    }

    public void setSocialRulesUrl(String socialRulesUrl) {
        this.socialRulesUrl = socialRulesUrl;
    }

    public void setShowWelcomeAd(boolean showWelcomeAd) {
        this.showWelcomeAd = showWelcomeAd;
    }

    public String getTeenModelUrl() {
        return teenModelUrl;
    }

    public TeacherEvent getTeacherEvent() {
        return teacherEvent;
    }

    public String getSocialRulesUrl() {
        return socialRulesUrl;
    }

    public String getRoomRankingUrl() {
        return roomRankingUrl;
    }

    public long getQiyufaqKey() {
        return qiyufaqKey;
    }

    public String getQiyuAppKey() {
        return qiyuAppKey;
    }

    public String getProtoUrl() {
        return protoUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public OtherAppEvent getOtherAppEvent() {
        return otherAppEvent;
    }

    public String getOneKeyAppKey() {
        return oneKeyAppKey;
    }

    public String getOneKeyAppId() {
        return oneKeyAppId;
    }

    public String getOaid() {
        return oaid;
    }

    public String getNotifyGuideUrl() {
        return notifyGuideUrl;
    }

    public int getNoticeFlowViewMarginTop() {
        return noticeFlowViewMarginTop;
    }

    public String getHttpSecret() {
        return httpSecret;
    }

    public String getHttpPlat() {
        return httpPlat;
    }

    public String getHttpName() {
        return httpName;
    }

    public String getGrantDecUrl() {
        return grantDecUrl;
    }

    public GetuiClickEvent getGetuiClickEvent() {
        return getuiClickEvent;
    }

    public String getDpEvent() {
        return dpEvent;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getCustomerProtocolRulesUrl() {
        return customerProtocolRulesUrl;
    }

    public String getCoinDecUrl() {
        return coinDecUrl;
    }

    public String getBuglyKey() {
        return buglyKey;
    }

    public String getAskQuestionRulesUrl() {
        return askQuestionRulesUrl;
    }

    public String getAppIdV3() {
        return appIdV3;
    }

    public String getAppIdV1() {
        return appIdV1;
    }

    public String getAppIdData() {
        return appIdData;
    }

    public void setShowSwipeTipPage(boolean showSwipeTipPage) {
        this.showSwipeTipPage = showSwipeTipPage;
    }

    public void setShowLiveRoomTopBarExit(boolean showLiveRoomTopBarExit) {
        this.showLiveRoomTopBarExit = showLiveRoomTopBarExit;
    }

    public void setShowLiveOverRecommenend(boolean showLiveOverRecommenend) {
        this.showLiveOverRecommenend = showLiveOverRecommenend;
    }

    public void setShowLiveOverExit(boolean showLiveOverExit) {
        this.showLiveOverExit = showLiveOverExit;
    }

    public void setShowHuaweiCopyVersionRoomBg(boolean showHuaweiCopyVersionRoomBg) {
        this.showHuaweiCopyVersionRoomBg = showHuaweiCopyVersionRoomBg;
    }

    public void setShowFollowAndHomePage(boolean showFollowAndHomePage) {
        this.showFollowAndHomePage = showFollowAndHomePage;
    }

    public void setRoomRankingUrl(String roomRankingUrl) {
        this.roomRankingUrl = roomRankingUrl;
    }

    public void setQiyufaqKey(long qiyufaqKey) {
        this.qiyufaqKey = qiyufaqKey;
    }

    public void setQiyuAppKey(String qiyuAppKey) {
        this.qiyuAppKey = qiyuAppKey;
    }

    public void setProtoUrl(String protoUrl) {
        this.protoUrl = protoUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setOtherAppEvent(OtherAppEvent otherAppEvent) {
        this.otherAppEvent = otherAppEvent;
    }

    public void setOtherApp(boolean otherApp) {
        this.otherApp = otherApp;
    }

    public void setOneKeyAppKey(String oneKeyAppKey) {
        this.oneKeyAppKey = oneKeyAppKey;
    }

    public void setOneKeyAppId(String oneKeyAppId) {
        this.oneKeyAppId = oneKeyAppId;
    }

    public AppConfig setOaid(String oaid) {
        this.oaid = oaid;
        return this;
    }

    public AppConfig setNotifyGuideUrl(String notifyGuideUrl) {
        this.notifyGuideUrl = notifyGuideUrl;
        return this;
    }

    public void setNoticeFlowViewMarginTop(int noticeFlowViewMarginTop) {
        this.noticeFlowViewMarginTop = noticeFlowViewMarginTop;
    }

    public void setLiveRouteActivity(boolean liveRouteActivity) {
        this.liveRouteActivity = liveRouteActivity;
    }

    /**
     * Writes the field read by both `isIsgm` and `isOverseas`.
     */
    public void setIsgm(boolean isgm) {
        this.isgm = isgm;
    }

    public void setHttpSecret(String httpSecret) {
        this.httpSecret = httpSecret;
    }

    public void setHttpPlat(String httpPlat) {
        this.httpPlat = httpPlat;
    }

    public void setHttpName(String httpName) {
        this.httpName = httpName;
    }

    public void setHasWxOriginPay(boolean hasWxOriginPay) {
        this.hasWxOriginPay = hasWxOriginPay;
    }

    public void setHasSocial(boolean hasSocial) {
        this.hasSocial = hasSocial;
    }

    public void setGrantDecUrl(String grantDecUrl) {
        this.grantDecUrl = grantDecUrl;
    }

    public void setGetuiClickEvent(GetuiClickEvent getuiClickEvent) {
        this.getuiClickEvent = getuiClickEvent;
    }

    public void setFakeStatusBarPadding(boolean fakeStatusBarPadding) {
        this.fakeStatusBarPadding = fakeStatusBarPadding;
    }

    public void setEnableShake(boolean enableShake) {
        this.enableShake = enableShake;
    }

    public void setDpEvent(String dpEvent) {
        this.dpEvent = dpEvent;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Changes the answer of `isDaShiVersion`, `isDashi` and `isDashiApp` together.
     */
    public AppConfig setDaShiVersion(boolean daShiVersion) {
        this.daShiVersion = daShiVersion;
        return this;
    }

    public void setCustomerProtocolRulesUrl(String customerProtocolRulesUrl) {
        this.customerProtocolRulesUrl = customerProtocolRulesUrl;
    }

    public void setCoinDecUrl(String coinDecUrl) {
        this.coinDecUrl = coinDecUrl;
    }

    public void setCheckNewUserActivityDialog(boolean checkNewUserActivityDialog) {
        this.checkNewUserActivityDialog = checkNewUserActivityDialog;
    }

    public void setBuglyKey(String buglyKey) {
        this.buglyKey = buglyKey;
    }

    public void setAskQuestionRulesUrl(String askQuestionRulesUrl) {
        this.askQuestionRulesUrl = askQuestionRulesUrl;
    }

    public void setAppIdV3(String appIdV3) {
        this.appIdV3 = appIdV3;
    }

    public void setAppIdV1(String appIdV1) {
        this.appIdV1 = appIdV1;
    }

    public void setAppIdData(String appIdData) {
        this.appIdData = appIdData;
    }


    /**
     * Declared after its use in `isHkCode`. Because it is a static final compile-time constant,
     * the declaration order does not matter.
     */
    private static final String HK_CODE = "hk";

    /** HMAC secret of the API's Authorization header. */
    public String getSecret() {
        return httpSecret;
    }

    /** API version the request signature covers (the API-Version header's). */
    public String getApiVersion() {
        // Returns a fixed literal on every call. No setter changes it, and it is not derived from
        // `appIdV1`.
        return "v1";
    }

    public boolean isVisitorMode() {
        // Read from `LoginStore`'s static getter on each call; no field here caches it.
        return com.talvavan.lingjidashi.base.lib.bus.LoginStore.getVisitorMode();
    }

    /** The app preferences (AppPrefs), for callers that reach them through this object. */
    public static com.talvavan.lingjidashi.base.lib.base.AppPrefs getPrefs() {
        // Builds a new `AppPrefs` on every call and caches nothing, so two calls return distinct
        // objects.
        return new com.talvavan.lingjidashi.base.lib.base.AppPrefs();
    }

    // ---- Reads under the names some modules call on this object: the flavour from the fields
    // above, the rest from the app's facade (b.lib.AppConfig).

    public boolean isOverseas() {
        // Returns `isgm`, so `setIsgm` controls this answer.
        return isgm;
    }

    public boolean isDashi() {
        return daShiVersion;
    }

    public boolean isDashiApp() {
        return daShiVersion;
    }

    public boolean isTarot() {
        return tzqsVersion;
    }

    /**
     * Reads the local `teacherClient` flag. By contrast, `isTeacherUser` below asks the `base.lib`
     * singleton, so the two can differ.
     */
    public boolean isTeacherApp() {
        return teacherClient;
    }

    /**
     * Static like `getPrefs`, so it needs no instance and forwards straight to the static method
     * of the `base.lib` class.
     */
    public static String getUtmSource() {
        return com.talvavan.lingjidashi.base.lib.AppConfig.getUtmSource();
    }

    public boolean isTeacherUser() {
        // This read and every read down to `putBoolean` go through
        // `base.lib.AppConfig.getInstance()` on each call. Their results track that object and
        // never these fields.
        return com.talvavan.lingjidashi.base.lib.AppConfig.getInstance().isTeacherUser();
    }

    public boolean isLoggedIn() {
        return com.talvavan.lingjidashi.base.lib.AppConfig.getInstance().isLoggedIn();
    }

    public String getToken() {
        return com.talvavan.lingjidashi.base.lib.AppConfig.getInstance().getToken();
    }

    public boolean isVip() {
        return com.talvavan.lingjidashi.base.lib.AppConfig.getInstance().isVip();
    }

    public boolean isCoinMode() {
        return com.talvavan.lingjidashi.base.lib.AppConfig.getInstance().isCoinMode();
    }

    public boolean isEnabled() {
        return com.talvavan.lingjidashi.base.lib.AppConfig.getInstance().isEnabled();
    }

    public boolean isSingleGiftTab() {
        return com.talvavan.lingjidashi.base.lib.AppConfig.getInstance().isSingleGiftTab();
    }

    public boolean isHaveSelectContentTag() {
        return com.talvavan.lingjidashi.base.lib.AppConfig.getInstance().isHaveSelectContentTag();
    }

    public boolean isWarmKeyWordCanShow() {
        return com.talvavan.lingjidashi.base.lib.AppConfig.getInstance().isWarmKeyWordCanShow();
    }

    public String getRuleUrl() {
        return com.talvavan.lingjidashi.base.lib.AppConfig.getInstance().getRuleUrl();
    }

    public android.content.Context getContext() {
        return com.talvavan.lingjidashi.base.lib.AppConfig.getInstance().getContext();
    }

    public com.talvavan.lingjidashi.base.lib.AppConfig.CallService getCallService() {
        return com.talvavan.lingjidashi.base.lib.AppConfig.getInstance().getCallService();
    }

    public void putBoolean(String key, boolean value) {
        // Stores nothing on this object; the write goes to the `base.lib` singleton, and reading
        // it back must go through that class.
        com.talvavan.lingjidashi.base.lib.AppConfig.getInstance().putBoolean(key, value);
    }

    /**
     * Alias of `getInstance`, so both return the same single instance.
     */
    public static AppConfig get() {
        return getInstance();
    }

    /** Used-up synastry counts: sharing the page is offered for more (the love-found page always offers it). */
    public boolean canUseFreeCount() {
        // Returns true on every call without reading any field.
        return true;
    }

    public boolean hasRemainingCount() {
        // Delegates to `canUseFreeCount`, so it is true whenever that method is.
        return canUseFreeCount();
    }
}
