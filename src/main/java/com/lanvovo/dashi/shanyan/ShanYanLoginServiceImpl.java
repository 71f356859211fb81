/*
 * LoginService implementation that ARouter registers at the "/shanyan/logins/main" path, so
 * callers obtain it by route and not by constructor. shanyanInit applies the debug flag to the
 * one-key login SDK singleton and initializes it with the app id from ConfigHolder. goPreLogin
 * records a one-key login analytics event tagged with the current visitor mode. It then hands the
 * Bundle to a new OtherLoginClient bound to the given lifecycle owner and login view.
 */
package com.lanvovo.dashi.shanyan;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.LoginView;
import com.lanvovo.dashi.shanyan.prelogin.OtherLoginClient;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;

import java.util.HashMap;

/**
 * 闪验登录实现.
 */
@Route(path = "/shanyan/logins/main", name = "闪验登录服务")
public class ShanYanLoginServiceImpl implements LoginService {

    @Override
    public void shanyanInit(Context context, boolean debug) {
        // The debug flag is set on the shared SDK instance before init is called.
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setDebug(debug);
        // 调用闪验 SDK，传入应用 id，结果在回调中返回
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().init(context, ConfigHolder.getInstance().getAppId(), new com.chuanglan.shanyan_sdk.listener.InitListener() {
            @Override
            public void getInitStatus(int code, String result) {
                String text = "code-->"+code+"  result-->"+result;
            }
        });
    }

    @Override
    public void goPreLogin(Bundle bundle, LifecycleOwner lifecycleOwner, LoginView loginView) {
        HashMap<String, String> eventParams = new HashMap<>();
        // Visitor mode is sent as the literal string "true" or "false".
        eventParams.put("visitor_mode", LoginStore.getVisitorMode() ? "true" : "false");
        StatisticsHelper.trackEvent("login_onekey_uv", "登录_一键登录_uv", eventParams);
        // Each call builds a fresh client, so no login state carries over between calls.
        OtherLoginClient client = new OtherLoginClient(lifecycleOwner, loginView);
        client.startLogin(bundle);
    }

}
