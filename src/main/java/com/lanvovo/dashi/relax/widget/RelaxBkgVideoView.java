/*
 * Plays a looping background video behind a fallback cover image, and opens it only once both a
 * source URI and a render surface exist. setVideoSource and onSurfaceCreated each call openVideo,
 * which returns early until the other has happened, so either may come first. Remote http paths
 * are streamed through one caching proxy that every instance shares. playState holds the player's
 * actual state and targetState the wanted one, and start, the prepared listener and the surface
 * callbacks compare them. The cover is shown on failure and removed shortly after playback begins,
 * and the VoidCallback fires in both cases.
 */
package com.lanvovo.dashi.relax.widget;

import android.annotation.TargetApi;
import android.content.Context;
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
import com.lanvovo.dashi.relax.ApiContracts;
import com.lanvovo.dashi.relax.R;
import com.talvavan.lingjidashi.base.lib.click.listener.VoidCallback;

import java.io.IOException;
import java.util.Map;

import oms.mmc.util.DebugLog;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.ICommonMediaPlayer;
import tv.danmaku.ijk.media.player.TextureMediaPlayer;

public class RelaxBkgVideoView extends FrameLayout {
    /**
     * These values are used for both playState and targetState; isInPlaybackState treats ERROR,
     * IDLE and PREPARING as not yet able to start.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;
    private Uri videoUri;
    private VoidCallback listener;
    private Map<String, String> headers;
    private HttpProxyCacheServer proxy;
    /**
     * The first instance's init creates it and all later instances reuse it, so its cache limits
     * apply across the whole process.
     */
    private static HttpProxyCacheServer sharedProxy;
    private Context appContext;
    private ImageView coverImage;
    private ICommonMediaPlayer mediaPlayer;
    /**
     * The current render view; surface callbacks whose holder belongs to any other render view are
     * ignored.
     */
    private ApiContracts renderView;
    private int aspectRatio = 0;

    private int playState = STATE_IDLE;
    private int targetState = STATE_IDLE;
    /**
     * Set while the render view's surface exists; openVideo does nothing while it is null.
     */
    private ApiContracts.SurfaceHolder surface = null;
    ApiContracts.InstanceHolder renderCallback = new ApiContracts.InstanceHolder() {

        @Override
        public void onSurfaceDestroyed(@NonNull ApiContracts.SurfaceHolder holder) {
            if (holder.getRenderView() != renderView)
                return;

            // after we return from this we can't use the surface any more
            surface = null;
            // The player is released together with its target state; when a new surface arrives,
            // onSurfaceCreated runs openVideo again and the video is prepared from the start.
            release(true);
        }

        @Override
        public void onSurfaceChanged(@NonNull ApiContracts.SurfaceHolder holder, int format, int w, int h) {
            if (holder.getRenderView() != renderView)
                return;

            // Playback resumes on a size change only if it was requested and the render view does
            // not have to wait for another resize first.
            boolean isValidState =  (targetState == STATE_PLAYING);
            boolean hasValidSize = !renderView.shouldWaitForResize();
            if (mediaPlayer != null && isValidState && hasValidSize) {
                start();
            }
        }

        @Override
        public void onSurfaceCreated(@NonNull ApiContracts.SurfaceHolder holder, int width, int height) {
            if (holder.getRenderView() != renderView)
                return;

            // If a player already exists it is rebound to the new surface; otherwise this is where
            // a source set before the surface existed gets opened.
            surface = holder;
            if (mediaPlayer != null)
                attachSurface(mediaPlayer, holder);
            else
                openVideo();
        }
    };
    private ICommonMediaPlayer.OnErrorListener errorListener = new ICommonMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(ICommonMediaPlayer mp, int what, int extra) {


            DebugLog.e("RelaxBkgVideoView", "Error: " + what + "," + extra);
            // With both states at ERROR, isInPlaybackState is false, so start only records the
            // target and does not touch the player.
            playState = STATE_ERROR;
            targetState = STATE_ERROR;

            // The fallback cover image is put back on top of the render view.
            removeView(coverImage);
            // Removing before adding avoids adding a view that already has a parent, and it leaves
            // the cover as the last, topmost child of the frame.
            addView(coverImage);
            if (null != listener) {
                // The same callback fires on failure and when rendering starts, so the call alone
                // does not tell the receiver which of the two happened.
                listener.call();
            }

            return true;
        }
    };
    private ICommonMediaPlayer.OnInfoListener infoListener = new ICommonMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(ICommonMediaPlayer mp, int what, int extra) {
            // 3: video rendering started
            if (what == 3){
                if (null != listener) {
                    listener.call();
                }
            }
            return true;
        }
    };

    /**
     * 监听完成事件
     * */
    private ICommonMediaPlayer.OnCompletionListener completionListener=new ICommonMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(ICommonMediaPlayer mp) {
            playState = STATE_COMPLETED;
            targetState = STATE_COMPLETED;
        }
    };

    ICommonMediaPlayer.OnPreparedListener preparedListener = new ICommonMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(ICommonMediaPlayer mp) {
            playState = STATE_PREPARED;

            // Preparation always leads straight into start, which now passes isInPlaybackState
            // because playState is PREPARED.
            targetState = STATE_PLAYING;
            if (targetState == STATE_PLAYING) {
                start();
            }
        }
    };

    /**
     * The headers are passed on to setDataSource; the public overload always passes null.
     */
    private void setVideoSource(Uri videoUri, VoidCallback callback, Map<String, String> headers) {
        this.videoUri = videoUri;
        this.listener = callback;
        this.headers = headers;
        openVideo();
        requestLayout();
        invalidate();
    }

    private void openVideo() {
        if (videoUri == null || surface == null) {
            return;
        }
        // Any earlier player is released without clearing targetState, so a pending request to
        // play is kept.
        release(false);

        try {
            mediaPlayer = createMediaPlayer();
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnInfoListener(infoListener);
            mediaPlayer.setOnErrorListener(errorListener);
            Uri uri = videoUri;
            String path = videoUri.toString();
            // Only http(s) paths are routed through the caching proxy; any other path is used
            // as given.
            if (!TextUtils.isEmpty(path) && (path.startsWith("http") || path.startsWith("https"))) {
                // For example, an https URL is replaced by the URL the caching proxy returns for
                // it, while a file or content URI is passed to the player unchanged.
                uri = Uri.parse(proxy.getProxyUrl(path));
            }
            mediaPlayer.setDataSource(appContext, uri, headers);
            // The surface is bound before prepareAsync, so the player has a display target once
            // preparation completes.
            attachSurface(mediaPlayer, surface);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setLooping(true);

            mediaPlayer.prepareAsync();
            // Preparation is asynchronous, so starting playback is left to the prepared listener.
            playState = STATE_PREPARING;
        } catch (IOException | IllegalArgumentException e) {
            playState = STATE_ERROR;
            targetState = STATE_ERROR;
            removeView(coverImage);
            addView(coverImage);
            if (null != listener) {
                listener.call();
            }
        }
    }

    /**
     * True once the player is prepared or beyond it, so PREPARED, PLAYING, PAUSED and COMPLETED
     * all count.
     */
    private boolean isInPlaybackState() {
        return (mediaPlayer != null &&
                playState != STATE_ERROR &&
                playState != STATE_IDLE &&
                playState != STATE_PREPARING);
    }
    private void init(Context context) {
        appContext = context.getApplicationContext();
        // Cache limited to 1 GiB (1024*1024*1024 bytes) and 20 files; one proxy is shared by all views.
        if (sharedProxy == null) {
            sharedProxy=new HttpProxyCacheServer.Builder(appContext)
                    .maxCacheSize(1024 * 1024 * 1024)       // 1 Gb for cache
                    .maxCacheFilesCount(20)
                    .build();
        }
        proxy=sharedProxy;

        // The cover fills the frame and is added after the render view, so it draws on top until
        // start removes it.
        coverImage=new ImageView(context);
        coverImage.setAdjustViewBounds(true);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverImage.setImageResource(R.drawable.relax_fail_default_bg);
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,Gravity.CENTER);
        coverImage.setLayoutParams(params);
        TextureRenderView textureRenderView = new TextureRenderView(getContext());
        if (mediaPlayer != null) {
            textureRenderView.getSurfaceHolder().bindToMediaPlayer(mediaPlayer);
            textureRenderView.setVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
            textureRenderView.setVideoSampleAspectRatio(mediaPlayer.getVideoSarNum(), mediaPlayer.getVideoSarDen());
            textureRenderView.setAspectRatio(aspectRatio);
        }
        setRenderView(textureRenderView);
        addView(coverImage);

    }
    /**
     * A null surface detaches the player's display; otherwise the holder binds itself to the
     * player.
     */
    private void attachSurface(ICommonMediaPlayer mp, ApiContracts.SurfaceHolder surface) {
        if (mp == null)
            return;

        if (surface == null) {
            mp.setDisplay(null);
            return;
        }

        surface.bindToMediaPlayer(mp);
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * If the player is not ready yet, only targetState is recorded, and the prepared listener or
     * onSurfaceChanged calls start again later.
     */
    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            // The cover comes off 200 ms after starting, which gives the first frames time to
            // render underneath it.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (coverImage!=null){
                        removeView(coverImage);
                    }
                }
            },200);
            playState = STATE_PLAYING;
        }
        targetState = STATE_PLAYING;
    }

    public RelaxBkgVideoView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RelaxBkgVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RelaxBkgVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RelaxBkgVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void setVideoSource(Uri videoUri, VoidCallback callback) {
         setVideoSource(videoUri,callback,null);
    }

    /**
     * Unlike start, this calls the player directly, without checking playState and without
     * updating either state field.
     */
    public void resume() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void clearDisplay() {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }

    /*
     * release the media player in any state
     */
    public void release(boolean cleartargetstate) {
        // Does nothing when there is no player, so calling it a second time has no effect.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            playState= STATE_IDLE;
            if (cleartargetstate) {
                targetState = STATE_IDLE;
            }
        }
    }
    public void pauseVideo() {
        if (mediaPlayer!=null){
            mediaPlayer.pause();
        }
    }

    /**
     * openVideo takes a new player from here on every call.
     */
    public ICommonMediaPlayer createMediaPlayer() {
        AndroidMediaPlayer androidMediaPlayer = new AndroidMediaPlayer();
        return new TextureMediaPlayer(androidMediaPlayer);
    }

    public void setRenderView(ApiContracts renderView) {
        // The old render view is detached first: the player loses its display and the callback is
        // unregistered, so surface events from that view stop arriving.
        if (this.renderView != null) {
            if (mediaPlayer != null)
                attachSurface(mediaPlayer, null);

            View renderUIView = this.renderView.getView();
            this.renderView.removeRenderCallback(renderCallback);
            this.renderView = null;
            removeView(renderUIView);
        }

        if (renderView == null)
            return;

        this.renderView = renderView;
        renderView.setAspectRatio(aspectRatio);

        View renderUIView = this.renderView.getView();
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        renderUIView.setLayoutParams(lp);
        addView(renderUIView);

        // The callback is registered after the view is attached, so when its surface appears
        // onSurfaceCreated either rebinds the player or runs openVideo.
        renderView.addRenderCallback(renderCallback);
    }


}
