/*
 * Drives the GM login screen, which offers Facebook, Google and phone sign-in plus a line linking
 * to the user agreement and privacy policy. onPrepare looks up the home and platform-login
 * services by route; either may be null, so each use is guarded. Facebook and Google taps go
 * through a LoginClient that has this fragment as its callback. On success the token is stored,
 * the app routes to the home tab, and the host activity finishes after broadcasting
 * action_login_success. Activity results are passed on to the platform-login service.
 */
package com.lanvovo.dashi.login.gmlogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.lanvovo.dashi.login.LoginAnalytics;
import com.lanvovo.dashi.login.LoginClient;
import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.login.model.LoginModel;
import com.lanvovo.dashi.service.platformlogin.PlatformLoginService;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiStackFragment;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.navigator.ActivityNavigator;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.SpanTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import oms.mmc.util.AppHelper;
import oms.mmc.util.OnDebouncedClickListener;

public class GmLoginFragment extends BaseLingJiStackFragment implements LoginClient.LoginCallback {

    private static final String TAG = GmLoginFragment.class.getName();


    private FrameLayout facebookButton;
    private FrameLayout googleButton;
    private FrameLayout phoneButton;

    private Group otherWayGroup;
    private TextView otherWayText;
    private TextView agreementText;

    private HomeService homeService;
    private PlatformLoginService platformLoginService;
    /**
     * Created in onBindView with this fragment as both owner and callback, before setListeners
     * runs, so the click handlers can use it.
     */
    private LoginClient loginClient;

    public static GmLoginFragment newInstance(Bundle arguments) {
        GmLoginFragment fragment = new GmLoginFragment();
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    @Override
    public void onPrepare() {
        homeService = (HomeService) NavigationHelper.navigate("/homes/main");
        platformLoginService = (PlatformLoginService) NavigationHelper.navigate("/platformlogins/main");
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_gm_login_layout;
    }

    @Override
    public void onBindView(View view) {
        loginClient = new LoginClient(this);
        loginClient.setCallback(this);
        bindViews(view);
        setListeners();
    }

    private void bindViews(View view) {
        facebookButton = view.findViewById(R.id.login_gm_facebook);
        googleButton = view.findViewById(R.id.login_gm_google);

        phoneButton = view.findViewById(R.id.login_gm_phone);
        otherWayGroup = view.findViewById(R.id.login_other_way_group);
        otherWayText = view.findViewById(R.id.login_other_way);

        agreementText = view.findViewById(R.id.login_agree_2);
    }


    @Override
    public void onLoginSuccess(HttpModel<LoginModel> model) {
        // The token is saved only when the response carries data. The success toast and home
        // navigation happen either way.
        LoginModel data = model.getData();
        if (data != null) {
            LoginStore.setToken(data.getToken());
        }
        ToastUtils2.showToast(getHostActivity(), R.string.login_success_text);
        if (homeService != null) {
            // The host finishes only once routing to the recommend home tab has arrived or been
            // interrupted. Without a home service, it finishes at once.
            homeService.routerHome(HomeTypeEnum.RECOMMEND, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    finishLogin();
                }

                @Override
                public void onInterrupt(Postcard postcard) {
                    super.onInterrupt(postcard);
                    finishLogin();
                }
            });
        } else {
            finishLogin();
        }
    }


    /**
     * Required by LoginCallback; this screen takes no action on request or country callbacks.
     */
    @Override
    public void onRequestSuccess(HttpModel model) {

    }

    @Override
    public void onCountryChanged(String code, int numberId) {

    }

    private void finishLogin() {
        // Skips the broadcast and finish when the host activity is already gone, which avoids
        // acting on a finished activity.
        if (!AppHelper.isActivityGone(getHostActivity())) {
            BroadcastUtils.sendBroadcast("action_login_success");
            getHostActivity().finish();

        }
    }

    @Override
    public boolean onBackPressed() {
        // Clears the pending login state and returns true, reporting the back press as handled
        // instead of passing it to the base class.
        ActivityNavigator.getInstance().clearLoginState();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every activity result on to the platform-login service whenever that service was
        // found in onPrepare.
        if (platformLoginService != null) {
            platformLoginService.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void setListeners() {
        facebookButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                LoginAnalytics.trackFacebookLoginClick(getContext());
                if (loginClient != null) {
                    // Requests platform access for "facebook", passing this class's TAG and the
                    // looked-up service, which may be null. The Google handler below does the same
                    // with "google".
                    loginClient.fetchPlatformAccess(getContext(), TAG, "facebook", platformLoginService);
                }
            }
        });

        googleButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                LoginAnalytics.trackGoogleLoginClick(getContext());
                if (loginClient != null) {
                    loginClient.fetchPlatformAccess(getContext(), TAG, "google", platformLoginService);
                }
            }
        });

        phoneButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                LoginAnalytics.trackPhoneLoginClick(getContext());
                // Opens the route declared by GmPhoneLoginActivity; this screen does not finish,
                // so it stays beneath the phone login screen.
                NavigationHelper.navigate("/login/gm/phone/login");
            }
        });

        otherWayText.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                LoginAnalytics.trackOtherLoginClick(getContext());
                // Reveals the hidden group of other sign-in options and hides the link itself, a
                // one-way switch for the life of this view.
                otherWayGroup.setVisibility(View.VISIBLE);
                otherWayText.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onLoadData() {
        // Builds the agreement line as clickable agreement text, then a plain joining word, then
        // clickable privacy text. Each span opens its URL from AppConfig through the home service.
        SpanTextBuilder builder = new SpanTextBuilder();
        builder.appendClickable(getContext().getString(R.string.login_agree_proto), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (homeService != null) {
                    homeService.routerUrl(AppConfig.getInstance().getUserAgreementUrl());
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in the login code colour with no underline, replacing
                // ClickableSpan's default link styling.
                ds.setColor(getContext().getResources().getColor(R.color.login_code_text_color));
                ds.setUnderlineText(false);
            }
        });


        builder.append(getContext().getString(R.string.login_agree_and));
        builder.appendClickable(getContext().getString(R.string.login_agree_privacy), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (homeService != null) {
                    homeService.routerUrl(AppConfig.getInstance().getPrivacyUrl());
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getContext().getResources().getColor(R.color.login_code_text_color));
                ds.setUnderlineText(false);
            }
        });

        agreementText.setText(builder);
        // LinkMovementMethod is needed for taps on the ClickableSpans to reach their onClick
        // handlers.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
