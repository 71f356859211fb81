/*
 * Drives the login screens: it checks phone numbers and verification codes, sends login, binding
 * and code requests, and routes each reply to statistics, analytics and a single LoginCallback.
 * Country selection is one shared index into arrays loaded from resources at construction (GM or
 * regular set), and it supplies the "00"-prefixed dialing prefix that every phone request carries.
 * Third-party flows chain asynchronously: authorize, then an open-id check, then a login or a
 * bind-phone or bind-email step. A CountDownTimer drives the code button. Callers should call
 * setCallback and setCodeView before starting flows, since a null callback or view silently drops
 * updates.
 */
package com.lanvovo.dashi.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.login.util.InputValidator;
import com.lanvovo.dashi.login.validation.LoginInputValidator;
import com.lanvovo.dashi.login.gmlogin.view.GmErrorCodeDialog;
import com.lanvovo.dashi.service.login.api.LoginApi;
import com.lanvovo.dashi.service.login.LoginStatistics;
import com.lanvovo.dashi.service.login.model.LoginModel;
import com.lanvovo.dashi.service.platformlogin.PlatformLoginModel;
import com.lanvovo.dashi.service.platformlogin.PlatformLoginService;
import com.lanvovo.dashi.share.ShareProxy;
import com.lanvovo.dashi.share.ShareListeners;
import com.lanvovo.dashi.share.ShareManager;
import com.lanvovo.dashi.share.ThirdPartyUserInfo;
import com.lanvovo.dashi.share.info.ShareCallbackAdapter;
import com.lanvovo.dashi.share.api.Platform;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.http.rx.BaseClientObserver;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpModelCheckFunction;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Every request path pairs showLoading with a cancelLoading in both its result and error handler,
 * so the two must stay balanced when a new path is added.
 */
public class LoginClient extends BaseClient {
    /**
     * Shared position into countryNames, countryNumbers and countryShowNames. All three arrays
     * must be aligned entry by entry for this one index to be meaningful.
     */
    private int countryIndex = 0;
    /**
     * A codeView whose tag equals this value shows the "resend" strings during and after the
     * countdown; any other tag shows the "get code" strings.
     */
    public static final String GM_CODE_TAG = "tag_gm_get_code";

    /**
     * Null until setCodeView is called; while null, the timer's onTick and onFinish do nothing.
     */
    private TextView codeView;
    /**
     * The only receiver of results. Null means login and country updates are dropped without
     * error.
     */
    private LoginCallback callback;
    /**
     * Java runs field initializers in textual order, so this value and the interval are set before
     * countDownTimer below is built. Changing them after construction does not affect the timer.
     */
    private long countDownMillis = 60000; // 倒计时 60秒
    private long countDownInterval = 1000;

    /**
     * Created once per client and reused by each startCountDown call. With the 60000 ms and 1000
     * ms defaults it ticks about once per second for a minute.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(countDownMillis, countDownInterval) {
        @Override
        public void onFinish() {
            if (null != codeView) {
                codeView.setClickable(true);
                codeView.setEnabled(true);
                String tag = (String) codeView.getTag();
                // The tag is cast to String, so a view whose tag is some other type would throw
                // ClassCastException here and in onTick.
                codeView.setText(GM_CODE_TAG.equals(tag) ? R.string.login_resend_code : R.string.login_code_input_get);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (null != codeView) {
                // The button stays disabled on every tick and is only re-enabled in onFinish. This
                // blocks a second code request during the countdown.
                codeView.setClickable(false);
                codeView.setEnabled(false);

                // Integer division truncates. For example, 59500 ms remaining shows as 59, and 999
                // ms shows as 0.
                long second = millisUntilFinished / 1000;
                String tag = (String) codeView.getTag();
                String text = codeView.getContext().getString(GM_CODE_TAG.equals(tag) ? R.string.login_resend_code_count_down : R.string.login_code_input_get_count_down, String.valueOf(second));
                codeView.setText(text);
            }
        }
    };

    /**
     * Stored by setChannel; no method here reads it.
     */
    private String channel;
    private String[] countryNames;
    private int[] countryNumbers;
    private String[] countryShowNames;

    /**
     * Country keys used only by selectCountryByName to find an index. It must be aligned with the
     * other country arrays.
     */
    private List<String> countryCodeList;

    /**
     * Loads the GM or the regular resource arrays depending on the build flag. countryIndex starts
     * at 0, so until a selection is made the first entry of each array is in effect.
     */
    public LoginClient(LifecycleOwner owner) {
        super(owner);
        if (AppConfig.ConfigHolder.getInstance().isGmVersion()) {
            countryNames = getActivity().getResources().getStringArray(R.array.login_gm_country_array);
            countryNumbers = getActivity().getResources().getIntArray(R.array.login_gm_country_num_array);
            countryShowNames = getActivity().getResources().getStringArray(R.array.login_gm_country_show_array);

            String[] countryCodeArray = getActivity().getResources().getStringArray(R.array.login_gm_country_code_array);
            countryCodeList = new ArrayList<>(Arrays.asList(countryCodeArray));

        } else {
            countryNames = getActivity().getResources().getStringArray(R.array.login_country_array);
            countryNumbers = getActivity().getResources().getIntArray(R.array.login_country_num_array);
            countryShowNames = getActivity().getResources().getStringArray(R.array.login_country_show_array);

            String[] countryCodeArray = getActivity().getResources().getStringArray(R.array.login_country_code_array);
            countryCodeList = new ArrayList<>(Arrays.asList(countryCodeArray));
        }
    }

    /**
     * 授权登录
     *
     * @param platform   平台
     * @param sourceTag  来源
     * @param bindPhone  绑定手机号
     */
    private void authorizePlatform(Platform platform, String sourceTag, boolean bindPhone) {
        // The listener captures sourceTag and bindPhone so that, once authorization completes,
        // loginByOpenId knows where the login came from and whether this is a bind-phone flow.
        ThirdPartyAuthListener listener = new ThirdPartyAuthListener(sourceTag, bindPhone);
        ShareProxy.getInstance().authorize(getActivity(), platform, listener);
    }

    private void onSmsCodeResult(@NonNull String phone, @Nullable HttpModel httpJsonModel) throws Exception {
        // Only a non-null failed reply is tracked as a phone-login failure. A null reply skips
        // tracking and goes straight to handleResult.
        if (httpJsonModel != null && !httpJsonModel.success()) {
            LoginAnalytics.trackPhoneLoginFail(getActivity(), httpJsonModel.getMsg());
        }

        cancelLoading();
        // The success work is handed to handleResult as a lambda instead of being run directly, so
        // the base class decides from httpJsonModel whether it runs.
        handleResult(httpJsonModel, () -> applySmsCodeResult(httpJsonModel, phone));
    }

    /**
     * Shared by phone login and bindThirdParty: both report a phone login with the new-user flag
     * before notifying the callback.
     */
    private void applySmsCodeResult(com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel httpJsonModel, String phone) {
        LoginModel loginModel = (LoginModel) httpJsonModel.getData();
        if (loginModel != null) {
            LoginStatistics.reportPhoneLogin(loginModel.isNewUser(), phone);
        }
        if (null != callback) {
            callback.onLoginSuccess(httpJsonModel);
        }
    }

    private void onPlatformLoginError(@NonNull Throwable e) throws Exception {
        cancelLoading();
        showNetError();
    }

    /**
     * App第三方账号登陆
     *
     * @param sourceTag     登陆来源统计
     * @param phone         手机号
     * @param verifyCode    验证码
     * @param platform      第三方平台
     * @param userInfo      第三方平台用户信息
     * @return 手机号和验证码是否合法
     */
    public boolean loginWithThirdParty(String sourceTag, String phone, String verifyCode, Platform platform, ThirdPartyUserInfo userInfo) {
        // On invalid phone or code, no loading is shown, no request is made, and false tells the
        // caller nothing was sent.
        if (!isValidPhone(phone) || !InputValidator.checkVerifyCode(getActivity(), verifyCode)) {
            return false;
        }

        showLoading();
        // Maps QQ to "qq" and WE_CHAT to "wechat". Every other value, including null, becomes
        // "weibo". The same mapping is repeated in bindThirdParty and loginByOpenId.
        String platformName = platform == Platform.QQ ? "qq" : platform == Platform.WE_CHAT ? "wechat" : "weibo";
        // addRequest registers the subscription with the base client. The prefix comes from the
        // current countryIndex at call time, so a later country change does not affect a request
        // already in flight.
        addRequest(LoginApi.mobileLogin(getActivity(), sourceTag, phone, verifyCode, getInternationalPrefix(), platformName, userInfo)
                .compose(ProviderFactory.create())
                .subscribe(httpJsonModel -> onThirdPartyLogin(platform, httpJsonModel), e -> onLoginError(e)));
        return true;
    }

    private void onLoginError(@NonNull Throwable e) throws Exception {
        cancelLoading();
        showNetError();
    }

    /**
     * The platform is captured so the success step can pick QQ or WeChat statistics. Other
     * platforms skip statistics but still reach the callback.
     */
    private void onThirdPartyLogin(Platform platform, HttpModel httpJsonModel) throws Exception {
        cancelLoading();
        handleResult(httpJsonModel, () -> applyThirdPartyLogin(httpJsonModel, platform));
    }

    private void applyThirdPartyLogin(HttpModel httpJsonModel, Platform platform) {
        LoginModel loginModel = (LoginModel) httpJsonModel.getData();
        if (loginModel != null) {
            if (platform == Platform.QQ) {
                LoginStatistics.reportQqLogin(loginModel.isNewUser());
            } else if (platform == Platform.WE_CHAT) {
                LoginStatistics.reportWechatLogin(loginModel.isNewUser());
            }
        }
        if (null != callback) {
            callback.onLoginSuccess(httpJsonModel);
        }
    }

    /**
     * 第三方授权登录，获取开放平台用户信息，后续操作
     *
     * @param platform                           第三方平台
     * @param sourceTag                          来源
     * @param bindPhone                         是否绑定手机号操作
     */
    public void thirdPartyAuthorize(Platform platform, String sourceTag, boolean bindPhone) {
        // The result of resetting is ignored: complete, error and cancel all continue to
        // authorizePlatform, so authorization starts after any earlier authorization is reset,
        // whatever the outcome. Each callback uses its own platform argument, which shadows the
        // outer one.
        ShareManager.getInstance().resetAuthorization(getActivity(), platform, new ShareListeners.ResultCallback() {

            @Override
            public void onComplete(Platform platform, ThirdPartyUserInfo userInfo, Map<String, String> map) {
                authorizePlatform(platform, sourceTag, bindPhone);
            }

            @Override
            public void onError(Platform platform, Throwable throwable) {
                authorizePlatform(platform, sourceTag, bindPhone);
            }

            @Override
            public void onCancel(Platform platform) {
                authorizePlatform(platform, sourceTag, bindPhone);
            }
        });
    }

    /**
     * 检查手机号
     *
     * @param phone 手机号
     * @return true 可以操作，false 有误，不可操作
     */
    public boolean checkPhoneWithRule(String phone, boolean used) {
        // The mainland flag comes from the current country prefix, so validation rules follow the
        // selected country.
        return LoginInputValidator.checkPhone(getActivity(), phone, isMainlandChina(), used);
    }


    /**
     * 检查手机号是否合法
     *
     * @param phone 手机号
     * @return 是否合法
     */
    public boolean isValidPhone(String phone) {
        // Same check as checkPhoneWithRule with used fixed to true. All request methods below use
        // this variant.
        return LoginInputValidator.checkPhone(getActivity(), phone, isMainlandChina(), true);
    }

    private void onThirdPartyLoginError(Throwable e) throws Exception {
        // A third-party bind failure is tracked under the phone-login failure event with the
        // throwable's message, which may be null.
        LoginAnalytics.trackPhoneLoginFail(getActivity(), e.getMessage());

        cancelLoading();
        showNetError();
    }

    /**
     * 根据index选择国家/地区，并回调
     */
    public void selectCountryIndex(int index) {
        // The index must be within the bounds of the country arrays; refreshCountry reads
        // countryNumbers and countryShowNames at it.
        this.countryIndex = index;
        refreshCountry();
    }

    /**
     * Pushes the current show name and dialing number to the callback. selectCountryIndex and
     * selectCountryByName both call it after changing the index.
     */
    private void refreshCountry() {
        String countryShowName = getCountryShowName();
        int countryCodeNumber = countryNumbers[countryIndex];
        if (null != callback) {
            callback.onCountryChanged(countryShowName, countryCodeNumber);
        }
    }

    /**
     * 手机号登录，可附带第三方平台信息
     *
     * @param sourceTag                         来源
     * @param phone                             手机号
     * @param verifyCode                        验证码
     * @param platform                          第三方平台
     * @param userInfo                          第三方平台用户信息
     */
    public boolean bindThirdParty(String sourceTag, String phone, String verifyCode, Platform platform, ThirdPartyUserInfo userInfo) {
        // Unlike loginWithThirdParty, userInfo may be null here. Then both the platform name and
        // user info are sent as null and the request acts as a plain phone login.
        if (!isValidPhone(phone) || !InputValidator.checkVerifyCode(getActivity(), verifyCode)) {
            return false;
        }
        showLoading();
        String platformName = null;
        boolean hasUserInfo = null != userInfo;

        if (hasUserInfo) {
            platformName = platform == Platform.QQ ? "qq" : platform == Platform.WE_CHAT ? "wechat" : "weibo";
        }
        addRequest(LoginApi.mobileLoginOptionalThirdParty(getActivity(), sourceTag, phone, verifyCode, getInternationalPrefix(),
                hasUserInfo ? platformName : null, hasUserInfo ? userInfo : null)
                .compose(ProviderFactory.create())
                .subscribe(httpJsonModel -> onSmsCodeResult(phone, httpJsonModel), e -> onThirdPartyLoginError(e)));
        return true;
    }

    /**
     * 平台账号登陆
     *
     * @param verifyCode    验证码
     * @param platformModel 平台账号
     */
    public void loginWithPlatformModel(Context context, String sourceTag, String phone, String verifyCode, PlatformLoginModel platformModel) {
        // This method returns nothing, so invalid input gives the caller no signal beyond whatever
        // the validators do themselves.
        if (!isValidPhone(phone) || !InputValidator.checkVerifyCode(getActivity(), verifyCode)) {
            return;
        }

        showLoading();
        addRequest(LoginApi.platformMobileLogin(getActivity(), sourceTag, phone, verifyCode, getInternationalPrefix(), platformModel)
                .compose(ProviderFactory.create())
                .subscribe(httpJsonModel -> onPlatformLogin(platformModel, context, httpJsonModel), e -> onPlatformLoginError(e)));
    }

    private void onPlatformLogin(PlatformLoginModel platformModel, Context context, com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel httpJsonModel) throws Exception {
        cancelLoading();
        handleResult(httpJsonModel, () -> applyPlatformLogin(httpJsonModel, platformModel, context));
    }

    private void applyPlatformLogin(HttpModel httpJsonModel, PlatformLoginModel platformModel, Context context) {
        LoginModel loginModel = (LoginModel) httpJsonModel.getData();
        if (loginModel != null) {
            // The platform string is matched exactly against "google" and "facebook". Any other
            // value reports no statistics but still notifies the callback.
            if (platformModel.getPlatform().equals("google")) {
                LoginStatistics.reportGoogleLogin(loginModel.isNewUser());
            } else if (platformModel.getPlatform().equals("facebook")) {
                LoginStatistics.reportFacebookLogin(loginModel.isNewUser());
                if (loginModel.isNewUser()) {
                    LoginAnalytics.trackFacebookRegisterWithPhone(context);
                }
            }
        }
        if (null != callback) {
            callback.onLoginSuccess(httpJsonModel);
        }
    }

    /**
     * 绑定手机号
     *
     * @param phone 手机号
     * @param code  验证码
     * @return 是否进入请求
     */
    public boolean verifyPhoneLoginWithCode(String sourceTag, String phone, String code) {
        // Same input check as the other phone methods. true means a request was sent, not that it
        // succeeded.
        if (isValidPhone(phone) && InputValidator.checkVerifyCode(getActivity(), code)) {
            showLoading();
            addRequest(LoginApi.verifyMobileCode(getActivity(), sourceTag, phone, code, getInternationalPrefix())
                    .compose(ProviderFactory.create())
                    .subscribe(httpJsonModel -> onUnbindResult(httpJsonModel), e -> onChangePhoneError(e)));
            return true;
        }
        return false;
    }

    /**
     * 第三方openId登录
     *
     * @param bindPhone      是否绑定手机号操作
     * @param sourceTag      来源
     * @param framework      授权方式
     * @param thirdPartyInfo 第三方平台用户信息
     */
    void loginByOpenId(boolean bindPhone, String sourceTag, final Platform framework, ThirdPartyUserInfo thirdPartyInfo) {
        // thirdPartyInfo must be non-null because its open id is read immediately. Unlike
        // addRequest paths, this subscription is bound to the owner's lifecycle directly.
        String platformName = framework == Platform.QQ ? "qq" : framework == Platform.WE_CHAT ? "wechat" : "weibo";
        LoginApi.checkThirdPartyLogin(getActivity(), sourceTag, thirdPartyInfo.getOpenid(), platformName)
                .map(new HttpModelCheckFunction<>())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(owner))
                .subscribe(new BaseClientObserver<HttpModel<LoginModel>>(this) {
                    @Override
                    public void onNext(HttpModel<LoginModel> httpModel) {
                        super.onNext(httpModel);
                        LoginModel userInfo = httpModel.getData();
                        // A non-empty token means the open id already maps to an account, so it
                        // logs in and reports a returning user (false). A missing model or empty
                        // token is treated as no linked account.
                        if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken())) {
                            if (framework == Platform.QQ) {
                                LoginStatistics.reportQqLogin(false);
                            } else if (framework == Platform.WE_CHAT) {
                                LoginStatistics.reportWechatLogin(false);
                            }
                            if (callback != null) {
                                callback.onLoginSuccess(httpModel);
                            }
                        } else {
                            // With no linked account, the user is sent to bind a phone, passing
                            // the bind flag, platform and third-party info along. Analytics are
                            // tracked only for QQ and WeChat.
                            LoginNavigator.startBindPhone(bindPhone, framework, thirdPartyInfo);
                            if (framework == Platform.QQ) {
                                LoginAnalytics.trackThirdPartyLogin("QQ");
                            } else if (framework == Platform.WE_CHAT) {
                                LoginAnalytics.trackThirdPartyLogin("Wechat");
                            }
                        }
                    }
                });

    }

    /**
     * Error handler for requestLoginCode; cancelLoading comes first so the loading indicator
     * closes before the network error is shown.
     */
    private void onChangeError(@NonNull Throwable e) throws Exception {
        cancelLoading();
        showNetError();
    }

    /**
     * Despite its name, this receives the sendSmsCode reply from requestLoginCode and reports it
     * through onRequestSuccess.
     */
    private void onChangePhoneResult(HttpModel httpJsonModel) throws Exception {
        cancelLoading();
        handleResult(httpJsonModel, () -> notifyChangePhone(httpJsonModel));
    }

    private void notifyChangePhone(com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel httpJsonModel) {
        if (null != callback) {
            callback.onRequestSuccess(httpJsonModel);
        }
    }

    private void onChangePhoneError(@NonNull Throwable e) throws Exception {
        cancelLoading();
        showNetError();
    }

    /**
     * Receives the verifyMobileCode reply from verifyPhoneLoginWithCode.
     */
    private void onUnbindResult(HttpModel httpJsonModel) throws Exception {
        cancelLoading();
        handleResult(httpJsonModel, () -> finishChangePhone());
    }

    private void finishChangePhone() {
        if (callback != null) {
            // Passes null as the login model, so onLoginSuccess implementations must accept a null
            // argument on this path.
            callback.onLoginSuccess(null);
        }
        showToast(getActivity().getString(R.string.login_account_change_phone_succ));
    }

    /**
     * 绑定平台邮箱账号
     *
     * @param email      邮箱
     * @param platModel  平台信息
     */
    public void bindPlatformAccount(@NonNull Context context, @NonNull String sourceTag, PlatformLoginModel platModel, String email) {
        // Reached from onPlatformBindResult when the platform account has an email and no linked
        // token. It shows loading again because the earlier request's loading was already
        // cancelled.
        showLoading();
        addRequest(LoginApi.emailLoginWithPlatform(getActivity(), sourceTag, platModel, email, getInternationalPrefix())
                .compose(ProviderFactory.create())
                .subscribe(httpJsonModel -> onPlatformAccountResult(platModel, context, httpJsonModel), e -> onPlatformAccountError(e)));
    }

    private void onPlatformAccountResult(PlatformLoginModel platformModel, Context context, HttpModel httpJsonModel) throws Exception {
        cancelLoading();
        // Uses isSuccess rather than handleResult, so a failed reply only closes the loading
        // indicator here, with no further handling in this method.
        if (isSuccess(httpJsonModel)) {
            LoginModel userInfo = (LoginModel) httpJsonModel.getData();
            if (userInfo != null) {
                if (platformModel.getPlatform().equals("google")) {
                    LoginStatistics.reportGoogleLogin(userInfo.isNewUser());
                    // New Google users also get a registration event. The Facebook branch mirrors
                    // this with its own event.
                    if (userInfo.isNewUser()) {
                        LoginAnalytics.trackGoogleRegister(context);
                    }
                } else if (platformModel.getPlatform().equals("facebook")) {
                    LoginStatistics.reportFacebookLogin(userInfo.isNewUser());
                    if (userInfo.isNewUser()) {
                        LoginAnalytics.trackFacebookRegister(context);
                    }
                }
            }
            if (null != callback) {
                callback.onLoginSuccess(httpJsonModel);
            }
        }
    }

    private void onProgressLoginError(@NonNull ProgressBar resultView, @NonNull Throwable throwable) throws Exception {
        cancelLoading();
        showNetError();
        // The progress bar passed into sendSmsCode is hidden after a network error as well.
        resultView.setVisibility(View.GONE);
    }

    /**
     * 手机验证码登录
     *
     * @param sourceTag      来源
     * @param phone         手机号
     * @param code          验证码
     * @param verifyCodeBtn 进度条
     */
    public void sendSmsCode(Context context, String sourceTag, @NonNull ProgressBar verifyCodeBtn, String phone, String code) {
        // The same verifyMobileCode request as verifyPhoneLoginWithCode, but routed to
        // onPhoneLoginResult, which handles GM errors and registration analytics.
        if (isValidPhone(phone) && InputValidator.checkVerifyCode(getActivity(), code)) {
            showLoading();
            addRequest(LoginApi.verifyMobileCode(getActivity(), sourceTag, phone, code, getInternationalPrefix())
                    .compose(ProviderFactory.create())
                    .subscribe(httpJsonModel -> onPhoneLoginResult(verifyCodeBtn, phone, context, httpJsonModel), e -> onProgressLoginError(verifyCodeBtn, e)));
        } else {
            // Invalid input hides the progress bar at once without showing loading, so the caller
            // may show the bar before calling.
            verifyCodeBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 获取平台账号接入信息
     *
     * @param platform  平台
     * @param ticket    平台凭证
     * @param service   第三方登录服务实例
     */
    public void fetchPlatformAccess(Context context, String platform, String ticket, final PlatformLoginService service) {
        // With a null service nothing happens, not even loading. Otherwise loading stays shown
        // until requestPlatformAccess resolves it.
        if (service != null) {
            showLoading();
            // The service calls back asynchronously with the platform model, which may be null;
            // requestPlatformAccess handles both cases.
            service.getPlatformAccess(getActivity(), ticket, loginModel -> forwardPlatformLogin(context, platform, loginModel));
        }
    }

    private void forwardPlatformLogin(Context context, String platform, PlatformLoginModel loginModel) {
        requestPlatformAccess(context, platform, loginModel);
    }

    /**
     * 请求平台账号接入的结果
     *
     * @param platform   平台
     * @param loginModel 平台账号信息
     */
    private void requestPlatformAccess(Context context, String platform, PlatformLoginModel loginModel) {
        // A null model means access could not be fetched. Loading is closed and the flow ends
        // without any message.
        if (loginModel == null) {
            cancelLoading();
            return;
        }
        showLoading();
        // The platform string given to fetchPlatformAccess is passed in the source-tag position
        // and later reused as sourceTag for bindPlatformAccount. The model's own getPlatform value
        // is sent as the platform.
        LoginApi.checkThirdPartyLogin(context, platform, loginModel.getId(), loginModel.getPlatform())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(owner))
                .subscribe(httpJsonModel -> onPlatformBindResult(loginModel, context, platform, httpJsonModel), e -> onPlatformBindError(e));
    }

    private void onPlatformBindResult(PlatformLoginModel platformModel, Context context, String sourceTag, HttpModel httpJsonModel) throws Exception {
        cancelLoading();
        // Failed or null replies go to handleResult with an empty action, so the base class can
        // report the error while nothing on success runs.
        if (httpJsonModel == null || !httpJsonModel.success()) {
            handleResult(httpJsonModel, () -> { });
            return;
        }
        LoginModel userInfo = (LoginModel) httpJsonModel.getData();
        // As in loginByOpenId, a non-empty token means an existing linked account and is reported
        // as a returning user.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken())) {
            if (platformModel.getPlatform().equals("google")) {
                LoginStatistics.reportGoogleLogin(false);
            } else if (platformModel.getPlatform().equals("facebook")) {
                LoginStatistics.reportFacebookLogin(false);
            }
            if (null != callback) {
                callback.onLoginSuccess(httpJsonModel);
            }
        } else {
            String email = platformModel.getEmail();
            // No linked account: an email on the platform model triggers an automatic email bind
            // request; without one, the user is routed to the bind-phone screen.
            if (!TextUtils.isEmpty(email)) { // 绑定平台邮箱账号
                bindPlatformAccount(context, sourceTag, platformModel, email);
            } else { // 绑定手机号
                Bundle bundle = new Bundle();
                // The whole PlatformLoginModel travels in the bundle under "ext_data", so that key
                // must match what the bind-phone screen reads.
                bundle.putSerializable("ext_data", platformModel);
                NavigationHelper.INSTANCE.navigateWithBundle("/login/gm/bind_phone", bundle);
            }
        }
    }

    private void onPlatformBindError(Throwable e) throws Exception {
        cancelLoading();
        showNetError();
    }

    private void onPhoneLoginResult(ProgressBar verifyCodeBtn, String phone, Context context, HttpModel httpJsonModel) throws Exception {
        cancelLoading();
        // A null reply shows a network error but leaves the progress bar visible; failure and
        // success both hide it.
        if (httpJsonModel == null) {
            showNetError();
        } else if (!httpJsonModel.success()) {
            if (getActivity() != null) {
                // A failed reply opens the GM error-code dialog, but only while an activity is
                // still attached.
                new GmErrorCodeDialog(getActivity(), owner).show();
            }
            verifyCodeBtn.setVisibility(View.GONE);
        } else {
            LoginModel userInfo = (LoginModel) httpJsonModel.getData();
            if (userInfo != null) {
                LoginStatistics.reportPhoneLogin(userInfo.isNewUser(), phone);
                if (userInfo.isNewUser()) {
                    // Registration analytics include the name of the currently selected country,
                    // read at reply time, not at request time.
                    LoginAnalytics.trackNewUserPhoneRegister(context, getCountryNameValue());
                }
            }
            verifyCodeBtn.setVisibility(View.GONE);
            if (null != callback) {
                callback.onLoginSuccess(httpJsonModel);
            }
        }
    }

    private void onPlatformAccountError(@NonNull Throwable e) throws Exception {
        cancelLoading();
        showNetError();
    }

    /**
     * Checks whether the number is registered. The reply reaches the caller through
     * onRequestSuccess, and true only means the request was sent.
     */
    public boolean requestVerifyCode(String sourceTag, String phone) {
        if (!isValidPhone(phone)) {
            return false;
        }
        showLoading();
        addRequest(LoginApi.checkMobileRegistered(getActivity(), sourceTag, phone, getInternationalPrefix())
                .compose(ProviderFactory.create())
                .subscribe(httpJsonModel -> onAccountChanged(httpJsonModel), e -> onBindPhoneError(e)));
        return true;
    }

    private void onBindPhoneError(@NonNull Throwable e) throws Exception {
        cancelLoading();
        showNetError();
    }

    private void onAccountChanged(HttpModel httpJsonModel) throws Exception {
        cancelLoading();
        handleResult(httpJsonModel, () -> notifyCallback(httpJsonModel));
    }

    private void notifyCallback(com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel httpJsonModel) {
        if (null != callback) {
            callback.onRequestSuccess(httpJsonModel);
        }
    }

    /**
     * Sends the SMS code. It does not start the countdown; the caller must call startCountDown
     * separately.
     */
    public boolean requestLoginCode(String sourceTag, String phone) {
        if (!isValidPhone(phone)) {
            return false;
        }
        showLoading();
        addRequest(LoginApi.sendSmsCode(getActivity(), sourceTag, phone, getInternationalPrefix())
                .compose(ProviderFactory.create())
                .subscribe(httpJsonModel -> onChangePhoneResult(httpJsonModel), e -> onChangeError(e)));
        return true;
    }

    private boolean isMainlandChina() {
        // Compares the full prefix string, so it depends on getInternationalPrefix's "00" plus
        // number format.
        return "0086".equals(getInternationalPrefix());
    }

    /**
     * 获取国际前缀
     */
    private String getInternationalPrefix() {
        // Concatenates "00" with the selected dialing number without padding. For example, 44
        // gives "0044" and 1 gives "001".
        return "00" + getCountryCodeNumberValue();
    }

    /**
     * 第三方授权登陆
     */
    private class ThirdPartyAuthListener extends ShareCallbackAdapter {
        private boolean bindFlag;
        private String sourceTag;

        public ThirdPartyAuthListener(String sourceTag, boolean bindFlag) {
            this.sourceTag = sourceTag;
            this.bindFlag = bindFlag;
        }

        @Override
        public void onComplete(Platform framework, ThirdPartyUserInfo userInfo, Map<String, String> map) {
            // Loading is closed before loginByOpenId starts its request, which does not show
            // loading again.
            cancelLoading();
            loginByOpenId(bindFlag, sourceTag, framework, userInfo);
        }

        @Override
        public void onError(Platform framework, Throwable t) {
            cancelLoading();
            showToastRes(R.string.login_autorize_fail);
        }

        @Override
        public void onStart(Platform framework) {
            showLoading();
        }

        @Override
        public void onCancel(Platform framework) {
            cancelLoading();
            showToastRes(R.string.login_autorize_cancel);
        }
    }

    public String getCountryShowName() {
        return countryShowNames[countryIndex];
    }


    public String getCountryNameValue() {
        return countryNames[countryIndex];
    }


    public int getCountryCodeNumberValue() {
        return countryNumbers[countryIndex];
    }

    public void selectCountryByName(String name) {
        // Exact, case-sensitive match against the code list. With duplicates the first match wins.
        int index = countryCodeList.indexOf(name);
        if (index == -1) {
            if (com.talvavan.lingjidashi.base.lib.AppConfig.ConfigHolder.getInstance().isGmVersion()) {
                // An unknown name falls back to index 4 in the GM build and to index 0 otherwise,
                // so the GM arrays must have at least five entries.
                index = 4;
            } else {
                index = 0;
            }
        }
        countryIndex = index;
        refreshCountry();
    }

    public void openCountrySelector() {
        Bundle bundle = new Bundle();
        // Passes the current index so the selector can preselect it. The result for request code
        // 10001 is handled outside this class.
        bundle.putInt("key_country_position", countryIndex);
        com.talvavan.lingjidashi.base.lib.router.NavigationHelper.INSTANCE.navigateForResult(getActivity(),
                "/login/gm/country/select", 10001, bundle);
    }

    public void setCallback(LoginClient.LoginCallback callback) {
        this.callback = callback;
        // Also registers the callback with the base client's request holder. A later call replaces
        // the stored callback.
        addRequestHolder(callback);
    }

    /**
     * The app channel the screen runs in.
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCodeView(TextView codeView) {
        this.codeView = codeView;
    }

    public void startCountDown() {
        // Calling start on a running CountDownTimer starts it again, so repeated calls restart the
        // full 60 seconds.
        countDownTimer.start();
    }

    /**
     * 停止倒计时
     */
    @Override
    protected void clearDisposables() {
        // Cancelling stops later onTick and onFinish calls, so the timer no longer updates
        // codeView once disposables are cleared.
        countDownTimer.cancel();
    }

    /**
     * onRequestSuccess carries replies for code sending and registration checks. onLoginSuccess
     * carries login replies, and gets null after a phone change. onCountryChanged follows each
     * country selection.
     */
    public interface LoginCallback extends Request2 {
        void onRequestSuccess(HttpModel httpJsonModel);
        void onCountryChanged(String countryName, int countryNumber);
        void onLoginSuccess(HttpModel<LoginModel> httpJsonModel);
    }

}
