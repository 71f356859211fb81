package com.lanvovo.dashi.share.api;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import com.lanvovo.dashi.share.info.ShareListener;

/**
 * 发送 接口定义
 */
public interface ShareSender {

    /**
     * 分享文本
     *
     * @param activity
     * @param platform       平台
     * @param customEvent    自定义事件
     * @param activityResult
     * @param texts          可分享多个文本
     */
    void shareTexts(@NonNull Activity activity,
                    @NonNull Platform platform,
                    @Nullable ShareListener customEvent,
                    String activityResult,
                    @NonNull String... texts);

    /**
     * 分享图片
     *
     * @param activity
     * @param bitmap      Bitmap图片
     * @param platform    平台
     * @param customEvent 自定义事件
     */
    void shareText(@NonNull Activity activity,
                   @NonNull String text,
                   @NonNull Platform platform,
                   @Nullable ShareListener customEvent);

    void shareBitmap(@NonNull Activity activity,
                     @NonNull Bitmap bitmap,
                     @NonNull Platform platform,
                     @Nullable ShareListener customEvent);

    /**
     * 分享图片
     *
     * @param activity
     * @param platform    平台
     * @param customEvent 自定义事件
     * @param bitmaps     Bitmap图片(可多张)
     */
    void shareImages(@NonNull Activity activity,
                     @NonNull Platform platform,
                     @Nullable ShareListener customEvent,
                     String activityResult,
                     @NonNull Bitmap... bitmaps);

    /**
     * 分享图片
     *
     * @param activity    Activity
     * @param resId       资源文件ID
     * @param platform    平台
     * @param customEvent 自定义事件
     */
    void shareResource(@NonNull Activity activity,
                       @DrawableRes int resId,
                       @NonNull Platform platform,
                       @Nullable ShareListener customEvent);

    /**
     * 分享图片
     *
     * @param activity    Activity
     * @param platform    平台
     * @param customEvent 自定义事件
     * @param resIds      资源文件IDs（可多张）
     */
    void shareResources(@NonNull Activity activity,
                        @NonNull Platform platform,
                        @Nullable ShareListener customEvent,
                        String activityResult,
                        @DrawableRes int... resIds);

    /**
     * 分享图片
     *
     * @param activity
     * @param url         图片地址
     * @param platform    平台
     * @param customEvent 自定义事件
     */
    void shareUrl(@NonNull Activity activity,
                  @NonNull String url,
                  @NonNull Platform platform,
                  @Nullable ShareListener customEvent);

    /**
     * 分享图片
     *
     * @param activity    Activity
     * @param file        文件
     * @param platform    平台
     * @param customEvent 自定义事件
     */
    void shareFile(@NonNull Activity activity,
                   @NonNull File file,
                   @NonNull Platform platform,
                   @Nullable ShareListener customEvent);

    /**
     * 分享图片
     *
     * @param activity    Activity
     * @param files       文件(可多个)
     * @param platform    平台
     * @param customEvent 自定义事件
     * @param activityResult
     */
    void shareFiles(@NonNull Activity activity,
                    @NonNull Platform platform,
                    @Nullable ShareListener customEvent,
                    String activityResult,
                    @NonNull File... files);
}
