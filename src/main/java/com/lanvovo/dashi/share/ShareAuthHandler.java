/*
 * Connects the app's Platform-based ShareHandler calls to UMShareAPI. Each method first maps the
 * Platform to a SHARE_MEDIA through PlatformMediaConverter, so an unsupported Platform throws
 * MapperFailException before the SDK is reached. The two asynchronous methods wrap the caller's
 * ShareCallback in a UMAuthListener. That listener relays start, completion, error and cancel,
 * always reporting the caller's own Platform instead of the SDK media value. Both converters are
 * per-instance fields reused by every call.
 */
package com.lanvovo.dashi.share;

import android.app.Activity;

import com.lanvovo.dashi.share.api.Platform;
import com.lanvovo.dashi.share.api.ShareHandler;
import com.lanvovo.dashi.share.info.ShareCallback;
import com.lanvovo.dashi.share.converter.PlatformMediaConverter;
import com.lanvovo.dashi.share.userinfo.UserInfoConverter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * <p>类的介绍: 第三方分享
 */
public class ShareAuthHandler implements ShareHandler {

    private final PlatformMediaConverter platformMapper = new PlatformMediaConverter();
    private final UserInfoConverter userInfoMapper = new UserInfoConverter();

    @Override
    public boolean isAuthorized(Activity activity, Platform platform) {
        // The result comes straight from the SDK for the mapped media, and the platform mapping
        // may throw first.
        return UMShareAPI.get(activity).isAuthorize(activity, platformMapper.convert(platform));
    }

    @Override
    public void fetchUserInfo(Activity activity, Platform platform, ShareCallback callback) {

        // The callback may be null: each relay method checks it, so the request still runs and its
        // events are simply dropped.
        UMShareAPI.get(activity).getPlatformInfo(activity, platformMapper.convert(platform), new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (callback != null) {
                    callback.onStart(platform);
                }
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    // Both the converted user info and the SDK's raw key/value map are passed on,
                    // so the caller gets the mapped object and the original data.
                    callback.onComplete(platform, userInfoMapper.convert(map), map);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    callback.onError(platform, throwable);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    callback.onCancel(platform);
                }
            }
        });
    }

    @Override
    public void deleteAuth(Activity activity, Platform platform, ShareCallback callback) {
        // This reuses the same relay as fetchUserInfo, including converting the completion map
        // through userInfoMapper.
        UMShareAPI.get(activity).deleteOauth(activity, platformMapper.convert(platform), new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (callback != null) {
                    callback.onStart(platform);
                }
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    callback.onComplete(platform, userInfoMapper.convert(map), map);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    callback.onError(platform, throwable);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    callback.onCancel(platform);
                }
            }
        });
    }
}
