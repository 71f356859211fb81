package com.talvavan.lingjidashi.base.lib.bus;

import androidx.emoji.text.EmojiCompat;

import com.talvavan.lingjidashi.base.lib.ImService;
import com.talvavan.lingjidashi.base.lib.Option;
import com.talvavan.lingjidashi.base.lib.PhotoCallback;

/**
 * 配置持有者类，用于集中管理应用的各种配置参数
 */
public class ConfigHolder {

    /**
     * Always returns the same process-wide instance. Every setter below changes state that all
     * callers share. None of the fields is volatile or guarded by a lock, so writes from one
     * thread have no stated visibility to other threads.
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

    /**
     * Stored as given, with no unit conversion or range check.
     */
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
        // Calling equals on the constant keeps this null-safe: a null tag returns false instead of
        // throwing. The match is exact and case-sensitive, so "HK" or " hk" does not count.
        return HK_TAG.equals(tag);
    }

    // 香港标签常量
    private static final String HK_TAG = "hk";

    /**
     * Field initializers run before this body. The constructor therefore assigns only the two
     * fields that have no initializer, and a caller cannot override the other defaults through it.
     */
    private ConfigHolder(boolean ready, boolean loaded) {
        this.ready = ready;
        this.loaded = loaded;
    }

    private static final class Holder {
        /**
         * The holder idiom creates the single instance when Holder is first loaded, which happens
         * on the first getInstance() call. The JVM's class initialization makes that creation
         * happen exactly once, with no explicit locking. It starts with ready and loaded both
         * false.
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
        this.phone = nickname;
        return this;
    }

    /**
     * 设置令牌
     *
     * @param token 令牌
     */
    public ConfigHolder setTokenChain(String token) {
        this.nickname = token;
        return this;
    }

    /**
     * 设置每页大小
     *
     * @param pageSize 每页大小
     */
    public void setPageSize(int pageSize) {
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
        this.ready = ready;
    }

    /**
     * 设置加载完成状态
     *
     * @param loaded 是否加载完成
     */
    public void setLoaded(boolean loaded) {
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
        // Holds a strong reference to the callback for as long as the singleton lives. The
        // reference stays until it is replaced or set to null.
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
        // Only records the flag. Nothing in this class clears it or acts on it, so whatever code
        // reads isCacheDirty() must reset it.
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
     * Chainable setters return this, so several values can be set in one expression on the shared
     * instance.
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
        // EmojiCompat.get() throws IllegalStateException if EmojiCompat has not been initialized,
        // so only call this after the library is set up. The value 1 is EmojiCompat's succeeded
        // load state, so a load that is still running or has failed reports false.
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
     * Reads the same field as isEnableC(), so both accessors always agree.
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

    /**
     * Holds a strong reference to the service for the life of the process, unless it is replaced
     * or set to null.
     */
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
    /**
     * This is the only string field that starts non-null. getPhone() returns "" rather than null
     * until a caller stores null in it.
     */
    private String phone = "";
    private String nickname;
    private String avatarUrl;
    private String title;
    private String subtitle;
    private String message;
    /**
     * enableB to enableE, flagB, flagC and flagF default to true. flagA, flagD, flagE and the has*
     * flags default to false. Code that reads them before configuration sees these values.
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
     * Default page size used until setPageSize is called. The setter stores any int without
     * checking it, including zero or a negative value.
     */
    private int pageSize = 100;
    private boolean hasVisible = false;
    private boolean finished = false;
    private boolean hasShowBanner = false;
    private boolean hasLoading = false;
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
}
