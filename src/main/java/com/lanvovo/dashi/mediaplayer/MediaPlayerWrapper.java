/*
 * Wraps one lazily built media player, either IJK or the platform Android player as chosen by the
 * type string, behind reactive play, pause, stop, reset and release calls. init must run before
 * the player is first used, since the wifi lock, audio focus helper and application context used
 * at creation and on start and pause come from it. setDataSource resets the player and feeds it
 * through a caching data source before start is called. Status and error callbacks go out as
 * PlaybackState values to each emitter gathered by observeStates, while a main-looper runnable
 * sends progress to a single listener, and audio focus changes pause, resume or duck playback
 * through these same calls.
 */
package com.lanvovo.dashi.mediaplayer;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Objects;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;
import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.ICommonMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class MediaPlayerWrapper implements PlayerController2, AudioManager.OnAudioFocusChangeListener {
    /**
     * Compared with the constructor argument in getPlayer: only the IJK string selects
     * IjkMediaPlayer, and any other value, null included, yields AndroidMediaPlayer.
     */
    public static final String IJK_PLAYER_TYPE = "ijk_media_player";
    public static final String ANDROID_PLAYER_TYPE = "android_media_player";
    private static final String TAG = MediaPlayerWrapper.class.getName();
    private MediaSourceHolder dataSource;
    private Handler handler;
    private WifiManager.WifiLock wifiLock;
    private AudioFocusHelper audioFocusHelper;
    /**
     * Last value set through setVolume, stored as the louder clamped channel; when above zero it
     * overrides the source's own volume on start, source change and focus regain.
     */
    private float volume;
    /**
     * Created on demand by getPlayer and set back to null by releasePlayer, so the next access
     * builds a fresh player with fresh listeners.
     */
    private AbstractMediaPlayer mediaPlayer;
    /**
     * Filled by observeStates; the error and status listeners push to each emitter not yet
     * disposed, and disposing the shared stream empties the list.
     */
    private ArrayList<ObservableEmitter<PlaybackState>> subscribers = new ArrayList<>();
    private Context appContext;
    private String playerType;


    public MediaPlayerWrapper(String playerType) {
        this.playerType = playerType;
        handler = new Handler(Looper.getMainLooper());
        // The progress loop starts here on the main looper and reposts itself, whether or not
        // anything is playing, until the player is released. Starting playback posts it again.
        handler.postDelayed(progressRunnable, progressIntervalMs);
    }

    /**
     * Acts only on a playing player, so a paused or preparing player is left as is; focus and the
     * wifi lock are given up together with the stop. Returns true in every case.
     */
    private boolean stopPlayer() {
        AbstractMediaPlayer player = getPlayer();
        if (player.isPlaying()) {
            audioFocusHelper.abandonFocus(this);
            player.stop();
            if (wifiLock.isHeld()) {
                wifiLock.release();
            }
        }
        return true;
    }

    /**
     * Used by the error listener; a player that is not playing is not reset.
     */
    private void resetPlayer() {
        AbstractMediaPlayer player = getPlayer();
        if (player.isPlaying()) {
            player.reset();
        }
    }

    /**
     * Removes the progress runnable first so no later tick reaches a released player, and reads
     * the field directly so release never creates a player just to free it; nulling the field lets
     * getPlayer rebuild on the next call.
     */
    private boolean releasePlayer() {
        handler.removeCallbacks(progressRunnable);
        ICommonMediaPlayer player = getRawPlayer();
        if (player != null) {
            player.release();
            mediaPlayer = null;
            if (wifiLock.isHeld()) {
                wifiLock.release();
            }
        }
        return true;
    }

    /**
     * getPlayer() runs when the Observable is built, but focus, start and preparation run only on
     * subscription; emits false when focus is refused, true otherwise.
     */
    private Observable<Boolean> startPlayer(boolean needReset) {
        return Observable.just(getPlayer())
                .map(new Function<AbstractMediaPlayer, Boolean>() {
                    @Override
                    public Boolean apply(AbstractMediaPlayer player) throws Exception {
                        if (MediaPlayerWrapper.this.audioFocusHelper.requestFocus(MediaPlayerWrapper.this)) {
                            // A stop happens only when asked and only while playing, so start()
                            // restarts the current source from the beginning.
                            if (needReset && player.isPlaying()) {
                                player.stop();
                                if (wifiLock.isHeld()) {
                                    wifiLock.release();
                                }
                            }
                            // A paused player continues in place; any other state goes through
                            // asynchronous preparation, and the start plus wifi lock acquisition
                            // happen in the prepared callback.
                            if (player.isPaused()) {
                                player.start();
                                wifiLock.acquire();
                            } else {
                                player.prepareAsync();
                                player.setOnPreparedListener(new ICommonMediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(ICommonMediaPlayer preparedPlayer) {
                                        player.start();
                                        wifiLock.acquire();
                                    }
                                });
                            }
                            // Removing before posting leaves a single progress chain in the queue
                            // instead of adding a second one beside the chain the constructor
                            // started.
                            handler.removeCallbacks(progressRunnable);
                            handler.postDelayed(progressRunnable, progressIntervalMs);
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
    }

    /**
     * Runs once per created player from getPlayer, so every new player reports to the same
     * subscriber list.
     */
    private void setListeners() {
        getPlayer().setOnErrorListener(new ICommonMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(ICommonMediaPlayer mp, int what, int extra) {
                // Resets if playing, sends an error state for the current source to each live
                // subscriber, and returns true to mark the error handled.
                resetPlayer();
                for (ObservableEmitter subscriber : subscribers) {
                    if (!subscriber.isDisposed()) {
                        subscriber.onNext(PlaybackState.ofError(getDataSource()));
                    }
                }
                return true;
            }
        });
        getPlayer().setOnPlayStatusUpdateListener(new ICommonMediaPlayer.OnPlayStatusUpdateListener() {
            @Override
            public void onPlayInfoUpdate(PlayerStatusEnum preStatu, PlayerStatusEnum newStatu) {
                for (ObservableEmitter subscriber : subscribers) {

                    if (!subscriber.isDisposed()) {
                        // Only these five statuses map to states; any other status sends nothing.
                        if (PlayerStatusEnum.PREPARED == newStatu) {
                            subscriber.onNext(PlaybackState.ofReady(getDataSource()));
                        } else if (PlayerStatusEnum.STARTED == newStatu) {
                            subscriber.onNext(PlaybackState.ofPlaying(getDataSource()));
                        } else if (PlayerStatusEnum.PAUSED == newStatu) {
                            subscriber.onNext(PlaybackState.ofPaused(getDataSource()));
                        } else if (PlayerStatusEnum.STOPPED == newStatu) {
                            subscriber.onNext(PlaybackState.ofStopped(getDataSource()));
                        } else if (PlayerStatusEnum.COMPLETED == newStatu) {
                            subscriber.onNext(PlaybackState.ofCompleted(getDataSource()));
                        }
                    }

                }
            }
        });
    }

    private AbstractMediaPlayer getRawPlayer() {
        return mediaPlayer;
    }

    /**
     * Truncated whole percentage of position over duration: 30000 ms into a 120000 ms track gives
     * 0.25 * 100 = 25.
     */
    private int getProgressPercent() {
        return (int) (getPlayer().getCurrentPosition() * 1f / getPlayer().getDuration() * 100);
    }

    /**
     * Builds the player on first use and attaches listeners before returning it; appContext goes
     * to setWakeMode, so init should come before the first call.
     */
    private AbstractMediaPlayer getPlayer() {
        if (mediaPlayer == null) {
            if (IJK_PLAYER_TYPE.equals(playerType)) {
                mediaPlayer = new IjkMediaPlayer();
            } else {
                mediaPlayer = new AndroidMediaPlayer();
            }

            setListeners();

            mediaPlayer.setWakeMode(appContext, 1);
        }
        return mediaPlayer;
    }

    /**
     * Stopping before release gives up focus and the wifi lock while the player still exists to
     * report that it is playing.
     */
    private void releaseAll() {
        stopPlayer();
        releasePlayer();
    }


    @Override
    public Observable<PlaybackState> observeStates() {
        // share() keeps one upstream subscription for all observers, so one emitter is registered
        // per connection, and doOnDispose runs only after the last observer disposes, releasing
        // the player and clearing the emitters.
        return Observable.create(new ObservableOnSubscribe<PlaybackState>() {
            @Override
            public void subscribe(ObservableEmitter<PlaybackState> emitter) throws Exception {
                subscribers.add(emitter);
            }
        }).doOnDispose(new Action() {
            @Override
            public void run() throws Exception {
                releaseAll();
                subscribers.clear();
            }
        }).share();
    }

    @Override
    public boolean isPaused() {
        return getPlayer().isPaused();
    }

    @Override
    public void setOnPlayStatusUpdateListener(ICommonMediaPlayer.OnPlayStatusUpdateListener onPlayInfoUpdateListener) {
        getPlayer().setOnPlayStatusUpdateListener(onPlayInfoUpdateListener);
    }

    /**
     * 更新进度通知间隔，毫秒
     */
    private int progressIntervalMs = 300;
    private ICommonMediaPlayer.OnProgressUpdateListener progressListener;

    /**
     * While playing with a listener set, each tick reports twice: once as source plus percentage,
     * once as raw position and duration. It reposts itself in every case, so it keeps running
     * while paused or stopped until releasePlayer removes it.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPlaying() && progressListener != null) {
                progressListener.onProgressUpdate(getDataSource(), getProgressPercent());

                //回调原生播放进度
                progressListener.onProgressUpdate(getPlayer().getCurrentPosition(), getPlayer().getDuration());
            }
            handler.postDelayed(this, progressIntervalMs);
        }
    };

    @Override
    public void setOnProgressUpdateListener(ICommonMediaPlayer.OnProgressUpdateListener listener) {
        progressListener = listener;
    }

    @Override
    public void setProgressInterval(int intervalMs) {
        progressIntervalMs = intervalMs;
    }

    /**
     * If a source is already prepared and both old and new values are Uris with equal string
     * forms, the call returns without resetting, so playback goes on; any other pair of values
     * falls through to a full reset.
     */
    @Override
    public void setDataSource(MediaSourceHolder source) {
        if (dataSource != null && getPlayer().isPrepared()) {
            Object oldMediaObj = dataSource.getMediaSource().getSource().getValue();
            Object newMediaObj = source.getMediaSource().getSource().getValue();
            if (oldMediaObj instanceof Uri && newMediaObj instanceof Uri) {
                if (oldMediaObj.toString().equals(newMediaObj.toString())) {
                    return;
                }
            }
        }
        this.dataSource = source;
        MediaSource sourceHolder = source.getMediaSource();
        Objects.requireNonNull(sourceHolder.getSource(), "MediaDataSource source must be not null");
        MediaSource.SourceHolder<?> cacheHelper = sourceHolder.getSource();
        try {
            AbstractMediaPlayer p = getPlayer();
            // 每次MediaPlayer reset 后 都需要重新设置属性
            p.reset();
            ProxyCacheDataSource proxyCacheDataSourceFactory = new ProxyCacheDataSource(appContext);
            proxyCacheDataSourceFactory.applyDataSource(p, cacheHelper, source.getMaxSize(), source.getTimeoutMs());
            // A volume from an earlier setVolume wins; otherwise the source's volume is used,
            // clamped by setVolume to 0..1.
            if (volume > 0) {
                setVolume(volume, volume);
            } else {
                setVolume(dataSource.getVolume(),
                        dataSource.getVolume());
            }
            p.setLooping(source.isLooping());
        } catch (Exception e) {
            e.printStackTrace();
            releaseAll();
        }
    }

    /**
     * Only a paused player is restarted, with needReset false so it continues where it paused; in
     * any other state it emits true without touching the player.
     */
    @Override
    public Observable<Boolean> resume() {
        return Observable.just(getPlayer())
                .flatMap(new Function<AbstractMediaPlayer, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(AbstractMediaPlayer player) throws Exception {
                        if (player.isPaused()) {
                            return startPlayer(false);
                        } else {
                            return Observable.just(true);
                        }
                    }
                });
    }

    @Override
    public boolean isBuffering() {
        return getPlayer().isLoading();
    }

    @Override
    public boolean isCompleted() {
        return getPlayer().isCompleted();
    }

    @Override
    public MediaSourceHolder getDataSource() {
        return dataSource;
    }


    /**
     * Keeps the application context rather than the caller's; the wifi lock is created once across
     * repeated init calls, while a new AudioFocusHelper is made on every call.
     */
    @Override
    public void init(Context context) {
        appContext = context.getApplicationContext();
        if (wifiLock == null) {
            WifiManager mWifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
            wifiLock = mWifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, TAG);
        }
        audioFocusHelper = new AudioFocusHelper(context);
    }

    @Override
    public Observable<Boolean> complete() {
        return Observable.just(getPlayer())
                .map(new Function<AbstractMediaPlayer, Boolean>() {
                    @Override
                    public Boolean apply(AbstractMediaPlayer player) throws Exception {
                        player.complete();
                        return true;
                    }
                });
    }

    @Override
    public float getSpeed() {
        return getPlayer().getSpeed();
    }

    @Override
    public boolean isPlaying() {
        return getPlayer().isPlaying();
    }

    @Override
    public boolean isPrepared() {
        return getPlayer().isPrepared();
    }

    @Override
    public boolean isStarted() {
        return getPlayer().isStarted();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        AbstractMediaPlayer player = getPlayer();
        switch (focusChange) {
            // Regaining focus resumes a paused player and reapplies the stored volume, which
            // undoes a duck to 0.1.
            case AudioManager.AUDIOFOCUS_GAIN:// 获得焦点
                // resume playback
                if (player.isPaused()) {
                    resume().subscribe();
                }
                if (volume > 0) {
                    setVolume(volume, volume);
                } else {
                    setVolume(dataSource.getVolume(), dataSource.getVolume());
                }

                break;
            case AudioManager.AUDIOFOCUS_LOSS:// 失去焦点
                // Lost focus for an unbounded amount of time:
                // give up the focus and pause playback
                if (player.isPlaying() || player.isLoading()) {
                    audioFocusHelper.abandonFocus(this);
                    pause().subscribe();
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // keep playing at a lowered volume
                if ((player.isPlaying() || player.isLoading()) && mediaPlayer.isPlaying()) {
                    player.setVolume(0.1f, 0.1f);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:// 暂时失去焦点
                // Lost focus for a short time: pause playback

                if (player.isPlaying() || player.isLoading()) {
                    pause().subscribe();
                }

                break;

        }
    }

    @Override
    public Observable<Boolean> pause() {
        return Observable.just(getPlayer())
                .map(new Function<AbstractMediaPlayer, Boolean>() {
                    @Override
                    public Boolean apply(AbstractMediaPlayer player) throws Exception {
                        // A player that is not playing is left alone; true is emitted either way.
                        if (player.isPlaying()) {
                            player.pause();
                            audioFocusHelper.abandonFocus(MediaPlayerWrapper.this);
                            if (wifiLock.isHeld()) {
                                wifiLock.release();
                            }
                        }
                        return true;
                    }
                });
    }

    @Override
    public Observable<Boolean> release() {
        // Observable.just evaluates its argument at once, so the release happens when release() is
        // called, not when the result is subscribed.
        return Observable.just(releasePlayer());
    }

    @Override
    public Observable<Boolean> reset() {
        return Observable.just(getPlayer())
                .map(new Function<AbstractMediaPlayer, Boolean>() {
                    @Override
                    public Boolean apply(AbstractMediaPlayer player) throws Exception {
                        AbstractMediaPlayer p = getPlayer();
                        // As with resetPlayer, only a playing player is reset; true is emitted
                        // either way.
                        if (p.isPlaying()) {
                            p.reset();

                        }
                        return true;
                    }
                });
    }

    @Override
    public void seekTo(int percent) {
        // Maps a percentage to milliseconds: a 200000 ms duration at 40 percent seeks to 200000 *
        // 40 / 100f = 80000 ms; the percentage is not clamped here.
        getPlayer().seekTo((int) (getPlayer().getDuration() * percent / 100f));
    }

    @Override
    public void setOnBufferingUpdateListener(ICommonMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener) {
        getPlayer().setOnBufferingUpdateListener(onBufferingUpdateListener);
    }

    @Override
    public void setOnSeekCompleteListener(ICommonMediaPlayer.OnSeekCompleteListener onSeekCompleteListener) {
        getPlayer().setOnSeekCompleteListener(onSeekCompleteListener);
    }

    @Override
    public void setSpeed(float speed) {
        getPlayer().setSpeed(speed);
    }


    /**
     * Clamps each channel to 0..1: (1.5, -0.2) becomes (1, 0) and the stored volume becomes 1.
     */
    @Override
    public void setVolume(float left, float right) {
        ICommonMediaPlayer p = getPlayer();
        if (left > 1f) {
            left = 1f;
        } else if (left < 0) {
            left = 0;
        }
        if (right > 1f) {
            right = 1f;
        } else if (right < 0) {
            right = 0;
        }
        // Storing the louder channel means later starts and focus regains apply that level to both
        // channels.
        volume = Math.max(left, right);
        p.setVolume(left, right);
    }


    @Override
    public Observable<Boolean> start() {
        // Throws NullPointerException with this message when no source has been set through
        // setDataSource.
        Objects.requireNonNull(dataSource, "\u786e\u4fdd\u8c03\u7528start\u65b9\u6cd5\u524d\uff0c\u5148\u8c03\u7528applyMediaOption\u65b9\u6cd5\u521d\u59cb\u5316\u5fc5\u8981\u7684\u53c2\u6570");
        ICommonMediaPlayer p = getPlayer();
        if (volume > 0) {
            setVolume(volume, volume);
        } else {
            setVolume(dataSource.getVolume(), dataSource.getVolume());
        }
        // Volume and looping from the current source are applied on every start, before playback
        // begins.
        p.setLooping(dataSource.isLooping());
        // Passes true so a player that is already playing is stopped before starting again.
        return startPlayer(true);
    }


    @Override
    public Observable<Boolean> stop() {
        // As with release, the stop runs when stop() is called, because just() evaluates
        // stopPlayer() eagerly.
        return Observable.just(stopPlayer());
    }
}
