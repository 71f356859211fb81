/*
 * Adapts the ijk-based MediaPlayerWrapper to PlayerController2 for the app's single player handed
 * out by IjkPlayerProvider. The constructor creates the wrapper and then initializes it with the
 * application context. From then on every state query, control call and listener registration goes
 * to that one wrapper, so all playback state lives there, not here.
 */
package com.lanvovo.dashi.mediaplayer;

import android.content.Context;

import io.reactivex.Observable;

import tv.danmaku.ijk.media.player.ICommonMediaPlayer;

/**
 * Thin wrapper: every call goes to one MediaPlayerWrapper, and the Observable results are passed
 * back unchanged.
 */
public class IjkMediaPlayer2 implements PlayerController2 {
    /**
     * Typed as the interface, so the forwarding methods rely on no wrapper-specific members.
     */
    private PlayerController2 player;

    public IjkMediaPlayer2(Context context) {
        // Must be assigned before init runs, because init forwards to this field.
        player = new MediaPlayerWrapper("ijk_media_player");
        // Turned into the application context so the long-lived player holds no short-lived
        // context such as an Activity.
        init(context.getApplicationContext());
    }

    @Override
    public Observable<PlaybackState> observeStates() {
        return player.observeStates();
    }

    @Override
    public boolean isPaused() {
        return player.isPaused();
    }

    @Override
    public MediaSourceHolder getDataSource() {
        return player.getDataSource();
    }

    @Override
    public void init(Context context) {
        player.init(context);
    }

    @Override
    public Observable<Boolean> resume() {
        return player.resume();
    }

    @Override
    public boolean isCompleted() {
       return player.isCompleted();
    }

    @Override
    public void setOnPlayStatusUpdateListener(ICommonMediaPlayer.OnPlayStatusUpdateListener onPlayStatusUpdateListener) {
        // Listeners are not stored here; whether a new one replaces the old is up to the wrapper.
        player.setOnPlayStatusUpdateListener(onPlayStatusUpdateListener);
    }

    @Override
    public void setOnProgressUpdateListener(ICommonMediaPlayer.OnProgressUpdateListener onProgressUpdateListener) {
        player.setOnProgressUpdateListener(onProgressUpdateListener);
    }

    @Override
    public void setProgressInterval(int interval) {
        // The interval is passed on as given; its unit and how it paces progress callbacks are set
        // by the wrapper.
        player.setProgressInterval(interval);
    }

    @Override
    public void setDataSource(MediaSourceHolder playbackState) {
        player.setDataSource(playbackState);
    }

    @Override
    public Observable<Boolean> complete() {
        return player.complete();
    }

    @Override
    public boolean isBuffering() {
        return player.isBuffering();
    }

    @Override
    public float getSpeed() {
        return player.getSpeed();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public boolean isPrepared() {
        return player.isPrepared();
    }

    @Override
    public boolean isStarted() {
        return player.isStarted();
    }

    @Override
    public Observable<Boolean> pause() {
        return player.pause();
    }

    @Override
    public Observable<Boolean> release() {
        return player.release();
    }

    @Override
    public Observable<Boolean> reset() {
        return player.reset();
    }

    @Override
    public void seekTo(int i) {
        // The int goes through unchanged; AudioPlayer.seekTo sends its percentage here.
        player.seekTo(i);
    }

    @Override
    public void setOnBufferingUpdateListener(ICommonMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener) {
        player.setOnBufferingUpdateListener(onBufferingUpdateListener);
    }

    @Override
    public void setOnSeekCompleteListener(ICommonMediaPlayer.OnSeekCompleteListener onSeekCompleteListener) {
        player.setOnSeekCompleteListener(onSeekCompleteListener);
    }

    @Override
    public void setSpeed(float f) {
        // The speed set here and the one getSpeed reads both come from the same wrapper, so they
        // stay in step.
        player.setSpeed(f);
    }

    @Override
    public void setVolume(float f, float f1) {
        player.setVolume(f,f1);
    }

    @Override
    public Observable<Boolean> start() {
        return player.start();
    }

    @Override
    public Observable<Boolean> stop() {
        return player.stop();
    }

    /** How often a failed source may be retried; the wrapper plays each source once, so it is only kept. */
    private int retryLimit;

    public void setRetryLimit(int retryLimit) {
        this.retryLimit = retryLimit;
    }
}
