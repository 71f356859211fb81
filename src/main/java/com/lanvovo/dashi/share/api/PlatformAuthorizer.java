package com.lanvovo.dashi.share.api;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.share.info.ShareCallback;

/**
 * 授权
 * <p>
 *  1、检查应用是否安装
 *  2、授权第三方登录
 *  3、获取用户信息
 * </p>
 */
public interface PlatformAuthorizer {

    /**
     * 检查应用是否安装
     *
     * @param activity
     * @param platform 平台
     * @return
     */
    boolean isInstalled(@NonNull Activity activity, @NonNull Platform platform);

    /**
     * 授权
     *
     * @param activity
     * @param platform 平台
     * @param callback 回调
     */
    void authorize(@NonNull Activity activity,
                   @NonNull Platform platform,
                   @NonNull ShareCallback callback);

    /**
     * 获取用户资料
     *
     * @param activity
     * @param platform 平台
     * @param callback 回调
     */
    void fetchUserInfo(@NonNull Activity activity,
                       @NonNull Platform platform,
                       @NonNull ShareCallback callback);
}
