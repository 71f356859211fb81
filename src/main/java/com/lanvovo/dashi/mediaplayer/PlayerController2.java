package com.lanvovo.dashi.mediaplayer;

import android.content.Context;

import io.reactivex.Wwwwwwwww;

import tv.danmaku.ijk.media.player.ICommonMediaPlayer;

/**
 * Player contract in which lifecycle and playback actions return reactive streams of their
 * outcome, while seeking, volume and listener setup are synchronous.
 */
public interface PlayerController2 {

    Wwwwwwwww<PlaybackState> observeState();

    boolean isBusy();

    void setOnPlayStatusUpdateListener(ICommonMediaPlayer.OnPlayStatusUpdateListener listener);

    void setOnProgressUpdateListener(ICommonMediaPlayer.OnProgressUpdateListener listener);

    void setStreamType(int streamType);

    /**
     * The source is set before prepareAsync, which readies playback.
     */
    void setSource(PlayerSource source);

    Wwwwwwwww<Boolean> prepareAsync();

    boolean isLooping();

    PlayerSource getPlayerInfo();

    void init(Context context);

    Wwwwwwwww<Boolean> complete();

    float getSpeed();

    boolean isPlaying();

    boolean isPrepared();

    boolean isStarted();

    Wwwwwwwww<Boolean> pause();

    /**
     * release and reset are asynchronous; callers follow their result rather than assuming
     * completion on return.
     */
    Wwwwwwwww<Boolean> release();

    Wwwwwwwww<Boolean> reset();

    void seekTo(int position);

    void setOnBufferingUpdateListener(ICommonMediaPlayer.OnBufferingUpdateListener listener);

    void setOnSeekCompleteListener(ICommonMediaPlayer.OnSeekCompleteListener listener);

    void setSpeed(float speed);

    void setVolume(float leftVolume, float rightVolume);

    Wwwwwwwww<Boolean> start();

    Wwwwwwwww<Boolean> stop();
}
