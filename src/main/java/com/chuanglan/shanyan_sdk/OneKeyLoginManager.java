/*
 * Public entry point to the one-key login SDK: a single lazily created instance forwards almost
 * every call to the LoginTaskManager singleton, which holds the login state. The setNumericOption,
 * setOptionFlag and setDebug setters instead write static LogConfig fields, so their values apply
 * process-wide. setDebug also switches the two bundled carrier SDKs, and getOperatorInfo goes
 * straight to NetworkUtils. The class keeps no state besides its own instance.
 */
package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.config.AuthThemeConfig;
import com.chuanglan.shanyan_sdk.core.LoginTaskManager;
import com.chuanglan.shanyan_sdk.listener.ActivityConfig;
import com.chuanglan.shanyan_sdk.listener.AuthEventListener;
import com.chuanglan.shanyan_sdk.listener.ErrorCallback;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.NetworkInfo2;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.listener.PageListener;
import com.chuanglan.shanyan_sdk.listener.ResultListener;
import com.chuanglan.shanyan_sdk.listener.UiConfig;
import com.chuanglan.shanyan_sdk.utils.Logger;
import com.chuanglan.shanyan_sdk.utils.NetworkUtils;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.sdk.base.module.manager.SDKManager;

/**
 * @Description: 一键登录接口类，负责对接口进行封装
 */
public class OneKeyLoginManager {
    /**
     * volatile makes sure a thread that reads a non-null instance also sees it fully constructed,
     * which the unlocked first check in getInstance relies on.
     */
    private static volatile OneKeyLoginManager instance;

    public static OneKeyLoginManager getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops a second
        // construction when two threads pass the outer check at the same time.
        if (null == instance) {
            synchronized (OneKeyLoginManager.class) {
                if (null == instance) {
                    instance = new OneKeyLoginManager();
                }
            }
        }
        return instance;
    }


    /**
     * @Description: 关闭SDK授权页
     *
     **/
    public void finishAuthActivity() {
        LoginTaskManager.getInstance().finishAuthActivity();
    }


    /**
     * @Description: 设置授权页事件监听
     */
    public void setAuthEventListener(AuthEventListener authEventListener) {
        LoginTaskManager.getInstance().setAuthEventListener(authEventListener);
    }


    /**
     * @param numericOption 写入全局配置的数值
     */
    public void setNumericOption(int numericOption) {
        // Stored in a static field rather than on this object, so every caller shares the last
        // value written.
        LogConfig.numericOption = numericOption;
    }


    @Deprecated
    public void setUiConfig(UiConfig uiConfig) {
        LoginTaskManager.getInstance().setUiConfig(uiConfig);
    }


    public void isSendSecurityDefense(boolean isSendSecurityDefense) {
        LoginTaskManager.getInstance().setSendSecurityDefense(isSendSecurityDefense);
    }


    public void setOptionFlag(boolean optionFlag) {
        LogConfig.optionFlag = optionFlag;
    }


    /**
     * @param isDebug
     * @Description :设置sdk调试模式是否开启，同时设置运营商SDK的调试模式
     */
    public void setDebug(boolean isDebug) {
        // The SDK's own flag and both carrier SDK debug modes are set together from one argument,
        // so they cannot drift apart.
        LogConfig.debugEnabled = isDebug;
        SDKManager.setDebug(isDebug);
        AuthnHelper.setDebugMode(isDebug);
    }


    /**
     * @Description :初始化，结果在回调中返回
     */
    public void init(Context context, String appId, InitListener initListener) {
        LoginTaskManager.getInstance().init(context, appId, initListener);
    }


    public void isAppInForeground(boolean isAppInForeground) {
        LoginTaskManager.getInstance().setAppInForeground(isAppInForeground);
    }


    /**
     * @Description :设置授权页配置，未设置第二个配置时只传入第一个
     */
    public void setAuthThemeConfig(AuthThemeConfig shanPortraitYanUIConfig, AuthThemeConfig secondConfig) {
        // A null first config only logs an error, and nothing is forwarded, so any previously set
        // config stays in place. The third argument is always null on this path; only
        // setCustomAuthThemeConfig fills it.
        if (shanPortraitYanUIConfig == null) {
            Logger.logError("UIShanYanTask", "shanPortraitYanUIConfig is not found");
        } else if (secondConfig != null && shanPortraitYanUIConfig != null) {
            LoginTaskManager.getInstance().setAuthThemeConfig(shanPortraitYanUIConfig, secondConfig, null);
        } else {
            LoginTaskManager.getInstance().setAuthThemeConfig(shanPortraitYanUIConfig, null, null);
        }
    }


    /**
     * @Description :设置授权页配置（只有一个配置）
     */
    public void setAuthThemeConfig(AuthThemeConfig uiConfig) {
        setAuthThemeConfig(uiConfig, null);
    }


    public void setCustomAuthThemeConfig(AuthThemeConfig customConfig) {
        // Only the third slot is filled here; the first two are passed as null.
        LoginTaskManager.getInstance().setAuthThemeConfig(null, null, customConfig);
    }


    public void setPageListener(PageListener pageListener) {
        LoginTaskManager.getInstance().setPageListener(pageListener);
    }


    /**
     * @Description :预取号
     */
    public void preLogin(Context context, String appKey, ResultListener resultListener) {
        // Mode 1 selects pre-fetch, while getPhoneNumber uses mode 0 with the same arguments. The
        // application context is passed on, so the caller's Activity is not kept reachable. A null
        // context throws before the call is forwarded.
        LoginTaskManager.getInstance().getPhoneNumber(1, context.getApplicationContext(), appKey, resultListener);
    }


    /**
     * @Description :每次授权完成后释放资源
     */
    public void releaseResources() {
        LoginTaskManager.getInstance().releaseResources();
    }


    /**
     * @Description :拉起授权页，带授权事件回调监听
     */
    public void openAuthPageWithCallback(boolean isPortrait, ErrorCallback errorCallback, NetworkInfo2 networkInfo2) {
        LoginTaskManager.getInstance().openAuthPage(isPortrait, errorCallback, networkInfo2);
    }


    /**
     * @Description :拉起授权页，授权页拉起结果与一键登录结果分别回调
     */
    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openLoginAuthListener, OneKeyLoginListener oneKeyLoginListener) {
        LoginTaskManager.getInstance().openLoginAuth(isFinish, openLoginAuthListener, oneKeyLoginListener);
    }


    /**
     * @Description :网关取号接口
     */
    public void getPhoneNumber(Context context, String appKey, ResultListener resultListener) {
        // Same path as preLogin but with mode 0; a null context likewise throws here.
        LoginTaskManager.getInstance().getPhoneNumber(0, context.getApplicationContext(), appKey, resultListener);
    }


    public boolean isReady() {
        return LoginTaskManager.getInstance().isReady();
    }


    /**
     * @Description: 设置全局回调监听
     */
    public void setCallback(ActivityConfig callback) {
        // Same as setLogConfig with the switch fixed at 0, so only the callback is
        // caller-supplied.
        LoginTaskManager.getInstance().setLogConfig(0, callback);
    }


    /**
     * @Description: 设置日志开关并设置日志监听回调
     * @param switchDevelopMode 日志开关
     * @param callback  日志监听回调
     *
     */
    public void setLogConfig(int switchDevelopMode, ActivityConfig callback) {
        LoginTaskManager.getInstance().setLogConfig(switchDevelopMode, callback);
    }


    /**
     * @Description:获取运营商信息
     **/
    public String getOperatorInfo(Context context) {
        // Reads the operator directly from the given context and does not go through
        // LoginTaskManager.
        return NetworkUtils.getOperatorInfo(context);
    }


    /**
     * @Description :初始化授权页用的
     */
    public void initAuthThemeConfig() {
        LoginTaskManager.getInstance().initAuthThemeConfig();
    }
}
