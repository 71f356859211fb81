/*
 * Runs the phone-number sign-in screen. The user picks a country, enters a phone number, requests
 * a verification code and submits; third-party sign-in is offered too. LoginClient does the
 * requests and reports back through the LoginCallback methods here: onCountryChanged,
 * onRequestSuccess and onLoginSuccess. After a successful sign-in the chain runs in order: save
 * the token, load the user, request dispatcher data, optionally route home, then finishLoginFlow.
 * homeService is looked up in onPrepare and null-checked at every use, so the agreement links,
 * dispatcher request and home routing are simply skipped when the lookup yields null.
 */
package com.lanvovo.dashi.login.phone_login;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.lanvovo.dashi.login.LoginClient;
import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.login.LoginAnalytics;
import com.lanvovo.dashi.service.UploadCallback;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.login.model.LoginModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModelFactory;
import com.lanvovo.dashi.share.ThirdPartyUserInfo;
import com.lanvovo.dashi.share.api.Platform;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.analytics.ChannelHelper;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.activity2.ActivityStack;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiStackFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.KeyboardUtils;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import oms.mmc.util.AppHelper;

/**
 * 手机号登录页面
 */
public class PhoneLoginFragment extends BaseLingJiStackFragment implements LoginClient.LoginCallback{
    /**
     * Passed as the caller tag to every LoginClient request and to UserViewModel.loadUser.
     */
    private static final String className = PhoneLoginFragment.class.getName();
    /**
     * Read from "ext_flag". When true and homeService exists, routeAfterLogin navigates home
     * before closing. It is also forwarded to thirdPartyAuthorize.
     */
    private boolean extFlag;
    /**
     * Forwarded with sourcePlatform to bindThirdParty on submit; stays null when there are no
     * arguments or the key is missing.
     */
    private ThirdPartyUserInfo thirdPartyUserInfo;
    private TextView areaText;
    private EditText phoneInput;
    private ImageView clearPhoneIcon;
    private EditText codeInput;
    private TextView getCodeButton;
    private TextView confirmButton;
    private ImageView qqIcon, wechatIcon, backIcon;
    private Platform sourcePlatform;
    /**
     * Created in initViews through startPulseAnimation and cancelled in onDestroy; it drives the
     * confirm button's scale.
     */
    private ValueAnimator pulseAnimator;
    private TextView privacyText;
    private CheckBox agreeCheckBox;
    private LoginClient loginClient;
    /**
     * Null until onPrepare runs, and null afterwards if the route lookup finds nothing.
     */
    private HomeService homeService;

    /**
     * A null bundle leaves the arguments unset, so initBundleArguments keeps the defaults: extFlag
     * false and both extras null.
     */
    public static PhoneLoginFragment newInstance(Bundle bundle) {
        final PhoneLoginFragment fragment = new PhoneLoginFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_login_layout;
    }

    @Override
    public void onLoadData() {
        // Depends on loginClient having been created in onBindView.
        areaText.setText(loginClient.getCountryShowName());
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true, so back is never passed on. If LoginStore forbids going back, every
        // stacked activity is finished. Otherwise only the host closes.
        if (!LoginStore.canGoBack()){
            ActivityStack.getInstance().finishAllActivities();
        }else {
            getHostActivity().finish();
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only this result code is handled. A missing position extra falls back to index 0, which
        // selects the first country.
        if (resultCode == 10002 && data != null) {
            int index = data.getIntExtra("key_country_position", 0);
            loginClient.selectCountryIndex(index);
        }
    }

    @Override
    public void onBindView(View view) {
        StatisticsHelper.onEvent("login_phonenumber_uv", "\u767b\u5f55_\u624b\u673a\u53f7\u767b\u5f55");
        // Order matters here. Arguments are read first, then loginClient is created, then the
        // views are found. bindClicks must come last because it dereferences the view fields and
        // loginClient.
        initBundleArguments();
        // 初始化presenter层
        loginClient = new LoginClient(getHostActivity());
        loginClient.setCallback(this);
        initViews(view);
        bindClicks();
    }

    /**
     * 初始化页面参数
     */
    private void initBundleArguments() {
        final Bundle bundle = getArguments();
        if (bundle != null) {
           extFlag = bundle.getBoolean("ext_flag");
           sourcePlatform = (Platform) bundle.getSerializable("appsource");
           thirdPartyUserInfo = (ThirdPartyUserInfo) bundle.getSerializable("ext_data");
        }
    }

    /**
     * Only hides the soft keyboard for both fields; the entered text is left as it is.
     */
    private void clearInputs() {
        KeyboardUtils.hideKeyboard(phoneInput);
        KeyboardUtils.hideKeyboard(codeInput);
    }

    /**
     * 设置点击
     */
    private void bindClicks() {
        // 选择国家
        RxClickUtils
                .clicks(areaText, getHostActivity())
                .compose(LifecycleTransformers.bindFragmentLifecycle(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        // The keyboard is hidden before the country selector opens.
                        clearInputs();
                        loginClient.openCountrySelector();
                    }
                });
        // 输入框输入事件
        RxClickUtils
                .textChanges(phoneInput)
                .compose(LifecycleTransformers.bindActivityLifecycle(getHostActivity()))
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        // 统计用户点击索引
                        StatisticsHelper.onEvent("login_phonenumber_type", "\u767b\u5f55_\u624b\u673a\u53f7\u767b\u5f55_\u8f93\u5165\u624b\u673a\u53f7");
                        // The clear icon is shown only while the phone field holds at least one
                        // character. Every text change also logs an analytics event.
                        if (charSequence.toString().length() > 0) {
                            clearPhoneIcon.setVisibility(View.VISIBLE);
                        } else {
                            clearPhoneIcon.setVisibility(View.GONE);
                        }
                    }
                });
        RxClickUtils
                .clicks(clearPhoneIcon, getHostActivity())
                .compose(LifecycleTransformers.bindFragmentLifecycle(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        // Setting empty text fires the text-change subscription above, which hides
                        // the clear icon again.
                        phoneInput.setText("");
                    }
                });
        // 验证码输入事件
        RxClickUtils
                .clicks(codeInput, getHostActivity())
                .compose(LifecycleTransformers.bindFragmentLifecycle(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        // 统计用户点击索引
                        StatisticsHelper.onEvent("login_phonenumber_code_type", "\u767b\u5f55_\u624b\u673a\u53f7\u767b\u5f55_\u8f93\u5165\u9a8c\u8bc1\u7801");
                    }
                });
        // 获取登录验证码
        RxClickUtils
                .clicks(getCodeButton, getHostActivity())
                .compose(LifecycleTransformers.bindFragmentLifecycle(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        // 统计获取验证码按钮点击
                        StatisticsHelper.onEvent("login_phonenumber_getcode", "\u767b\u5f55_\u624b\u673a\u53f7\u767b\u5f55_\u83b7\u53d6\u9a8c\u8bc1\u7801");
                        // Sends the trimmed phone number. When the request succeeds,
                        // onRequestSuccess starts the countdown.
                        loginClient.requestLoginCode(className, getPhone());
                    }
                });
        // 登录按钮点击
        RxClickUtils
                .clicks(confirmButton, getHostActivity())
                .compose(LifecycleTransformers.bindFragmentLifecycle(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        // 未勾选用户协议时提示
                        if(ChannelHelper.isHuaweiChannel(getHostActivity()) && !agreeCheckBox.isChecked()){
                            ToastUtils2.show(getHostActivity(), R.string.login_user_privacy_agreement_no_check_tip);
                            return;
                        }
                        String code = codeInput.getText().toString().trim();
                        StatisticsHelper.onEvent("login_phonenumber_button", "\u767b\u5f55_\u624b\u673a\u53f7\u767b\u5f55_\u767b\u5f55\u6309\u94ae");
                        // The keyboard is hidden only when bindThirdParty returns true. A false
                        // result leaves input open so the user can correct it.
                        if(loginClient.bindThirdParty(className, getPhone(), code, sourcePlatform, thirdPartyUserInfo)) {
                            // 收起键盘
                            clearInputs();
                        }
                    }
                });
        // QQ登录点击事件
        qqIcon.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // Starts authorization with one of the two third-party platforms, then records
                // which one was tapped.
                loginClient.thirdPartyAuthorize(Platform.QQ, className, extFlag);
                LoginAnalytics.trackThirdPartyLogin("QQ");
            }
        });
        // 微信登录点击事件
        wechatIcon.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                loginClient.thirdPartyAuthorize(Platform.WE_CHAT, className, extFlag);
                LoginAnalytics.trackThirdPartyLogin("Wechat");
            }
        });

        SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
        spanTextBuilder.append(getString(R.string.login_user_privacy_agreement_tip));
        // Both clickable spans open a URL from AppConfig through homeService. They do nothing when
        // homeService is null.
        spanTextBuilder.appendClickable(getString(R.string.login_user_privacy_agreement_tip2), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (homeService != null) {
                    homeService.routerUrl(AppConfig.getInstance().getAgreementUrl());
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drops the default link underline and recolours the span to the shared button
                // colour.
                ds.setUnderlineText(false);
                ds.setColor(getColorRes(R.color.base_common_btn_color));
            }
        });
        spanTextBuilder.append("和");
        spanTextBuilder.appendClickable(getString(R.string.login_user_privacy_agreement_tip3), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (homeService != null) {
                    homeService.routerUrl(AppConfig.getInstance().getPrivacyUrl());
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(getColorRes(R.color.base_common_btn_color));
            }
        });
        privacyText.setText(spanTextBuilder);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());

        // Hands the get-code button to LoginClient before any code request can complete.
        loginClient.setCodeView(getCodeButton);
        // 可返回时显示返回按钮
        if (LoginStore.canGoBack()) {
            backIcon.setVisibility(View.VISIBLE);
            // The top padding equals the status bar height, which pushes the icon below the status
            // bar.
            backIcon.setPadding(backIcon.getPaddingLeft(), DensityUtils.getStatusBarHeight(getContext()),
                    backIcon.getPaddingRight(), backIcon.getPaddingBottom());
            backIcon.setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    popBack();
                }
            });
        }
    }

    /**
     * 初始化视图
     *
     * @param view 当前fragment的跟view
     */
    private void initViews(View view) {
        areaText = view.findViewById(R.id.login_area);
        phoneInput = view.findViewById(R.id.login_phone);
        clearPhoneIcon = view.findViewById(R.id.login_phone_clear);
        codeInput = view.findViewById(R.id.login_code);
        getCodeButton = view.findViewById(R.id.login_code_get);
        confirmButton = view.findViewById(R.id.confirm);
        privacyText = view.findViewById(R.id.user_privacy);
        View thirdLoginContainer = view.findViewById(R.id.third_login_container);
        qqIcon = view.findViewById(R.id.login_qq);
        wechatIcon = view.findViewById(R.id.login_wechat);
        backIcon = view.findViewById(R.id.back);
        agreeCheckBox = view.findViewById(R.id.checkbox);

        // The whole third-party login block is hidden when the config disables it.
        if (AppConfig.getInstance().isThirdLoginEnabled()) {
            thirdLoginContainer.setVisibility(View.VISIBLE);
        } else {
            thirdLoginContainer.setVisibility(View.GONE);
        }

        ImageView loginLogo = view.findViewById(R.id.login_lay_logo);
        // The layout's logo is kept unless one of these branches replaces it. The channel check at
        // the end of this method runs later and overrides any choice made here.
        if(AppConfig.getInstance().isBaiduChannel()){
            loginLogo.setImageResource(R.drawable.base_common_logo_baidu);
        }else{
            if(AppConfig.getInstance().isDashiApp()){
                loginLogo.setImageResource(R.drawable.base_launcher_dashi);
            }
        }
        // The confirm button is found above, before the animation that scales it starts.
        startPulseAnimation();

        if (ChannelHelper.isHuaweiChannel(getHostActivity())) {
            agreeCheckBox.setVisibility(View.VISIBLE);
            loginLogo.setImageResource(R.drawable.base_dashi_huawei_icon);
        }
    }

    /**
     * 开始设置呼吸动画
     */
    private void startPulseAnimation() {
        // Each cycle runs 1 to 1.1 and back to 1 over 1500 ms. REVERSE with INFINITE repeats that
        // path forever. With the default symmetric interpolator, the 750 ms midpoint gives scale
        // 1.1, which is 110%.
        pulseAnimator = ValueAnimator.ofFloat(1f, 1.1f, 1f);
        pulseAnimator.addUpdateListener(animation -> applyPulseScale(animation));
        pulseAnimator.setDuration(1500);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.start();
    }

    private void applyPulseScale(ValueAnimator animation) {
        // The cast holds because the animator was built with ofFloat.
        float value = (float) animation.getAnimatedValue();
        confirmButton.setScaleX(value);
        confirmButton.setScaleY(value);
    }

    /**
     * 获取手机号码
     *
     * @return {@link String}
     */
    private String getPhone() {
        // Trimmed, so surrounding spaces never reach the code request or the bind call.
        return phoneInput.getText().toString().trim();
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // A failed lookup or a wrong type shows up later as null checks, not here.
        homeService = (HomeService) NavigationHelper.getService("/homes/main");
    }

    //国家选择
    @Override
    public void onCountryChanged(String name, int id) {
        areaText.setText(name);
    }

    @Override
    public void onLoginSuccess(HttpModel<LoginModel> httpModel) {
        // The token is saved only when the response carries data. The success toast is shown
        // either way.
        LoginModel loginModel = httpModel.getData();
        if (null != loginModel) {
            String userToken = loginModel.getToken();
            LoginStore.saveToken(userToken);
        }
        ToastUtils2.show(getHostActivity(), R.string.login_success_text);
        // the signed-in user is loaded as the app's screens load it after a sign-in (UserViewModel keeps its uid),
        // then the routing goes on, loaded or not
        ViewModelProviders.of(this, UserViewModelFactory.newInstance()).get(UserViewModel.class)
                .loadUser(className, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((user, e) -> requestDispatcherData());
    }

    /**
     * 获取分配路由信息
     */
    private void requestDispatcherData() {
        if (homeService != null) {
            // Routing continues on both failure and success of the dispatcher request, so a failed
            // dispatcher call never blocks leaving the login screen. If homeService is null
            // routing continues at once.
            homeService.getDispatcherData(getHostActivity(), "", new UploadCallback() {

                @Override
                public void onFail() {
                    routeAfterLogin();

                }

                @Override
                public void onSuccess() {
                    routeAfterLogin();
                }
            });
        } else {
            // Without a home service there is no dispatcher request, so routing starts
            // immediately.
            routeAfterLogin();
        }
    }

    private void routeAfterLogin() {
        // The success event and home navigation happen only on this branch. The home type is LIVE
        // when isDashiApp is true and RECOMMEND otherwise.
        if (extFlag && homeService != null) {
            // 统计登录成功
            StatisticsHelper.onEvent("login_phonenumber_succ", "\u767b\u5f55_\u624b\u673a\u53f7\u767b\u5f55_\u767b\u5f55\u6210\u529f");
            homeService.routerHome(AppConfig.getInstance().isDashiApp() ?
                    HomeTypeEnum.LIVE : HomeTypeEnum.RECOMMEND, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            finishLoginFlow();
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {
                            super.onInterrupt(postcard);
                            // An interrupted navigation still finishes the flow, so the login
                            // screen never stays open waiting for it.
                            finishLoginFlow();
                        }
                    });
        } else {
            finishLoginFlow();
        }
    }

    private void finishLoginFlow() {
        // Skipped when the host is already finishing, so the broadcast and finish calls cannot
        // repeat for a closing activity. The broadcast goes out first, then the host closes, then
        // any PhoneLoginActivity still in ActivityStack is finished too.
        if (!AppHelper.isActivityFinishing(getHostActivity())) {
            BroadcastUtils.sendBroadcast3("action_login_success");
            getHostActivity().finish();
            ActivityStack.getInstance().finishActivity(PhoneLoginActivity.class);
        }
    }

    @Override
    public void onRequestSuccess(HttpModel httpModel) {
        // Starts the resend countdown, then tells the user the code was sent.
        loginClient.startCountDown();

        ToastUtils2.show(getHostActivity(), R.string.login_send_code_suc);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initViews ever created the animator. Cancelling
        // stops the infinite repeat from running on.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
    }

    @Override
    protected void onBindStack(Bundle bundle, View view) {
        // Only delegates to the base class.
        super.onBindStack(bundle, view);
    }
}
