/*
 * Abstracts the view that draws video so a player can render through one RenderHolder, whether it
 * wraps a SurfaceTexture, a Surface or a SurfaceHolder. Callers push in the video size, sample
 * aspect ratio, rotation and aspect mode, and surface creation, change and destruction are
 * reported to every registered SurfaceCallback.
 */
package com.lanvovo.dashi.relax.widget;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.danmaku.ijk.media.player.ICommonMediaPlayer;

/**
 * 核心view 解耦各个不同的渲染层
 */
public interface RenderView {

    int ASPECT_FIT_PARENT = 0; // without clip 缩略，宽高比例都不变，画面完整显示在Parent中，不会超出parent
    int ASPECT_FILL_PARENT = 1; // may clip 填充，宽高比例都不变，但效果是画面填充满parent，并超出部分会有图像被裁剪
    int ASPECT_WRAP_CONTENT = 2; // 包裹，宽高比例都不变，宽高不超过视频原始大小
    int ASPECT_MATCH_PARENT = 3; // may stretch 直接使用parent给出的宽高，视频可能被压缩或拉伸
    /**
     * Fixed display ratios; VideoSizeMeasurer turns them into 9:16 and 3:4 when the rotation is 90
     * or 270.
     */
    int ASPECT_16_9 = 4;
    int ASPECT_4_3 = 5;

    void addRenderCallback(@NonNull SurfaceCallback callback);

    void removeRenderCallback(@NonNull SurfaceCallback callback);

    boolean isSurfaceValid();

    void setVideoSize(int videoWidth, int videoHeight);

    void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen);

    void setAspectRatio(int aspectRatio);

    void setVideoRotation(int degree);

    View getView();

    /**
     * Passed to each SurfaceCallback; the three surface getters are marked nullable, so callers
     * must check which one is present.
     */
    interface RenderHolder {
        /**
         * 从这拿TextureSurface
         */
        @Nullable
        SurfaceTexture getSurfaceTexture();

        /**
         * 从这拿Surface
         */
        @Nullable
        Surface getSurface();

        /**
         * 从这拿SurfaceHolder
         */
        @Nullable
        SurfaceHolder getSurfaceHolder();

        void bindPlayer(ICommonMediaPlayer player);

        @NonNull
        RenderView getRenderView();
    }

    /**
     * Register through addRenderCallback and unregister through removeRenderCallback.
     */
    interface SurfaceCallback {
        void onSurfaceCreated(@NonNull RenderHolder holder);

        void onSurfaceChanged(@NonNull RenderHolder holder, int width, int height, int changeType);

        void onSurfaceDestroyed(@NonNull RenderHolder holder, int createCount, int destroyCount);
    }
}
