/*
 * Runs one-key phone-number login through the ShanYan SDK's OneKeyLoginManager. startLogin reads a
 * remote config flag to decide whether READ_PHONE_STATE must be requested first, then hands off to
 * startOneKeyLogin. startOneKeyLogin picks an auth-page theme and opens the auth page. Its
 * open-status and button listeners then send the result to a backend token login, to the view's
 * regular login page, or to dismissal. The oneKeyClicked flag and activityCloseListener are shared
 * state that together tell a user-closed auth page apart from one finished by the code. The flag
 * is reset only in startOneKeyLogin, so every flow must pass through it.
 */
package com.lanvovo.dashi.shanyan.prelogin;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.LifecycleOwner;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.lanvovo.dashi.service.login.LoginStatistics;
import com.lanvovo.dashi.service.login.LoginView;
import com.lanvovo.dashi.service.login.api.LoginRequests;
import com.lanvovo.dashi.service.login.model.LoginModel;
import com.lanvovo.dashi.shanyan.R;
import com.lanvovo.dashi.shanyan.ShanYanLoginStatistics;
import com.lanvovo.dashi.shanyan.login.LoginDialogFactory;
import com.lanvovo.dashi.share.ThirdPartyUserInfo;
import com.lanvovo.dashi.share.api.Platform;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.activity.ActivityLifecycleCallbacksAdapter;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.click.listener.VoidCallback;
import com.talvavan.lingjidashi.base.lib.bus.EventBus;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import oms.mmc.permissionsutil.PermissionRequest;
import oms.mmc.permissionsutil.PermissionHandlers.BasePermissionHandler;
import oms.mmc.permissionsutil.model.PermissionRationale;
import oms.mmc.util.AppHelper;
import oms.mmc.util.DebugLog;
import oms.mmc.util.NetworkUtils;

import org.json.JSONObject;

/**
 * <h2>选择登录方式客户端</h2>
 */

public class OtherLoginClient extends BaseClient {

    /**
     * The same tag is registered with the base client and passed as the request tag of the token
     * login call, which ties the request to this client.
     */
    private static final String TAG = "com.lanvovo.dashi.shanyan.prelogin.OtherLoginClient";
    /**
     * Set once the user taps the one-key button or "other way", so that closing the auth page
     * afterwards is not treated as the user dismissing it. It is reset each time the page opens.
     */
    private boolean oneKeyClicked;
    /**
     * Holds the callback currently registered with the Application. It is unregistered before a
     * replacement is added, and it clears itself once an auth activity is destroyed, so this
     * client keeps at most one registration at a time.
     */
    private ActivityLifecycleCallbacksAdapter activityCloseListener;
    private final LoginView loginView;

    public OtherLoginClient(LifecycleOwner o, LoginView view) {
        super(o);
        this.loginView = view;
        // The view is registered as a request holder with the base client before any login request
        // is made.
        addRequestHolder(view);
        addTag(TAG);
    }

    /**
     * Runs on every open-status callback and registers a new app-wide lifecycle callback,
     * replacing any earlier one. Without a top activity, nothing is registered.
     */
    private void registerActivityCloseListener() {
        Activity topActivity = AppConfig.getInstance().getTopActivity().getTopActivity();
        if (topActivity == null) {
            return;
        }
        // Lets a touch outside the top activity's window finish it, which then reaches the destroy
        // callback below like any other close.
        topActivity.setFinishOnTouchOutside(true);
        if (activityCloseListener != null) {
            topActivity.getApplication().unregisterActivityLifecycleCallbacks(activityCloseListener);
        }
        activityCloseListener = new ActivityLifecycleCallbacksAdapter() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                super.onActivityDestroyed(activity);
                // The callback removes itself on the first auth-activity destruction. It clears
                // the field only if it is still the current listener, so a newer registration made
                // meanwhile is not dropped.
                if (activity instanceof ShanYanOneKeyActivity) {
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    if (activityCloseListener == this) {
                        activityCloseListener = null;
                    }
                }
                // A destruction counts as the user closing the page only when neither the one-key
                // button nor "other way" set the flag first.
                if (activity instanceof ShanYanOneKeyActivity && !oneKeyClicked) {
                    if (LoginStore.getVisitorMode()) {
                        StatisticsHelper.onEvent("login_windows_close", "登录弹窗_关闭");
                    }
                    // 授权页直接关闭时，稍后结束登录流程
                    new Handler().postDelayed(this::closeLoginWindow, 100);
                }
            }

            private void closeLoginWindow() {
                cancelLoading();
                loginView.dismiss();
                // Cleanup ends with the same status tracking used for failed opens, here with the
                // fixed code 1011 and no extra data.
                ShanYanLoginStatistics.trackOneKeyStatus(getActivity(), 1011, -1, null);
            }
        };
        topActivity.getApplication().registerActivityLifecycleCallbacks(activityCloseListener);
    }

    // 请求权限
    private void requestPhonePermission(Bundle bundle) {
        // One rationale is shown for the single permission requested below.
        PermissionRationale[] permissionRationales = {new PermissionRationale(
                getActivity(),
                R.string.base_permission_phone_state,
                R.string.base_permission_phone_state_tip
        )};
        PermissionRequest.requestPermissions(
                getActivity(),
                new BasePermissionHandler(getActivity(), permissionRationales) {
                    @Override
                    public void onGranted() {
                        startOneKeyLogin(bundle);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        // On denial the user still gets a way in: the regular login page opens
                        // with the same bundle, plus a tip toast.
                        loginView.showLoginPage(bundle);
                        ToastUtils2.showToast(
                                getActivity(),
                                R.string.base_permission_phone_state_tip
                        );
                    }
                },
                new String[]{Manifest.permission.READ_PHONE_STATE}
        );
    }

    public void startLogin(Bundle bundle) {
        // The config is expected as JSON with a boolean "enable". The empty default, malformed
        // JSON or a missing key all throw, so enable becomes false and one-key login starts
        // without any permission step.
        String permissionConfig = EventBus.getInstance().getConfig("login_need_permission", "");
        boolean enable;
        try {
            JSONObject configJson = new JSONObject(permissionConfig);
            enable = configJson.getBoolean("enable");
        } catch (Exception e) {
            enable = false;
        }
        if (enable) {
            boolean hasPermission = PermissionRequest.hasPermission(getActivity(), Manifest.permission.READ_PHONE_STATE);
            // With the flag on, a non-null bundle skips the permission check entirely. Only a null
            // bundle with the permission missing leads to the permission request.
            if (bundle != null) {
                startOneKeyLogin(bundle);
            } else {
                if (hasPermission) {
                    startOneKeyLogin(bundle);
                } else {
                    requestPhonePermission(bundle);
                }
            }
        } else {
            startOneKeyLogin(bundle);
        }

    }

    // 开启一键登录
    public void startOneKeyLogin(Bundle bundle) {
        cancelLoading();

        OneKeyLoginManager oneKeyLoginManager = OneKeyLoginManager.getInstance();

        // The callback captures this bundle, so the regular login page opened from "other way"
        // gets the same data.
        VoidCallback loginOtherWayClick = () -> this.loginOtherWay(bundle);
        // Visitor mode uses the full login window; otherwise the banner window is used.
        oneKeyClicked = false;
        if (LoginStore.getVisitorMode()) {
            oneKeyLoginManager.setAuthThemeConfig(LoginDialogFactory.createLoginWindow(getActivity(), loginOtherWayClick));
        } else {
            oneKeyLoginManager.setAuthThemeConfig(LoginDialogFactory.createBannerLoginWindow(getActivity(), loginOtherWayClick));
        }
        // 拉起一键登录授权页
        oneKeyLoginManager.openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                String preResult = "code-->" + code + "  result-->" + result;

                // Registered on every open status, including failures, so each attempt replaces
                // the previous close listener.
                registerActivityCloseListener();

                // Any code other than 1000 is treated as a failed open. The view falls back
                // through onLoginFailed and the code is tracked.
                if (code != 1000) {
                    cancelLoading();
                    // 授权页拉起失败，交由其他登录方式处理
                    loginView.onLoginFailed(bundle);
                    ShanYanLoginStatistics.trackOneKeyStatus(getActivity(), code, -1, null);
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // Set before handleLoginResult finishes the auth page, so its destruction is not
                // taken as a user dismissal.
                oneKeyClicked = true;
                HashMap<String, String> map = new HashMap<>();
                map.put("visitor_mode", LoginStore.getVisitorMode() ? "true" : "false");
                StatisticsHelper.onEventWithParams("login_onekey_button", "登录_一键登录按钮", map);

                String result2 = "code-->" + code + "  result-->" + result;
                // On code 1000 the SDK's result string is sent to the backend as the access token.
                handleLoginResult(code, result, bundle);
            }
        });
    }

    // 其他登录方式
    private void loginOtherWay(Bundle bundle) {
        // The flag must be set before finishAuthActivity. Otherwise the destroy callback would
        // dismiss the view right after the regular login page is shown.
        oneKeyClicked = true;
        OneKeyLoginManager.getInstance().finishAuthActivity();
        cancelLoading();
        StatisticsHelper.onEvent("login_onekey_otherway", "登录_一键登录_其他方式登录");
        loginView.showLoginPage(bundle);
    }

    // 处理登陆结果
    private void handleLoginResult(int code, String result, Bundle bundle) {
        // The auth page is finished for every code, success or not.
        OneKeyLoginManager.getInstance().finishAuthActivity();
        if (code == 1000) {
            // 取号成功，用返回结果登录
            DebugLog.d("login params", String.valueOf(code));
            Platform platform;
            // 第三方登录信息
            ThirdPartyUserInfo userInfo;
            // A bundle may carry a third-party platform under "appsource" and its user info under
            // "ext_data". A null bundle means a plain phone login.
            if (bundle != null) {
                bundle.getBoolean("ext_flag", false);
                platform = (Platform) bundle.getSerializable("appsource");
                userInfo = (ThirdPartyUserInfo) bundle.getSerializable("ext_data");
            } else {
                platform = null;
                userInfo = null;
            }
            boolean isThirdParty = userInfo != null;
            // Only a non-null userInfo makes this a third-party binding. QQ maps to "qq", WE_CHAT
            // to "wechat", and any other platform, null included, maps to "weibo". For example,
            // userInfo set with platform null gives "weibo".
            String thirdType = !isThirdParty ? null :
                    (platform == Platform.QQ ? "qq" : (platform == Platform.WE_CHAT ? "wechat" : "weibo"));

            // For a plain login both the third-party type and the user info are sent as null. The
            // subscription ends when the owner is destroyed.
            LoginRequests.loginByAccessToken(getActivity(), TAG, result, !isThirdParty ? null : thirdType, !isThirdParty ? null : userInfo)
                    .compose(ProviderFactory.create())
                    .as(LifecycleTransformers.scopeUntilDestroy(owner))
                    .subscribe(
                            new Consumer<HttpModel<LoginModel>>() {
                                @Override
                                public void accept(HttpModel<LoginModel> loginModelHttpModel) throws Exception {
                                    cancelLoading();
                                    // On success the new-user flag is reported and the token is
                                    // passed to the view. On failure the view falls back and the
                                    // server message, or the default failure string when it is
                                    // null, is both shown and tracked.
                                    if (isSuccess(loginModelHttpModel)) {
                                        if (LoginStore.getVisitorMode()) {
                                            StatisticsHelper.onEvent("login_windows_agree", "登录弹窗_同意协议并登录");
                                        }
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("visitor_mode", LoginStore.getVisitorMode() ? "true" : "false");

                                        StatisticsHelper.onEventWithParams("login_onekey_succ", "登录_一键登录_登录成功", map);

                                        // 记录是否为新用户
                                        LoginStatistics.reportFeedback(loginModelHttpModel.getData().isNewUser());
                                        loginView.onLoginSuccess(loginModelHttpModel.getData().getToken());

                                    } else {
                                        loginView.onLoginFailed(bundle);
                                        if (loginModelHttpModel.isMsgNull()) {
                                            ToastUtils2.showToast(getActivity(), R.string.shanyan_login_failed);
                                        } else {
                                            ToastUtils2.showToast(getActivity(), loginModelHttpModel.getMsg());
                                        }

                                        ShanYanLoginStatistics.trackLoginFailure(getActivity(), loginModelHttpModel.isMsgNull() ? getActivity().getResources().getString(R.string.shanyan_login_failed) : loginModelHttpModel.getMsg());
                                    }
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable e) throws Exception {
                                    // A transport error takes the same fallback as a failed
                                    // response, but shows only the default message and tracks
                                    // nothing.
                                    cancelLoading();
                                    loginView.onLoginFailed(bundle);
                                    ToastUtils2.showToast(getActivity(), R.string.shanyan_login_failed);
                                }
                            }
                    );
        } else {
            cancelLoading();
            // When the SDK returns a failure code while the activity is alive and there is no
            // network, the code shows a network toast and returns. The login view stays open and
            // nothing is tracked. Any other failure dismisses the view and tracks the code.
            if (!AppHelper.isActivityGone(getActivity()) && !NetworkUtils.isNetworkAvailable(getActivity(), false)) {
                ToastUtils2.showToast(getActivity(), R.string.shanyan_login_1006);
                return;
            }
            loginView.dismiss();
            ShanYanLoginStatistics.trackOneKeyStatus(getActivity(), code, -1, null);
        }
    }
}
