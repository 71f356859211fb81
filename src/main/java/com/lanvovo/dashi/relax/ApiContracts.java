package com.lanvovo.dashi.relax;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import tv.danmaku.ijk.media.player.ICommonMediaPlayer;

/**
 * The view a background video is drawn into (its surface holder and surface callbacks), and the
 * notice shown when a share goes to a community group.
 */
public interface ApiContracts {

    void addRenderCallback(@NonNull InstanceHolder callback);

    void removeRenderCallback(@NonNull InstanceHolder callback);

    /** True while the view waits for its size to follow the video's. */
    boolean shouldWaitForResize();

    void setVideoSize(int videoWidth, int videoHeight);

    void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen);

    void setAspectRatio(int aspectRatio);

    View getView();

    /** The surface of a render view. */
    interface SurfaceHolder {
        @NonNull
        ApiContracts getRenderView();

        /** The player draws into this surface. */
        void bindToMediaPlayer(ICommonMediaPlayer player);
    }

    /** Surface made, resized and gone. */
    interface InstanceHolder {
        void onSurfaceCreated(@NonNull SurfaceHolder holder, int width, int height);

        void onSurfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height);

        void onSurfaceDestroyed(@NonNull SurfaceHolder holder);
    }

    /** Tells the user the share went to the community group. */
    static void openCommunity(Context context, String text) {
        ToastUtils2.showToast(context, text);
    }
}
