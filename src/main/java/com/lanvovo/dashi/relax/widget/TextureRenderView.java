/*
 * Draws the background video into a TextureView and forwards the texture's life cycle to
 * registered render callbacks: created with its size, resized, then destroyed. The inner holder
 * hands the player a Surface wrapped around the current SurfaceTexture, made once and reused until
 * the texture goes away. Video size, sample aspect ratio and aspect mode go to the measurer, which
 * onMeasure then asks for the view's size.
 */
package com.lanvovo.dashi.relax.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.relax.ApiContracts;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.ICommonMediaPlayer;

/**
 * A TextureView the background video is drawn into; sized by {@link VideoSizeMeasurer}.
 */
public class TextureRenderView extends TextureView implements ApiContracts, TextureView.SurfaceTextureListener {
    private final VideoSizeMeasurer measurer;
    private final List<InstanceHolder> callbacks = new ArrayList<>();
    private final Holder holder = new Holder();
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private int width;
    private int height;

    public TextureRenderView(Context context) {
        super(context);
        measurer = new VideoSizeMeasurer(this);
        setSurfaceTextureListener(this);
    }

    private final class Holder implements SurfaceHolder {
        @NonNull
        @Override
        public ApiContracts getRenderView() {
            return TextureRenderView.this;
        }

        @Override
        public void bindToMediaPlayer(ICommonMediaPlayer player) {
            if (player != null) {
                // The Surface is made on the first bind after the texture exists and is reused for
                // later binds. Without a texture, the player is given null.
                if (surfaceTexture != null && surface == null) {
                    surface = new Surface(surfaceTexture);
                }
                player.setSurface(surfaceTexture == null ? null : surface);
            }
        }
    }

    public SurfaceHolder getSurfaceHolder() {
        return holder;
    }

    @Override
    public void addRenderCallback(@NonNull InstanceHolder callback) {
        callbacks.add(callback);
        // A callback added after the texture is ready is told at once, with the last known width
        // and height, so it does not wait for the next texture event.
        if (surfaceTexture != null) {
            callback.onSurfaceCreated(holder, width, height);
        }
    }

    @Override
    public void removeRenderCallback(@NonNull InstanceHolder callback) {
        callbacks.remove(callback);
    }

    @Override
    public boolean shouldWaitForResize() {
        return false;
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // Non-positive sizes are ignored and cause no layout pass: 0 by 720 leaves the measurer's
        // size unchanged.
        if (videoWidth > 0 && videoHeight > 0) {
            measurer.setVideoSize(videoWidth, videoHeight);
            requestLayout();
        }
    }

    @Override
    public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
        if (videoSarNum > 0 && videoSarDen > 0) {
            measurer.setVideoSampleAspectRatio(videoSarNum, videoSarDen);
            requestLayout();
        }
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        measurer.setAspectRatio(aspectRatio);
        requestLayout();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measurer.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measurer.getMeasuredWidth(), measurer.getMeasuredHeight());
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        surfaceTexture = surface;
        this.width = width;
        this.height = height;
        // Each dispatch walks a copy of the list, so a callback may add or remove callbacks while
        // it is being notified.
        for (InstanceHolder callback : new ArrayList<>(callbacks)) {
            callback.onSurfaceCreated(holder, width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
        this.width = width;
        this.height = height;
        for (InstanceHolder callback : new ArrayList<>(callbacks)) {
            // TextureView's listener gives no pixel format, so 0 is passed as the format.
            callback.onSurfaceChanged(holder, 0, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        for (InstanceHolder callback : new ArrayList<>(callbacks)) {
            callback.onSurfaceDestroyed(holder);
        }
        // Callbacks hear of the loss first, while the Surface is still valid. Then the Surface is
        // released and cleared, so the next texture gets a new one.
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
        surfaceTexture = null;
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }
}
