/*
 * Lets a user who signed in through a third-party platform bind a phone number by entering it with
 * a country code and a verification code. A LoginClient created in onLoadData does the request and
 * country work and reports back through the LoginCallback methods here. Because onLoadData uses
 * the widgets, onBindView must have run first. Requesting a code starts the countdown on success,
 * and confirming submits phone, code, platform and third-party profile together. After a
 * successful bind the token is stored and the user reloaded. The screen then optionally routes
 * home, broadcasts login success, closes itself and asks ActivityStackManager to finish the
 * activities above PhoneLoginActivity.
 */
package com.lanvovo.dashi.login.bind_phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.lanvovo.dashi.login.LoginAnalytics;
import com.lanvovo.dashi.login.LoginClient;
import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.login.phone_login.PhoneLoginActivity;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.login.model.LoginModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModelFactory;
import com.lanvovo.dashi.share.ThirdPartyUserInfo;
import com.lanvovo.dashi.share.api.Platform;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.activity2.ActivityStackManager;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtil;
import com.talvavan.lingjidashi.base.lib.utils.KeyboardUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxViewUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import oms.mmc.util.ActivityUtil;

/**
 * Desc: 绑定手机号
 *
 */
public class BindPhoneFragment extends BaseLingJiFragment implements LoginClient.LoginCallback {

    /**
     * Used as the tag on every request this fragment makes: verify code, bind and user load.
     */
    private static final String CLASS_TAG = BindPhoneFragment.class.getName();

    /**
     * Read from the ext_flag argument, default false. When true and the home service exists, a
     * successful bind first routes to the recommend home tab.
     */
    private boolean extFlag;
    /**
     * Third-party profile from ext_data; passed unchanged to the bind request, and null when there
     * are no arguments.
     */
    private ThirdPartyUserInfo thirdPartyUserInfo;
    /**
     * Platform from appsource; sent with the bind request and used to pick the analytics label.
     */
    private Platform platform;

    private TextView areaText;
    private EditText phoneInput;
    private ImageView phoneClearButton;
    private EditText codeInput;
    private TextView getCodeButton;
    private TextView confirmButton;

    private LoginClient loginClient;

    private HomeService homeService;

    @Override
    public int getLayoutId() {
        return R.layout.login_bind_phone_layout;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle bundle = getArguments();
        if (bundle != null) {
            platform = (Platform) bundle.getSerializable("appsource");
            extFlag = bundle.getBoolean("ext_flag", false);
            thirdPartyUserInfo = (ThirdPartyUserInfo) bundle.getSerializable("ext_data");
        }
        // Looked up by router path and may be null, in which case routeAfterBind skips the home
        // routing.
        homeService = (HomeService) NavigationHelper.getService("/homes/main");
    }

    @Override
    public void onLoadData() {
        // The client gets this fragment as its callback and the code button as its countdown view,
        // so onRequestSuccess and onCountryChanged arrive here.
        loginClient = new LoginClient(getLifecycleOwner());
        loginClient.setCallback(this);

        areaText.setText(loginClient.getCountryShowName());
        loginClient.setCodeView(getCodeButton);

        // Tapping the area code hides both keyboards, then asks the client to open the country
        // selector.
        RxViewUtil.clicks(areaText, getHostActivity())
                .compose(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        clearInputs();
                        loginClient.openCountrySelector();
                    }
                });

        // The clear button is shown only while the phone field has text. Typing "1" shows it, and
        // emptying the field, including through the clear button below, hides it again.
        RxViewUtil.textChanges(phoneInput)
                .compose(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        if (charSequence.toString().length() > 0) {
                            phoneClearButton.setVisibility(View.VISIBLE);
                        } else {
                            phoneClearButton.setVisibility(View.GONE);
                        }
                    }
                });

        RxViewUtil.clicks(phoneClearButton, getHostActivity())
                .compose(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        phoneInput.setText("");
                    }
                });

        // 获取验证码
        RxViewUtil.clicks(getCodeButton, getHostActivity())
                .compose(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        // The trimmed phone is passed as is to the client. onRequestSuccess starts
                        // the countdown only once the request succeeds.
                        loginClient.requestVerifyCode(CLASS_TAG, getPhone());
                    }
                });

        // 确定
        RxViewUtil.clicks(confirmButton, getHostActivity())
                .compose(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        String code = codeInput.getText().toString().trim();
                        // Keyboards are hidden only when loginWithThirdParty returns true; the
                        // outcome of the bind itself is reported later through onLoginSuccess.
                        if (loginClient.loginWithThirdParty(CLASS_TAG, getPhone(), code, platform, thirdPartyUserInfo)) {
                            clearInputs();
                        }
                    }
                });
    }

    @Override
    public void onBindView(View view) {
        areaText = view.findViewById(R.id.login_area);
        phoneInput = view.findViewById(R.id.login_phone);
        phoneClearButton = view.findViewById(R.id.login_phone_clear);
        codeInput = view.findViewById(R.id.login_code);
        getCodeButton = view.findViewById(R.id.login_code_get);
        confirmButton = view.findViewById(R.id.confirm);
    }

    /**
     * 隐藏输入框的软键盘
     */
    private void clearInputs() {
        KeyboardUtil.hideKeyboard(phoneInput);
        KeyboardUtil.hideKeyboard(codeInput);
    }

    /**
     * Trimmed so that surrounding spaces do not reach the request: "  13800000000 " becomes
     * "13800000000".
     */
    private String getPhone() {
        return phoneInput.getText().toString().trim();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only results with resultCode 10002 and non-null data are handled, whatever the request
        // code. A missing key_country_position falls back to index 0.
        if (resultCode == 10002 && null != data) {
            int countryIndex = data.getIntExtra("key_country_position", 0);
            loginClient.selectCountryIndex(countryIndex);
        }
    }

    @Override
    public void onRequestSuccess(HttpModel httpModel) {
        // The countdown on the code button starts only after a successful send, so a failed
        // request does not start it.
        loginClient.startCountDown();
        ToastUtil.showToast(getHostActivity(), R.string.login_send_code_suc);
    }

    @Override
    public void onCountryChanged(String nationCode, int nativeCodeResId) {
        // Only the shown code is updated; the resource id argument is not used here.
        areaText.setText(nationCode);
    }

    @Override
    public void onLoginSuccess(HttpModel<LoginModel> httpModel) {
        LoginModel loginModel = httpModel.getData();
        // A null data payload leaves the stored token untouched, yet the success toast, user load
        // and routing still follow.
        if (loginModel != null) {
            LoginStore.setToken(loginModel.getToken());
        }
        ToastUtil.showToast(getHostActivity(), R.string.login_bind_success_text);

        // Analytics uses fixed labels for QQ and WE_CHAT; any other platform, or null, records
        // nothing.
        if (platform == Platform.QQ) {
            LoginAnalytics.trackThirdPartyPhoneBound("QQ");
        } else if (platform == Platform.WE_CHAT) {
            LoginAnalytics.trackThirdPartyPhoneBound("Wechat");
        }

        // the signed-in user is loaded as after the phone sign-in (UserViewModel keeps its uid), then the routing
        // goes on, loaded or not
        ViewModelProviders.of(this, UserViewModelFactory.newInstance()).get(UserViewModel.class)
                .loadUser(CLASS_TAG, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((user, e) -> routeAfterBind());
    }

    private void routeAfterBind() {
        // With extFlag set, routing to the recommend home comes first, and the finish runs on
        // arrival or on interrupt, so a blocked route still closes this screen. Without the flag
        // or the service it finishes at once.
        if (extFlag && homeService != null) {
            homeService.routerHome(HomeTypeEnum.RECOMMEND, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    navigateAfterLogin();
                }

                @Override
                public void onInterrupt(Postcard postcard) {
                    super.onInterrupt(postcard);
                    navigateAfterLogin();
                }
            });
        } else {
            navigateAfterLogin();
        }
    }

    private void navigateAfterLogin() {
        // Skipped when the host activity is already gone, since the user load and routing complete
        // asynchronously. Otherwise the success broadcast goes out before the host finishes and
        // the stack is trimmed.
        if (!ActivityUtil.isActivityGone(getHostActivity())) {
            BroadcastUtil.sendBroadcast("action_login_success");
            getHostActivity().finish();
            ActivityStackManager.getInstance().finishActivitiesAbove(PhoneLoginActivity.class);
        }
    }

    /**
     * The bundle becomes the arguments read in onPrepare: appsource, ext_flag and ext_data.
     */
    public static BindPhoneFragment newInstance(Bundle bundle) {
        BindPhoneFragment fragment = new BindPhoneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
