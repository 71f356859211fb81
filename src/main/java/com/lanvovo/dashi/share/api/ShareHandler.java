package com.lanvovo.dashi.share.api;

import android.app.Activity;

import com.lanvovo.dashi.share.info.ShareCallback;

/**
 * Sign-in through a platform: whether the user has authorized it, the platform profile, and
 * withdrawing the authorization.
 */
public interface ShareHandler {
    boolean isAuthorized(Activity activity, Platform platform);

    void fetchUserInfo(Activity activity, Platform platform, ShareCallback callback);

    void deleteAuth(Activity activity, Platform platform, ShareCallback callback);
}
