/*
 * Bridges the app's platform-neutral authorization interface to the Umeng social SDK. Each app
 * Platform is first translated to an SDK media value by a shared PlatformMediaMapper, and then the
 * SDK is asked for that platform's info. The SDK listener's events are relayed to the caller's
 * ShareCallback with the original Platform, not the SDK value. A successful result is passed both
 * as the raw map and as a ThirdPartyUserInfo built by a shared UserInfoConverter. Both authorize
 * and fetchUserInfo make the same SDK request, so they behave identically.
 */
package com.lanvovo.dashi.share;

import android.app.Activity;

import com.lanvovo.dashi.share.api.Platform;
import com.lanvovo.dashi.share.api.PlatformAuthorizer;
import com.lanvovo.dashi.share.info.ShareCallback;
import com.lanvovo.dashi.share.userinfo.PlatformMediaMapper;
import com.lanvovo.dashi.share.userinfo.UserInfoConverter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UmengAuthProvider implements PlatformAuthorizer {
    /**
     * Created once per provider and reused by every call to translate Platform values for the SDK.
     */
    private final PlatformMediaMapper platformMapper;
    private final UserInfoConverter userInfoConverter;

    public UmengAuthProvider() {
        platformMapper = new PlatformMediaMapper();
        userInfoConverter = new UserInfoConverter();
    }

    @Override
    public boolean isInstalled(Activity activity, Platform platform) {
        // The installation check is delegated to the SDK, using the mapped media value for the
        // given platform.
        return UMShareAPI.get(activity).isInstall(activity, platformMapper.map(platform));
    }

    @Override
    public void authorize(Activity activity, final Platform platform, final ShareCallback callback) {
        // Authorization goes through getPlatformInfo, so a successful login also yields the user's
        // profile map. The callback is optional, and every event is dropped when it is null.
        UMShareAPI.get(activity).getPlatformInfo(activity, platformMapper.map(platform), new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (null != callback) callback.onStart(platform);
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The converter returns null for a null map, so onComplete may receive null user
                // info alongside that null raw map.
                if (null != callback)
                    callback.onComplete(platform, userInfoConverter.convert(map), map);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (null != callback) callback.onError(platform, throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (null != callback) callback.onCancel(platform);
            }
        });
    }

    @Override
    public void fetchUserInfo(Activity activity, final Platform platform, final ShareCallback callback) {
        // Issues exactly the same SDK request and event relaying as authorize, so the two methods
        // cannot be told apart by their results.
        UMShareAPI.get(activity).getPlatformInfo(activity, platformMapper.map(platform), new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (null != callback) callback.onStart(platform);
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (null != callback)
                    callback.onComplete(platform, userInfoConverter.convert(map), map);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (null != callback) callback.onError(platform, throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (null != callback) callback.onCancel(platform);
            }
        });
    }
}
