// Stands in for the overseas sign-in module (Facebook / Google sign-in through their SDKs, which are not here): the
// provider of "/platformlogins/main". No platform account can be had on this host, so every sign-in answers "no
// access" (a null model, which the login client reads as a failed platform access); events go nowhere.
package com.lanvovo.dashi.platformlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.service.platformlogin.PlatformLoginCallback;
import com.lanvovo.dashi.service.platformlogin.PlatformLoginService;

import java.util.HashMap;

@Route(path = "/platformlogins/main", name = "海外第三方登录服务")
public class PlatformLoginServiceImpl implements PlatformLoginService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void analyticsData(String event_id, HashMap<String, String> map) {
    }

    @Override
    public void getPlatformAccess(FragmentActivity act, String authPlatform, PlatformLoginCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(null));
        }
    }
}
