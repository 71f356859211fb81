package com.lanvovo.dashi.mediaplayer;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

import tv.danmaku.ijk.media.player.ICommonMediaPlayer;

/**
 * The player as the master's pages use it: {@link MediaPlayerController} over one
 * {@link PlayerController2}, with its current media ({@link #getMediaInfo}).
 */
public class PlayerController extends MediaPlayerController {

    private final PlayerController2 player;

    public PlayerController(PlayerController2 player) {
        super(player);
        this.player = player;
    }

    public void setPlayStatusListener(ICommonMediaPlayer.OnPlayStatusUpdateListener listener) {
        addPlayStatusListener(listener);
    }

    /** The media being played: subscribing gives its source (if any); it can be resumed or stopped. */
    public MediaInfo getMediaInfo() {
        return new MediaInfo(player);
    }

    public Observable<PlaybackState> observePlayState() {
        return player.observeStates();
    }

    /** The current media of a player. */
    public static class MediaInfo extends Observable<MediaSourceHolder> {

        private final PlayerController2 player;

        MediaInfo(PlayerController2 player) {
            this.player = player;
        }

        @Override
        protected void subscribeActual(@NonNull Observer<? super MediaSourceHolder> observer) {
            observer.onSubscribe(Disposables.empty());
            MediaSourceHolder source = player.getDataSource();
            if (source != null) {
                observer.onNext(source);
            }
            observer.onComplete();
        }

        public Observable<Boolean> play() {
            return player.resume();
        }

        public Observable<Boolean> stop() {
            return player.stop();
        }
    }
}
