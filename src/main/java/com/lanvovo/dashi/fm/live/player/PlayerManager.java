/*
 * Keeps one process-wide IjkMediaPlayer2 and forwards its playback events to a single static
 * listener. getInstance builds the player lazily on first call with the application context, sets
 * a retry limit, subscribes to its state stream and attaches a progress listener. Each forwarded
 * callback first checks the listener, so events arriving while none is set are dropped. State
 * changes reach the listener only as a source plus a paused flag.
 */
package com.lanvovo.dashi.fm.live.player;

import android.content.Context;

import com.lanvovo.dashi.mediaplayer.IjkMediaPlayer2;
import com.lanvovo.dashi.mediaplayer.MediaSourceHolder;
import com.lanvovo.dashi.mediaplayer.PlaybackObserver;
import com.lanvovo.dashi.mediaplayer.PlaybackState;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;

import tv.danmaku.ijk.media.player.ICommonMediaPlayer;

/**
 * 播放器管理类
 *
 */
public class PlayerManager {
    /**
     * Only one listener is held; setListener replaces any previous one, and null stops forwarding.
     */
    private static PlayerListener listener;

    /**
     * volatile lets the unsynchronized first null check in getInstance see a fully published
     * player.
     */
    private static volatile IjkMediaPlayer2 instance = null;

    private static IjkMediaPlayer2 createPlayer(Context ctx) {
        final IjkMediaPlayer2 player = new IjkMediaPlayer2(ctx);
        player.setRetryLimit(100);
        player.observeStates()
                .compose(ProviderFactory.create())
                .subscribe(new PlaybackObserver() {
                    @Override
                    public void handlePlaying(PlaybackState state) {
                        if (null != listener) {
                            listener.onStateChanged(state.getSource(), false);
                        }
                    }

                    @Override
                    public void handleBuffering(MediaSourceHolder source) {
                        if (null != listener) {
                            listener.onStateChanged(source, false);
                        }
                    }

                    @Override
                    public void handlePaused(MediaSourceHolder source) {
                        // Only the paused state reports true; playing, buffering, seeking and
                        // completion all report false, so the listener cannot tell them apart by
                        // this flag.
                        if (null != listener) {
                            listener.onStateChanged(source, true);
                        }
                    }

                    @Override
                    public void handleSeeking(MediaSourceHolder source) {
                        if (null != listener) {
                            listener.onStateChanged(source, false);
                        }
                    }

                    @Override
                    public void handleCompleted(MediaSourceHolder source) {
                        if (null != listener) {
                            listener.onStateChanged(source, false);
                        }
                    }
                });
        // Both overloads are forwarded unchanged: one carries the source and an int progress, the
        // other position and duration.
        player.setOnProgressUpdateListener(new ICommonMediaPlayer.OnProgressUpdateListener() {
            @Override
            public void onProgressUpdate(MediaSourceHolder mediaPlayer, int progress) {
                if (null != listener) {
                    listener.onProgressUpdate(mediaPlayer, progress);
                }
            }

            @Override
            public void onProgressUpdate(long currentPosition, long duration) {
                if (null != listener) {
                    listener.onProgressUpdate(currentPosition, duration);
                }
            }
        });
        return player;
    }

    public static void setListener(PlayerListener listener) {
        PlayerManager.listener = listener;
    }

    /**
     * Double-checked locking: the lock is taken only while no player exists, and ctx is used only
     * on that first successful call; later calls return the same player whatever context they
     * pass.
     */
    public static IjkMediaPlayer2 getInstance(Context ctx) {
        if (null == instance) {
            synchronized (PlayerManager.class) {
                if (null == instance) {
                    // The application context is stored rather than the caller's, so the
                    // long-lived player does not hold an activity.
                    instance = createPlayer(ctx.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 播放器监听
     *
     */
    public interface PlayerListener {
        /**
         *
         * @param source 当前的播放源
         * @param isPause 播放是否暂停
         */
        void onStateChanged(MediaSourceHolder source, boolean isPause);

        /**
         * @param currentPosition 当前播放进度
         * @param duration        当前播放总进度
         */
        void onProgressUpdate(long currentPosition, long duration);

        void onProgressUpdate(MediaSourceHolder mediaPlayer, int progress);
    }
}
