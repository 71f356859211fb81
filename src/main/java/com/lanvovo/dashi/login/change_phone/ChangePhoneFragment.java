/*
 * Collects a new phone number and an SMS code, and passes them to LoginClient, which answers
 * through the LoginCallback methods. onPrepare reads the current number from the "ext_data"
 * argument, and onBindView looks up the views. onLoadData then creates the client and subscribes
 * the click and text streams, each bound to a lifecycle. onLoadData needs the view fields, so
 * onBindView must run first. A sent code starts the countdown in onRequestSuccess, and a confirmed
 * change returns the typed number to the caller under "ext_data" with RESULT_OK.
 */
package com.lanvovo.dashi.login.change_phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lanvovo.dashi.login.LoginClient;
import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.service.login.model.LoginModel;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.KeyboardUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.functions.Consumer;

public class ChangePhoneFragment extends BaseLingJiFragment implements LoginClient.LoginCallback {
    private static final String TAG = ChangePhoneFragment.class.getName();

    // 区号
    private TextView areaText;
    // 手机号码
    private EditText phoneInput;
    // 手机号码删除按钮
    private ImageView clearPhoneButton;
    // 验证码
    private EditText codeInput;
    // 获取验证码
    private TextView getCodeButton;
    // 确认修改
    private TextView confirmButton;

    // 提示
    private TextView tipText;

    /**
     * Created in onLoadData. Callbacks reach this fragment only after setCallback(this).
     */
    private LoginClient loginClient;

    /**
     * Stays null when there are no arguments or the key is missing. It is used only as the
     * highlighted part of the tip text.
     */
    private String extData;

    public static ChangePhoneFragment newInstance(Bundle bundle) {
        ChangePhoneFragment fragment = new ChangePhoneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 隐藏软键盘
     */
    private void clearInputs() {
        // Both fields are hidden because either one may hold focus.
        KeyboardUtils.hideKeyboard(phoneInput);
        KeyboardUtils.hideKeyboard(codeInput);
    }

    private String getPhone() {
        // Trimmed, so " 138 " is sent as "138". Code requests, the verify call and the returned
        // result all use this value.
        return phoneInput.getText().toString().trim();
    }

    @Override
    public void onRequestSuccess(HttpModel model) {
        // 发送成功，开始倒计时
        loginClient.startCountDown();
        ToastUtils2.showToast(getHostActivity(), R.string.login_send_code_suc);
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The same "ext_data" key is used for the result in onLoginSuccess.
            extData = bundle.getString("ext_data");
        }
    }

    @Override
    public void onCountryChanged(String name, int position) {
        areaText.setText(name);
    }

    @Override
    public void onLoginSuccess(HttpModel<LoginModel> model) {
        Intent intent = new Intent();
        // Reads the phone field again at success time, so the caller gets whatever the field holds
        // at that moment.
        intent.putExtra("ext_data", getPhone());
        getHostActivity().setResult(Activity.RESULT_OK, intent);
        getHostActivity().finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_change_phone_layout;
    }

    @Override
    public void onLoadData() {
        // The client is bound to the fragment's lifecycle owner, and every callback below depends
        // on it being set here.
        loginClient = new LoginClient(getLifecycleOwner());
        loginClient.setCallback(this);

        SpanTextBuilder builder = new SpanTextBuilder();
        builder.append(getString(R.string.login_account_change_phone_tip));
        int color = getResources().getColor(R.color.base_txt_color_normal);
        // A null or empty extData becomes "", so only the plain tip text shows, with an empty span
        // after it.
        builder.appendWithSpan(TextUtils.isEmpty(extData) ? "" : extData, new ForegroundColorSpan(color));
        tipText.setText(builder);

        areaText.setText(loginClient.getCountryShowName());

        // Hands the get-code button to the client before any click can reach requestLoginCode.
        loginClient.setCodeView(getCodeButton);

        // 监听选择区号
        RxClickUtils.clicks(areaText, getHostActivity())
                .as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        // The keyboard is hidden first so it doesn't cover the selector.
                        clearInputs();
                        loginClient.openCountrySelector();
                    }
                });

        // 监听手机号码输入框
        RxClickUtils.textChanges(phoneInput)
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        // Any text, even one character such as "1", shows the clear button, and an
                        // empty field hides it.
                        if (charSequence.toString().length() > 0) {
                            clearPhoneButton.setVisibility(View.VISIBLE);
                        } else {
                            clearPhoneButton.setVisibility(View.GONE);
                        }
                    }
                });
        // 监听手机号码清除按钮
        RxClickUtils.clicks(clearPhoneButton, getHostActivity())
                .as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        phoneInput.setText("");
                    }
                });
        // 发送验证码
        RxClickUtils.clicks(getCodeButton, getHostActivity())
                .as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        // TAG goes with each request as its identifier. An empty phone is passed
                        // through as it is.
                        loginClient.requestLoginCode(TAG, getPhone());
                    }
                });

        // 确认修改
        RxClickUtils.clicks(confirmButton, getHostActivity())
                .as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        StatisticsHelper.onEvent("set_account_phone_modify", "设置_账号设置_绑定手机_确定修改");
                        // 新的手机验证码
                        String code = codeInput.getText().toString().trim();
                        // The keyboard is hidden only when verifyPhoneLoginWithCode returns true.
                        // On false the inputs keep focus so the user can correct them.
                        if (loginClient.verifyPhoneLoginWithCode(TAG, getPhone(), code)) {
                            // 隐藏软键盘
                            clearInputs();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only result code 10002 with data selects a country, whatever the request code. A missing
        // position extra falls back to index 0.
        if (resultCode == 10002 && data != null) {
            int position = data.getIntExtra("key_country_position", 0);
            loginClient.selectCountryIndex(position);
        }
    }

    @Override
    public void onBindView(View view) {
        // Every view field used by onLoadData and the callbacks is assigned here.
        tipText = view.findViewById(R.id.change_phone_tip);
        areaText = view.findViewById(R.id.login_area);
        phoneInput = view.findViewById(R.id.login_phone);
        clearPhoneButton = view.findViewById(R.id.login_phone_clear);
        codeInput = view.findViewById(R.id.login_code);
        getCodeButton = view.findViewById(R.id.login_code_get);
        confirmButton = view.findViewById(R.id.confirm);
    }
}
