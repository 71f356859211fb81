/*
 * Holds no screen of its own. It hands the login decision to ServiceRouter, which calls back
 * through the LoginView methods. onLogin and onLoginFailed open the GM or phone login route and
 * close the host. onLoginSuccess stores the token, loads dispatcher data, routes to the live or
 * recommend home, and then tears down the login activities. The homeService reference is fetched
 * in onPrepare and shared by these steps. When it is null, each step skips straight to the next,
 * so the flow still finishes.
 */
package com.lanvovo.dashi.login.main;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.service.UploadCallback;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.login.LoginView;
import com.lanvovo.dashi.service.router.ServiceRouter;
import com.talvavan.lingjidashi.base.lib.activity2.ActivityStack;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import oms.mmc.util.AppHelper;

/**
 * 功能描述: 通过路由跳转到对应的登录界面
 *
 */
public class LoginHolderFragment extends BaseLingJiFragment implements LoginView {

    private HomeService homeService;
    /**
     * Read from the "ext_flag" argument, defaulting to false when the key or the bundle is absent.
     */
    private boolean extFlag;


    public static LoginHolderFragment newInstance(Bundle bundle) {
        LoginHolderFragment fragment = new LoginHolderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        Bundle bundle = getArguments();
        if (bundle != null) {
            extFlag = bundle.getBoolean("ext_flag", false);
        }
        // The router may return null here, so every later use checks homeService before calling
        // it.
        homeService = (HomeService) NavigationHelper.navigate("/homes/main");
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onLoadData() {

    }


    @Override
    public boolean onBackPressed() {
        // A visitor only closes this host activity. Otherwise every activity in the stack is
        // finished. Returning true consumes the back press in both cases.
        if (LoginStore.getVisitorMode()){
            finishHostActivity();
        }else {
            ActivityStack.getInstance().finishAllActivities();
        }
        return true;
    }

    @Override
    public void onLoginSuccess(String token) {
        LoginStore.setToken(token);
        ToastUtils2.showToast(getHostActivity(), R.string.login_success_text);
        loadDispatcherData();
    }

    @Override
    public void onBindView(View view) {
        // Registers this fragment as the LoginView, so the router decides which of onLogin,
        // onLoginFailed, onLoginSuccess or dismiss runs.
        ServiceRouter.bindLoginView(getArguments(), getLifecycleOwner(), this);
    }

    @Override
    public void onLogin(Bundle extras) {
        showLoginPage(extras);
    }

    @Override
    public void onLoginFailed(Bundle extras) {
        showLoginPage(extras);
    }

    @Override
    public void dismiss() {
        finishHostActivity();
    }

    private void loadDispatcherData() {
        if (homeService != null) {
            // Both outcomes continue to routeToHome, so a failed dispatcher load never blocks
            // reaching home. Only a success also posts the CLOSE_GIFT_DIALOG event on RxBus.
            homeService.getDispatcherData(getHostActivity(), "", new UploadCallback() {
                @Override
                public void onSuccess() {
                    RxBus.getDefault().post("CLOSE_GIFT_DIALOG", "");
                    routeToHome();
                }

                @Override
                public void onFail() {
                    routeToHome();
                }
            });
        } else {
            routeToHome();
        }
    }

    private void routeToHome() {
        if (homeService != null) {
            // Picks the LIVE home when the config says live home, and RECOMMEND otherwise. An
            // interrupted navigation still runs finishLoginFlow, so the login screens never stay
            // open waiting.
            homeService.routerHome(ConfigHolder.getInstance().isLiveHome() ? HomeTypeEnum.LIVE : HomeTypeEnum.RECOMMEND, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    finishLoginFlow();
                }

                @Override
                public void onInterrupt(Postcard postcard) {
                    super.onInterrupt(postcard);
                    finishLoginFlow();
                }
            });
        } else {
            finishLoginFlow();
        }
    }

    private void finishLoginFlow() {
        // Navigation callbacks can arrive after the host is gone, so the teardown runs only while
        // it is alive. The order is fixed: broadcast login success, finish the host, then finish
        // whatever sits above LoginHolderActivity in the stack.
        if (!AppHelper.isActivityGone(getHostActivity())) {
            BroadcastUtils.sendBroadcast3("action_login_success");
            getHostActivity().finish();
            ActivityStack.getInstance().finishActivitiesAbove(LoginHolderActivity.class);
        }

    }

    @Override
    public void showLoginPage(Bundle extras) {
        String path;
        // The GM flag chooses the route. For example, isGmLogin() true gives "/login/gm/login",
        // and false gives "/login/login/phone".
        if (ConfigHolder.getInstance().isGmLogin()) {
            path = "/login/gm/login";
        } else {
            path = "/login/login/phone";
        }

        // The host is finished on both arrival and interrupt, so this holder never stays behind
        // the chosen login page.
        NavigationHelper.navigateWithCallback(path, extras, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                finishHostActivity();
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                super.onInterrupt(postcard);
                finishHostActivity();
            }
        });
    }

    /**
     * 宿主 Activity 仍存活时将其关闭
     */
    private void finishHostActivity() {
        if (!AppHelper.isActivityGone(getHostActivity())) {
            getHostActivity().finish();
        }
    }
}
