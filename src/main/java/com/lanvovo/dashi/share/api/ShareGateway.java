package com.lanvovo.dashi.share.api;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvovo.dashi.share.info.ShareListener;

/**
 * 平台分享
 */
public interface ShareGateway extends ShareSender,
        PlatformSharer {

    /**
     * 分享本地视频到平台
     *
     * @param activity
     * @param path        路径
     * @param platform    平台
     * @param customEvent 自定义事件
     */
    void shareVideo(@NonNull Activity activity,
                    @NonNull String path,
                    @NonNull Platform platform,
                    @Nullable ShareListener customEvent);

    /**
     * 授权结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    void onActivityResult(int requestCode,
                          int resultCode,
                          @Nullable Intent data);
}
