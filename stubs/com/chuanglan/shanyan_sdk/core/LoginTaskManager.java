// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, a vendor SDK that no registry serves):
// the SDK's task manager. It keeps what the app configures; taking the phone number needs a carrier network and
// the carriers' SDKs, which this host has not got, so every request answers with the SDK's failure code 1023 on
// the main thread and the authorization page never opens.
package com.chuanglan.shanyan_sdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.config.AuthThemeConfig;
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

public class LoginTaskManager {

    /** The SDK's "other failure" code: here, no carrier network to take the number from. */
    public static final int CODE_NO_CARRIER = 1023;
    public static final String NO_CARRIER_RESULT = "{\"innerCode\":1023,\"innerDesc\":\"no carrier network\"}";

    private static final LoginTaskManager INSTANCE = new LoginTaskManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AuthThemeConfig portraitConfig;
    private AuthThemeConfig secondConfig;
    private AuthThemeConfig customConfig;
    private AuthEventListener authEventListener;
    private PageListener pageListener;
    private UiConfig uiConfig;
    private ActivityConfig logCallback;
    private int logMode;
    private boolean sendSecurityDefense;
    private boolean appInForeground;
    private String appId;

    public static LoginTaskManager getInstance() {
        return INSTANCE;
    }

    /** Initialises: without the carriers' SDKs initialisation fails, so the listener hears 1023 on the main thread. */
    public void init(Context context, String appId, InitListener listener) {
        this.appId = appId;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.getInitStatus(CODE_NO_CARRIER,
                    NO_CARRIER_RESULT));
        }
    }

    public void finishAuthActivity() {
        // no auth page is ever open
    }

    public void setAuthEventListener(AuthEventListener listener) {
        this.authEventListener = listener;
    }

    public void setUiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
    }

    public void setSendSecurityDefense(boolean send) {
        this.sendSecurityDefense = send;
    }

    public void setAppInForeground(boolean inForeground) {
        this.appInForeground = inForeground;
    }

    public void setAuthThemeConfig(AuthThemeConfig portrait, AuthThemeConfig second, AuthThemeConfig custom) {
        if (portrait != null) {
            this.portraitConfig = portrait;
            this.secondConfig = second;
        }
        if (custom != null) {
            this.customConfig = custom;
        }
    }

    public AuthThemeConfig getAuthThemeConfig() {
        return portraitConfig;
    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    public void getPhoneNumber(int type, Context context, String appKey, ResultListener listener) {
        // nothing to pre-fetch without a carrier
    }

    public void releaseResources() {
        portraitConfig = null;
        secondConfig = null;
        customConfig = null;
    }

    public void openAuthPage(boolean portrait, ErrorCallback errorCallback, NetworkInfo2 networkInfo) {
        // no auth page without a number
    }

    /** Opens the auth page: the number can't be had, so the open-status listener hears 1023. */
    public void openLoginAuth(boolean portrait, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (openListener != null) {
            mainHandler.post(() -> openListener.getOpenLoginAuthStatus(CODE_NO_CARRIER, NO_CARRIER_RESULT));
        }
    }

    public boolean isReady() {
        return false;
    }

    public void setLogConfig(int mode, ActivityConfig callback) {
        this.logMode = mode;
        this.logCallback = callback;
    }

    public void initAuthThemeConfig() {
        portraitConfig = null;
    }
}
