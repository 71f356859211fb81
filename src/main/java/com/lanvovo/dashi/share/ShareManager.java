package com.lanvovo.dashi.share;

import android.app.Activity;

import com.lanvovo.dashi.share.api.Platform;

/**
 * Sign-in through WeChat or QQ: authorize fetches the platform profile (as ThirdPartyUserInfo),
 * resetAuthorization withdraws an earlier authorization so the next sign-in asks again.
 */
public class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();
    private final ShareAuthHandler handler = new ShareAuthHandler();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public void authorize(Activity activity, Platform platform, ShareListeners.ShareCallback callback) {
        handler.fetchUserInfo(activity, platform, callback);
    }

    public void resetAuthorization(Activity activity, Platform platform, ShareListeners.ResultCallback callback) {
        handler.deleteAuth(activity, platform, callback);
    }
}
