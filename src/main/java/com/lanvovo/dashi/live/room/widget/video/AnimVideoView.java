/*
 * Plays one video at full size inside a frame layout over a texture render view, and routes
 * http(s) sources through a process-wide disk cache proxy. setVideoURI stores the source, but the
 * player opens only once a render surface exists, so whichever comes last (that call or the
 * surface-created callback) opens it. Preparation is asynchronous: the prepared callback starts
 * playback, the first-frame info event fires the caller's render callback, and errors or
 * completion update both state fields and the optional PlaybackListener. currentState tracks what
 * the player has reached, and targetState records what was asked for. Losing the surface releases
 * the player.
 */
package com.lanvovo.dashi.live.room.widget.video;

import com.lanvovo.dashi.relax.ApiContracts;
import com.lanvovo.dashi.relax.widget.TextureRenderView;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.danikula.videocache.HttpProxyCacheServer;
import com.talvavan.lingjidashi.base.lib.click.listener.VoidCallback;

import java.io.IOException;
import java.util.Map;

import oms.mmc.util.DebugLog;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.ICommonMediaPlayer;
import tv.danmaku.ijk.media.player.TextureMediaPlayer;

/**
 * <p>
 * 描述：全屏背景视频view
 */
public class AnimVideoView extends FrameLayout {
    /**
     * Lifecycle codes for currentState and targetState; isInPlaybackState treats every value
     * except ERROR, IDLE and PREPARING as ready to start.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;

    /**
     * Kept after setDataSource so openVideo can run again from onSurfaceCreated once a surface
     * appears.
     */
    private Uri videoUri;
    /**
     * Request headers for the player; setVideoURI always passes null here.
     */
    private Map<String, String> headers;

    /**
     * Invoked when the first frame is rendered or when opening or playback fails, so the caller
     * hears back either way.
     */
    private VoidCallback renderCallback;
    /**
     * Applied to each render view in setRenderView; no code in this class assigns it after the
     * declaration.
     */
    private int aspectRatio = 0;
    private ICommonMediaPlayer mediaPlayer;
    /**
     * currentState is what the player has reached; targetState is what was requested, so a start
     * asked for before preparation is remembered.
     */
    private int currentState = STATE_IDLE;
    private int targetState = STATE_IDLE;
    // 视频缓存
    private static HttpProxyCacheServer proxyFactory;

    /**
     * Compared with holder.getRenderView() in every surface callback, so events from a replaced
     * render view are ignored.
     */
    private ApiContracts renderView;
    /**
     * Non-null only between onSurfaceCreated and onSurfaceDestroyed; openVideo does nothing while
     * it is null.
     */
    private ApiContracts.SurfaceHolder surface = null;

    /**
     * Used for the data source and for the static cache server, which outlives any single view.
     */
    private Context appContext;

    /**
     * Full-size overlay; the error listener is the only code that adds it, and start removes it
     * 200 ms after playback begins.
     */
    private ImageView coverImage;

    /**
     * Each constructor calls init once the superclass constructor has run.
     */
    public AnimVideoView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AnimVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnimVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AnimVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * If the surface is not created yet, openVideo returns early and onSurfaceCreated opens the
     * video later.
     */
    private void setDataSource(Uri uri, VoidCallback renderCallback, Map<String, String> headers) {
        this.videoUri = uri;
        this.renderCallback = renderCallback;
        this.headers = headers;
        openVideo();
        requestLayout();
        invalidate();
    }

    /**
     * Because targetState is set to PLAYING just before the check, every prepared video starts
     * playing at once.
     */
    ICommonMediaPlayer.OnPreparedListener onPreparedListener = new ICommonMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(ICommonMediaPlayer mp) {
            // onStart can fire here and again when the first frame is rendered.
            if (stateListener != null) {
                stateListener.onStart();
            }
            currentState = STATE_PREPARED;

            targetState = STATE_PLAYING;
            if (targetState == STATE_PLAYING) {
                start();
            }
        }
    };


    /**
     * 恢复已经暂停的播放
     */
    public void resume() {
        // Calls the player directly, skipping start's state check; it does not update currentState
        // or remove the cover.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    private void openVideo() {
        if (videoUri != null) {
            if (surface == null) {
                // not ready for playback just yet, will try again later
                return;
            }

            // keep the target state: only the player itself is reset here
            release(false/* cleartargetstate */);
            try {
                // Each open builds a new AndroidMediaPlayer wrapped in TextureMediaPlayer, after
                // release has freed the previous one.
                mediaPlayer = createPlayer();
                mediaPlayer.setOnPreparedListener(onPreparedListener);
                mediaPlayer.setOnCompletionListener(onCompletionListener);
                mediaPlayer.setOnInfoListener(onInfoListener);
                mediaPlayer.setOnErrorListener(onErrorListener);
                String url = videoUri.toString();
                // Only http(s) addresses go through the cache proxy; any other URI is passed to
                // the player directly.
                if (!TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https"))) {
                    url = proxyFactory.getProxyUrl(url);
                    mediaPlayer.setDataSource(appContext, Uri.parse(url), headers);
                } else {
                    mediaPlayer.setDataSource(appContext, videoUri, headers);
                }
                bindDisplay(mediaPlayer, surface);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setScreenOnWhilePlaying(true);

                // Returns at once; startup continues in onPreparedListener, and until then start
                // only records the target.
                mediaPlayer.prepareAsync();
                currentState = STATE_PREPARING;
            } catch (IOException | IllegalArgumentException e) {
                DebugLog.e("RelaxBkgVideoView", "Error: " + e.getMessage());
                currentState = STATE_ERROR;
                targetState = STATE_ERROR;
                if (stateListener != null) {
                    stateListener.onError();
                }
                if (renderCallback != null) {
                    renderCallback.call();
                }
            }
        }
    }

    /**
     * Requires a live player, so PREPARED, PLAYING, PAUSED or COMPLETED qualify; right after
     * prepareAsync the state is PREPARING and this returns false.
     */
    private boolean isInPlaybackState() {
        return mediaPlayer != null &&
                currentState != STATE_ERROR &&
                currentState != STATE_IDLE &&
                currentState != STATE_PREPARING;
    }

    /**
     * Neither pause method changes currentState, so a later start passes isInPlaybackState and
     * resumes the player.
     */
    public void pause() {
        if (mediaPlayer != null)
            mediaPlayer.pause();
    }

    /**
     * 只停止不释放
     */
    public void pausePlayer() {
        if (mediaPlayer != null)
            mediaPlayer.pause();
    }

    /**
     * 释放
     */
    public void release(boolean cleartargetstate) {
        // States change only when a player existed; openVideo passes false to keep a pending
        // start, and surface destruction passes true to drop it.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (cleartargetstate) {
                targetState = STATE_IDLE;
            }
        }
    }

    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            // The cover is removed 200 ms after start; removeView does nothing if the cover was
            // never added.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (coverImage != null) {
                        removeView(coverImage);
                    }
                }
            }, 200);
            currentState = STATE_PLAYING;
        }
        // Set even when not ready, so onPrepared or onSurfaceChanged can start playback later.
        targetState = STATE_PLAYING;
    }

    private void init(Context context) {
        appContext = context.getApplicationContext();

        // One cache server per process, shared by all instances, capped at 1024*1024*1024 =
        // 1,073,741,824 bytes and 20 files.
        if (proxyFactory == null) {
            proxyFactory = new HttpProxyCacheServer.Builder(appContext)
                    .maxCacheSize(1024 * 1024 * 1024)
                    .maxCacheFilesCount(20)
                    .build();
        }

        // Configured to fill the view with a centre crop, but not added to the layout here.
        coverImage = new ImageView(context);
        coverImage.setAdjustViewBounds(true);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverImage.setBackgroundColor(Color.TRANSPARENT);
        FrameLayout.LayoutParams coverParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        coverImage.setLayoutParams(coverParams);

        TextureRenderView renderView = new TextureRenderView(getContext());
        if (mediaPlayer != null) {
            renderView.getSurfaceHolder().bindToMediaPlayer(mediaPlayer);
            renderView.setVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
            renderView.setVideoSampleAspectRatio(mediaPlayer.getVideoSarNum(), mediaPlayer.getVideoSarDen());
            renderView.setAspectRatio(aspectRatio);
        }
        // Registers the surface callbacks that drive openVideo, bindDisplay and release.
        setRenderView(renderView);
    }

    private void bindDisplay(@Nullable ICommonMediaPlayer mediaPlayer, @Nullable ApiContracts.SurfaceHolder surface) {

        // A null player leaves nothing to bind; a null surface detaches the player's display.
        if (mediaPlayer == null) {
            return;
        }

        if (surface == null) {
            mediaPlayer.setDisplay(null);
            return;
        }

        surface.bindToMediaPlayer(mediaPlayer);
    }

    /**
     * Detaches the player from the old view and unregisters the callback so stale surface events
     * stop arriving; a null argument only removes the old view.
     */
    public void setRenderView(ApiContracts renderView) {
        if (this.renderView != null) {
            if (mediaPlayer != null)
                mediaPlayer.setDisplay(null);

            View renderUIView = this.renderView.getView();
            this.renderView.removeRenderCallback(this.renderViewCallback);
            this.renderView = null;
            removeView(renderUIView);
        }

        if (renderView == null)
            return;

        this.renderView = renderView;
        renderView.setAspectRatio(aspectRatio);

        View renderUIView = this.renderView.getView();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        renderUIView.setLayoutParams(lp);
        addView(renderUIView);
        this.renderView.addRenderCallback(renderViewCallback);
    }

    ApiContracts.InstanceHolder renderViewCallback = new ApiContracts.InstanceHolder() {
        @Override
        public void onSurfaceChanged(@NonNull ApiContracts.SurfaceHolder holder, int format, int w, int h) {
            if (holder.getRenderView() != renderView) {
                return;
            }

            // Starts only when playback was requested and the render view no longer waits for a
            // resize.
            boolean isValidState = (targetState == STATE_PLAYING);
            boolean hasValidSize = !renderView.shouldWaitForResize();
            if (mediaPlayer != null && isValidState && hasValidSize) {
                start();
            }
        }

        @Override
        public void onSurfaceCreated(@NonNull ApiContracts.SurfaceHolder holder, int width, int height) {
            if (holder.getRenderView() != renderView) {
                return;
            }
            // Stored first so openVideo passes its surface check.
            surface = holder;
            // An existing player only needs the new surface; otherwise the open that setDataSource
            // deferred runs now.
            if (mediaPlayer != null) {
                // 绑定视频层
                bindDisplay(mediaPlayer, holder);
            } else {
                openVideo();
            }
        }

        @Override
        public void onSurfaceDestroyed(@NonNull ApiContracts.SurfaceHolder holder) {
            if (holder.getRenderView() != renderView) {
                return;
            }
            // Clearing the surface makes a later openVideo wait for the next one, and
            // release(true) drops any pending start.
            surface = null;
            // 释放
            release(true);
        }
    };

    /**
     * Returns a new player on each call; openVideo calls it once per open.
     */
    public ICommonMediaPlayer createPlayer() {
        AndroidMediaPlayer mediaPlayer = new AndroidMediaPlayer();
        return new TextureMediaPlayer(mediaPlayer);
    }

    private ICommonMediaPlayer.OnErrorListener onErrorListener = new ICommonMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(ICommonMediaPlayer mediaPlayer, int what, int extra) {
            DebugLog.e("RelaxBkgVideoView", "Error: " + what + "," + extra);
            if (stateListener != null) {
                stateListener.onError();
            }
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            // On error the cover image is put back on top of the render view; renderCallback
            // still fires so the caller stops waiting for a first frame.
            removeView(coverImage);
            addView(coverImage);
            if (renderCallback != null) {
                renderCallback.call();
            }
            // Returning true marks the error as handled by this listener.
            return true;
        }
    };

    private ICommonMediaPlayer.OnInfoListener onInfoListener = new ICommonMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(ICommonMediaPlayer mp, int what, int extra) {
            // 3: first video frame rendered
            if (what == 3) {

                if (renderCallback != null) {
                    renderCallback.call();
                }

                if (stateListener != null) {
                    stateListener.onStart();
                }
            }
            // Returns true for every code; only the first-frame code triggers callbacks.
            return true;
        }
    };

    /**
     * Marks both states COMPLETED; nothing here restarts the clip.
     */
    ICommonMediaPlayer.OnCompletionListener onCompletionListener = new ICommonMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(ICommonMediaPlayer mediaPlayer) {
            if (stateListener != null) {
                stateListener.onCompletion();
            }
            currentState = STATE_COMPLETED;
            targetState = STATE_COMPLETED;
        }
    };

    /**
     * Public entry point; it passes no headers.
     */
    public void setVideoURI(Uri uri, VoidCallback renderCallback) {
        setDataSource(uri, renderCallback, null);
    }

    /**
     * Optional, and null-checked at every use.
     */
    private PlaybackListener stateListener;

    public void setStateListener(PlaybackListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Keeps the player and its states; onSurfaceCreated rebinds a surface through bindDisplay.
     */
    public void detachDisplay() {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }

    /**
     * onStart may arrive twice per open, once when prepared and once on the first rendered frame.
     */
    public interface PlaybackListener {

        void onStart();

        void onCompletion();

        void onError();
    }
}
