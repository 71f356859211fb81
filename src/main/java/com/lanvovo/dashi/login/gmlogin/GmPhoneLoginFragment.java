/*
 * Runs a phone-number login screen backed by an SMS code. It creates a LoginClient and receives
 * its results through the LoginClient.LoginCallback methods. The user picks a country, types a
 * number and requests a code; once onRequestSuccess fires, the layout swaps the get-code group for
 * the confirm group. A full-length code, sent either by the completion listener or by the confirm
 * button, goes to sendSmsCode. onLoginSuccess then stores the token, routes home when a home
 * service was found in onPrepare, and closes the login activities. The callbacks use the view
 * fields without null checks, so initViews must have run first.
 */
package com.lanvovo.dashi.login.gmlogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.lanvovo.dashi.login.LoginAnalytics;
import com.lanvovo.dashi.login.LoginClient;
import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.login.gmlogin.view.VerCodeInputView;
import com.lanvovo.dashi.login.phone_login.PhoneLoginActivity;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.login.model.LoginModel;
import com.talvavan.lingjidashi.base.lib.account.TokenStore;
import com.talvavan.lingjidashi.base.lib.click.EditProfileEvent;
import com.talvavan.lingjidashi.base.lib.activity2.ActivityStackManager;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiStackFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.LocaleUtil;
import com.talvavan.lingjidashi.base.lib.utils.ActionEventUtil;

import oms.mmc.util.OnDebouncedClickListener;
import oms.mmc.util.AppHelper;

public class GmPhoneLoginFragment extends BaseLingJiStackFragment implements LoginClient.LoginCallback {
    /**
     * View references are null until initViews fills them from the inflated layout.
     */
    private TextView getCodeConfirmButton, getCodeButton, areaChooseText, confirmButton, phoneTipsText;
    private EditText phoneNumberInput;
    private VerCodeInputView codeInput;
    private ImageView closeImage;
    private Group getCodeGroup, confirmGroup;
    private ProgressBar loadingBar;

    /**
     * Created in onBindView, and every listener and code request goes through it.
     */
    private LoginClient loginClient;

    /**
     * Looked up lazily by hideKeyboard and cached after the first successful lookup.
     */
    private InputMethodManager inputMethodManager;
    private HomeService homeService;
    /**
     * The GmBindPhoneActivity class name, which is passed with every code request and every code
     * verification.
     */
    private static final String bindPhoneActivityName = GmBindPhoneActivity.class.getName();

    private void initListeners() {
        closeImage.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                finishActivity();
            }
        });

        areaChooseText.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                hideKeyboard();
                LoginAnalytics.trackPhoneCountryClick(getContext());
                loginClient.openCountrySelector();
            }
        });

        phoneNumberInput.addTextChangedListener(new EditProfileEvent() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the button's drawable changes here, and the raw untrimmed text is checked
                // on each keystroke.
                if (loginClient.checkPhoneWithRule(s.toString(), false)) {
                    getCodeConfirmButton.setBackgroundResource(R.drawable.login_next_bg);
                } else {
                    getCodeConfirmButton.setBackgroundResource(R.drawable.login_next_unable_bg);
                }
            }
        });

        getCodeConfirmButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                hideKeyboard();
                LoginAnalytics.trackPhoneGetCodeClick(getContext());
                loginClient.requestVerifyCode(bindPhoneActivityName, getPhoneNumber());
            }
        });

        // Resend issues the same request as the first get-code button, so a success again reaches
        // onRequestSuccess and restarts the countdown.
        getCodeButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                hideKeyboard();
                LoginAnalytics.trackPhoneResendClick(getContext());
                loginClient.requestVerifyCode(bindPhoneActivityName, getPhoneNumber());
            }
        });

        codeInput.getEditText().addTextChangedListener(new EditProfileEvent() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The confirm button is enabled only when the typed length reaches getInputNumber.
                // With a value of 6, five digits leave it unclickable and six enable it.
                if (s.toString().length() < codeInput.getInputNumber()) {
                    confirmButton.setBackgroundResource(R.drawable.login_next_unable_bg);
                    confirmButton.setClickable(false);
                } else {
                    confirmButton.setBackgroundResource(R.drawable.login_next_bg);
                    confirmButton.setClickable(true);
                }
            }
        });

        // Completing the code starts login at once, without waiting for the confirm button.
        codeInput.setOnCompleteListener(code -> loginWithCode(code));

        confirmButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View view) {
                hideKeyboard();
                // The loading bar is shown before the request and is also handed to sendSmsCode.
                // onLoginSuccess hides it again.
                loadingBar.setVisibility(View.VISIBLE);
                loginClient.sendSmsCode(getContext(), bindPhoneActivityName, loadingBar, getPhoneNumber(), codeInput.getCode());
            }
        });
        getCodeButton.setTag("tag_gm_get_code");
        // The tagged resend button is registered with the client before any countdown is started
        // in onRequestSuccess.
        loginClient.setCodeView(getCodeButton);
    }

    /**
     * If the host activity is null, the manager stays unset and the method returns without hiding
     * anything, so the lookup is retried on the next call. Both inputs are cleared because focus
     * may be in either one.
     */
    public void hideKeyboard() {
        if (inputMethodManager == null) {
            Activity activity = getHostActivity();
            if (activity != null) {
                inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            }
        }
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(phoneNumberInput.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(codeInput.getEditText().getWindowToken(), 0);
    }

    private void initViews(View view) {
        closeImage = view.findViewById(R.id.login_phone_number_close);
        getCodeGroup = view.findViewById(R.id.login_get_code_group);
        areaChooseText = view.findViewById(R.id.login_area_choose);
        phoneNumberInput = view.findViewById(R.id.login_phone_number_et);
        getCodeConfirmButton = view.findViewById(R.id.login_get_code_confirm);
        confirmGroup = view.findViewById(R.id.login_confirm_group);
        phoneTipsText = view.findViewById(R.id.login_phone_tips);
        getCodeButton = view.findViewById(R.id.login_get_code);
        codeInput = view.findViewById(R.id.login_code_et);
        confirmButton = view.findViewById(R.id.login_confirm);
        loadingBar = view.findViewById(R.id.login_loading);
    }

    private String getPhoneNumber() {
        // Trimmed, so surrounding spaces never reach the code request, the verification or the
        // tips text.
        return phoneNumberInput.getText().toString().trim();
    }

    private void loginWithCode(String code) {
        hideKeyboard();
        loadingBar.setVisibility(View.VISIBLE);
        loginClient.sendSmsCode(getContext(), bindPhoneActivityName,  loadingBar, getPhoneNumber(), code);
    }

    private void navigateAfterLogin() {
        // Routing can finish after the host is gone, so nothing is sent or finished for a
        // destroyed activity. Otherwise it broadcasts the success action, finishes the host and
        // removes any PhoneLoginActivity from the stack.
        if (!AppHelper.isActivityDestroyed(getHostActivity())) {
            ActionEventUtil.sendAction("action_login_success");
            getHostActivity().finish();
            ActivityStackManager.getInstance().finishActivity(PhoneLoginActivity.class);
        }
    }

    /**
     * Standard fragment factory that attaches the caller's bundle as arguments.
     */
    public static GmPhoneLoginFragment newInstance(Bundle args) {
        GmPhoneLoginFragment fragment = new GmPhoneLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRequestSuccess(HttpModel httpModel) {
        // Runs once a code has been sent. It starts the resend countdown, shows the trimmed number
        // in the tips text and switches to the code-entry group.
        loginClient.startCountDown();
        ToastUtil.show(getHostActivity(), R.string.login_send_code_suc);
        phoneTipsText.setText(getString(R.string.login_code_send_phone, getPhoneNumber()));
        getCodeGroup.setVisibility(View.GONE);
        confirmGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // Can leave homeService null, and onLoginSuccess then closes the screens without routing.
        homeService = (HomeService) com.talvavan.lingjidashi.base.lib.router.ServiceRouter.getService("/homes/main");
    }

    @Override
    public void onCountryChanged(String id, int index) {
        // The selected country id becomes the area label text.
        areaChooseText.setText(id);
    }

    @Override
    public void onLoginSuccess(HttpModel<LoginModel> model) {
        loadingBar.setVisibility(View.GONE);
        // With a null model, the spinner is hidden but nothing else happens, so the user stays on
        // this screen.
        if (model == null) {
            return;
        }
        LoginModel loginModel = model.getData();
        // The token is saved only when data is present, but the toast and navigation below still
        // run when it is absent.
        if (loginModel != null) {
            TokenStore.saveToken(loginModel.getToken());
        }
        ToastUtil.show(getHostActivity(), R.string.login_success_text);
        // 跳转到首页
        if (homeService != null) {
            // Both arrival and interruption call navigateAfterLogin, so the login screens close
            // whether or not the home route completed.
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

    @Override
    public int getLayoutId() {
        return R.layout.login_gm_phone_login_layout;
    }

    @Override
    public void onBindView(View view) {
        // The client and its callback must exist before initListeners, which uses loginClient
        // directly through setCodeView.
        loginClient = new LoginClient(this);
        loginClient.setCallback(this);
        initViews(view);
        initListeners();
    }

    @Override
    public void onLoadData() {
        // The default country comes from the device locale, and the label shows the client's
        // display name for it.
        loginClient.selectCountryByName(LocaleUtil.getCountryName());
        areaChooseText.setText(loginClient.getCountryShowName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 10002: result of the country selector
        if (resultCode == 10002) {
            if (data != null) {
                // Only resultCode is checked, and requestCode is ignored. A result without the
                // position extra selects index 2.
                int index = data.getIntExtra("key_country_position", 2);
                loginClient.selectCountryIndex(index);
            }
        }
    }
}
