/*
 * Declares a routable provider, through ARouter's IProvider, that requests access from a named
 * login platform and reports back through a callback. It also takes activity results and analytics
 * events.
 */
package com.lanvovo.dashi.service.platformlogin;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashMap;

public interface PlatformLoginService extends IProvider {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void analyticsData(String event_id, HashMap<String, String> map);

    void getPlatformAccess(FragmentActivity act, String authPlatform, PlatformLoginCallback callback);
}
