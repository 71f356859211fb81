/*
 * Contract for a player that publishes its playback state as an Observable stream and runs start,
 * pause, resume, stop, complete, reset and release asynchronously, each emitting a Boolean result.
 * init takes the Context and setDataSource the source to play. Status, progress, buffering and
 * seek callbacks use the ICommonMediaPlayer listener types.
 */
package com.lanvovo.dashi.mediaplayer;

import android.content.Context;

import io.reactivex.Observable;

import tv.danmaku.ijk.media.player.ICommonMediaPlayer;

public interface PlayerController2 {

    Observable<PlaybackState> observeStates();

    boolean isPaused();

    boolean isBuffering();

    void setOnPlayStatusUpdateListener(ICommonMediaPlayer.OnPlayStatusUpdateListener listener);

    void setOnProgressUpdateListener(ICommonMediaPlayer.OnProgressUpdateListener listener);

    /**
     * Gap in milliseconds between calls to the progress listener.
     */
    void setProgressInterval(int intervalMs);

    void setDataSource(MediaSourceHolder source);

    Observable<Boolean> resume();

    boolean isCompleted();

    MediaSourceHolder getDataSource();

    void init(Context context);

    Observable<Boolean> complete();

    float getSpeed();

    boolean isPlaying();

    boolean isPrepared();

    boolean isStarted();

    Observable<Boolean> pause();

    Observable<Boolean> release();

    Observable<Boolean> reset();

    void seekTo(int position);

    void setOnBufferingUpdateListener(ICommonMediaPlayer.OnBufferingUpdateListener listener);

    void setOnSeekCompleteListener(ICommonMediaPlayer.OnSeekCompleteListener listener);

    void setSpeed(float speed);

    void setVolume(float leftVolume, float rightVolume);

    Observable<Boolean> start();

    Observable<Boolean> stop();
}
