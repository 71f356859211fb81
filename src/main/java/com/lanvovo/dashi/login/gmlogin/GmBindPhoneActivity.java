/*
 * Links a phone number to an account signed in through another platform. A PlatformLoginModel
 * arrives under "ext_data", and the user picks a country code, requests a verification code and
 * confirms. Confirming passes the phone, the code and the model to
 * LoginClient.loginWithPlatformModel. On success the token is saved and the home screen is routed
 * to when HomeService is found. navigateAfterLogin then broadcasts the login, finishes this
 * activity and closes PhoneLoginActivity. onBindView creates the client and wires the views before
 * onLoadData uses them.
 */
package com.lanvovo.dashi.login.gmlogin;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.lanvovo.dashi.login.LoginClient;
import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.login.LoginAnalytics;
import com.lanvovo.dashi.login.phone_login.PhoneLoginActivity;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.login.model.LoginModel;
import com.lanvovo.dashi.service.platformlogin.PlatformLoginModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.click.SimpleTextWatcher;
import com.talvavan.lingjidashi.base.lib.user.TokenHelper;
import com.talvavan.lingjidashi.base.lib.activity2.ActivityStackManager;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.ChannelUtils;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import oms.mmc.util.OnDebouncedClickListener;
import oms.mmc.util.AppHelper;

@Route(
        path = "/login/gm/bind_phone"
)
public class GmBindPhoneActivity extends BaseLingJiActivity implements LoginClient.LoginCallback {
    /**
     * Passed as the request identifier in each LoginClient call.
     */
    private static final String TAG = GmBindPhoneActivity.class.getName();

    private TopBar topBar;
    private EditText phoneInput;
    private TextView areaButton;
    private EditText codeInput;
    private TextView codeButton;
    private TextView loginConfirmButton;

    /**
     * Fetched on first use in hideKeyboard and cached after that.
     */
    private InputMethodManager inputMethodManager;
    private LoginClient loginClient;

    /**
     * Null when the intent has no "ext_data" extra, and the confirm click then does nothing.
     */
    private PlatformLoginModel platformLoginModel;
    /**
     * May be null, and onLoginSuccess then skips the home route.
     */
    private HomeService homeService;

    private void bindViews(View view) {
        topBar = view.findViewById(R.id.top_bar);
        phoneInput = view.findViewById(R.id.login_phone_number_et);
        areaButton = (AppCompatTextView) view.findViewById(R.id.login_area_choose);
        codeInput = view.findViewById(R.id.login_code_et_layout);
        codeButton = (AppCompatTextView) view.findViewById(R.id.login_code);
        loginConfirmButton = view.findViewById(R.id.login_confirm);

    }

    private void hideKeyboard() {
        // If the system service is still null, the method returns without hiding anything.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (inputMethodManager == null) {
            return;
        }
        // Both fields are hidden because either one may hold focus.
        inputMethodManager.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(codeInput.getWindowToken(), 0);
    }

    private String getPhone() {
        return phoneInput.getText().toString().trim();
    }

    private void setupViews() {
        topBar.setTitleText(getString(R.string.login_account_phone));
        topBar.setTitleGravity(Gravity.CENTER);
        topBar.getBackView().setOnClickListener(v -> onCloseClick(v));
        areaButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                hideKeyboard();
                loginClient.openCountrySelector();
            }
        });


        codeButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                hideKeyboard();
                loginClient.requestVerifyCode(TAG, getPhone());
            }
        });
        loginConfirmButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                hideKeyboard();
                String code = codeInput.getText().toString().trim();
                LoginAnalytics.trackBindPhoneLoginClick(getActivity());
                // Without a platform model the confirm click only hides the keyboard and records
                // the analytics event.
                if (platformLoginModel != null) {
                    loginClient.loginWithPlatformModel(getActivity(), TAG, getPhone(), code, platformLoginModel);
                }
            }
        });
        codeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String strPassword = s.toString();
                // The "unable" background shows only for 1 to 5 characters. For example, "123"
                // gets login_next_unable_bg, while "" or "123456" gets login_next_bg.
                if (!TextUtils.isEmpty(strPassword) &&
                        strPassword.length() < 6) {
                    loginConfirmButton.setBackgroundResource(R.drawable.login_next_unable_bg);
                }else {
                    loginConfirmButton.setBackgroundResource(R.drawable.login_next_bg);
                }
            }
        });
        // The code button is given to the client, and startCountDown runs on it after a successful
        // send.
        loginClient.setCodeView(codeButton);
    }

    @Override
    public void onRequestSuccess(HttpModel model) {
        // 发送成功，开始倒计时
        loginClient.startCountDown();
        ToastUtils2.showToast(getActivity(), R.string.login_send_code_suc);
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        Intent intent = getIntent();
        // The cast yields null when the extra is absent.
        platformLoginModel = (PlatformLoginModel) intent.getSerializableExtra("ext_data");
        // The service is looked up by route path, and the result is null-checked before use.
        homeService = (HomeService) NavigationHelper.getService("/homes/main");
    }

    @Override
    public void onCountryChanged(String name, int position) {
        areaButton.setText(name);
    }

    @Override
    public void onLoginSuccess(HttpModel<LoginModel> model) {
        LoginModel loginModel = model.getData();
        // The token is saved only when the response carries data, but the toast and navigation
        // happen either way.
        if (loginModel != null) {
            TokenHelper.saveToken(loginModel.getToken());
        }
        ToastUtils2.showToast(getActivity(), R.string.login_bind_success_text);

        if (homeService != null) {
            // Both arrival and interruption lead to navigateAfterLogin, so the bind screen closes
            // whether or not the home route completes.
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

    /**
     * 登录完成后跳转
     */
    private void navigateAfterLogin() {
        // The callback can arrive after this activity is destroyed, and then nothing is broadcast
        // or finished.
        if (!AppHelper.isActivityDestroyed(getActivity())) {
            // The broadcast is sent before this activity finishes.
            BroadcastUtils.sendBroadcast("action_login_success");
            getActivity().finish();
            // 关闭手机登录页面
            ActivityStackManager.getInstance().finishActivity(PhoneLoginActivity.class);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_gm_bind_phone_layout;
    }

    @Override
    public void onLoadData() {
        loginClient.setChannel(ChannelUtils.getChannel());
        areaButton.setText(loginClient.getCountryShowName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10002 && data != null) {
            // A missing position extra falls back to index 2 here.
            int position = data.getIntExtra("key_country_position", 2);
            loginClient.selectCountryIndex(position);
        }
    }

    @Override
    public void onBindView(View view) {
        // Created before bindViews and setupViews because the click listeners and setCodeView need
        // it, and onLoadData uses it later.
        loginClient = new LoginClient(this);
        loginClient.setCallback(this);
        bindViews(view);
        setupViews();
    }

    private void onCloseClick(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
