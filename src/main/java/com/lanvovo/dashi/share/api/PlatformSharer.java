package com.lanvovo.dashi.share.api;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import com.lanvovo.dashi.share.info.ShareListener;

/**
 * 分享到平台
 * <p>
 *     1、分享图片URL
 *     2、分享网页(文件)
 *     3、分享网页(RES资源)
 *     4、分享网页(Bitmap)
 *     5、分享小程序后台应用
 * </p>
 */
public interface PlatformSharer {

    /**
     * 分享图片URL
     *
     * @param activity
     * @param url 图片地址URL
     * @param platform 平台
     * @param event 自定义事件
     */
    void shareImageUrl(@NonNull Activity activity,
                       @Nullable String url,
                       @NonNull Platform platform,
                       @Nullable ShareListener event);

    /**
     * 分享网页(Bitmap)
     *
     * @param activity
     * @param title 标题
     * @param content 内容
     * @param bitmap 图片
     * @param url 链接
     * @param platform 平台
     * @param event 自定义事件
     */
    void shareWebPageBitmap(@NonNull Activity activity,
                            @Nullable String title,
                            @Nullable String content,
                            @Nullable Bitmap bitmap,
                            @Nullable String url,
                            @NonNull Platform platform,
                            @Nullable ShareListener event);

    /**
     * 分享网页(文件)
     *
     * @param activity
     * @param title 标题
     * @param content 内容
     * @param file 图片
     * @param url 链接
     * @param platform 平台
     * @param event 自定义事件
     */
    void shareWebPageFile(@NonNull Activity activity,
                          @Nullable String title,
                          @Nullable String content,
                          @Nullable File file,
                          @Nullable String url,
                          @NonNull Platform platform,
                          @Nullable ShareListener event);

    /**
     * 分享网页(RES资源)
     *
     * @param activity
     * @param title 标题
     * @param content 内容
     * @param resId 资源图片
     * @param url 链接地址
     * @param platform 平台
     * @param event 自定义事件
     */
    void shareWebPageResId(@NonNull Activity activity,
                           @Nullable String title,
                           @Nullable String content,
                           @DrawableRes int resId,
                           @Nullable String url,
                           @NonNull Platform platform,
                           @Nullable ShareListener event);

    /**
     * 分享小程序后台应用
     *
     * @param activity
     * @param title
     * @param content
     * @param imageUrl 小程序封面网络URL
     * @param path     小程序接入路径
     */
    void shareMiniProgram(@NonNull Activity activity,
                          @Nullable String title,
                          @Nullable String content,
                          @Nullable String imageUrl,
                          @Nullable String path,
                          @NonNull Platform platform,
                          @Nullable ShareListener event);
}
