/*
 * Times how long each audio item is listened to, reports that time, and gives the live page access
 * to the app's shared player. play starts a one-second timer for a new item after reporting the
 * previous item's count, while stopPlayback reports the current item and then clears all state,
 * including the tick listener. play, stopPlayback and the timer callbacks are all synchronized on
 * the singleton and share the timer, the current model and the count, so a tick cannot interleave
 * with a switch. The page source set by setPageSource is the fallback album id and type, and the
 * server report is sent only when both values are non-empty. The nested PlayerHolder turns the
 * shared player's status into PlaybackState for one page listener, and its Controller forwards
 * player calls to that same shared player.
 */
package com.lanvovo.dashi.fm;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.mediaplayer.AudioPlayer;
import com.lanvovo.dashi.mediaplayer.AudioPlayerProvider;
import com.lanvovo.dashi.mediaplayer.IjkPlayerProvider;
import com.lanvovo.dashi.mediaplayer.MediaSourceHolder;
import com.lanvovo.dashi.mediaplayer.PlaybackState;
import com.lanvovo.dashi.mediaplayer.PlayerController2;
import com.lanvovo.dashi.mediaplayer.PlayerStatusEnum;
import com.lanvovo.dashi.service.fm.model.AudioListItemModel;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import tv.danmaku.ijk.media.player.ICommonMediaPlayer;

/**
 * <p>
 * Description: 音频状态上报控制器
 * </p>
 *
 */
public class FmLiveAudioController {

    /**
     * Passed as the tag argument to FmApi.reportPlayDuration; it is the same tag FmLiveStatistics
     * uses.
     */
    private static final String TAG = "FMLiveFragment";

    /**
     * Null when nothing is being timed. play compares its id with the new item's, so replaying the
     * same item keeps the running count.
     */
    private AudioListItemModel currentModel;
    /**
     * Seconds counted for currentModel, as last taken from the timer; zero means there is nothing
     * to report.
     */
    private int tickCount;
    /**
     * After cancelTimer this stays set but disposed, and onTimerTick checks for that state.
     */
    private Disposable timerDisposable;
    private String pageSourceId;
    private String pageSourceType;
    /**
     * clearState nulls it, so a page must set it again after stopPlayback.
     */
    private OnTickListener tickListener;

    /**
     * <p>计时器回调</p>
     *
     */
    public interface OnTickListener {

        /**
         * 当计时器滴答一次，记一秒。
         *
         * @param tickCount 总滴答数/时长（秒数）
         */
        void onTick(int tickCount);
    }

    /**
     * One controller for the whole app, created lazily on first call by the holder class.
     */
    public static FmLiveAudioController getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        private static final FmLiveAudioController INSTANCE = new FmLiveAudioController();
    }

    private FmLiveAudioController() {
    }

    /**
     * 停止播放
     *
     * @param context activity/fragment context
     */
    public synchronized void stopPlayback(@NonNull Context context) {
        // The report must come before clearState, which zeroes the count and would make
        // reportPlayStart skip the report.
        if (currentModel != null) {
            reportPlayStart(context, currentModel);
        }
        clearState();
    }

    /**
     * 播放对象（可以是切换或首次）
     *
     * @param context 来自Activity或者Fragment的上下文
     * @param model   当前音频
     */
    public synchronized void play(@NonNull Context context, @NonNull AudioListItemModel model) {
        // Same id as the item already being timed: return without touching the timer, so the count
        // keeps running.
        if (currentModel != null) {
            if (currentModel.getId().equals(model.getId())) {
                return;
            }
            // 执行上报上一首
            reportPlayStart(context, currentModel);
        }
        // reportPlayStart cancels the timer only when the count is non-zero, so the timer is
        // cancelled here too before a new one starts.
        cancelTimer();
        tickCount = 0;
        currentModel = model;
        // The Disposable is stored while play still holds the lock. A tick that arrives at once on
        // the io thread therefore waits on the monitor and then sees the new, live timer.
        timerDisposable = RxClickUtils.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(tick -> onTimerTick(tick.intValue()), this::onTimerError);
    }

    /**
     * A timer error zeroes the count, so the next report for this item is skipped.
     */
    private synchronized void onTimerError(Throwable throwable) throws Exception {
        tickCount = 0;
    }

    /**
     * Runs on an io scheduler thread. The disposed check drops a tick that was waiting on the lock
     * while play or stopPlayback cancelled the timer.
     */
    private synchronized void onTimerTick(Integer integer) throws Exception {
        if (timerDisposable == null || timerDisposable.isDisposed()) {
            return;
        }

        // The count is set from the tick value rather than incremented, e.g. a tick value of 30
        // sets it to 30. The listener is then called with that value on the timer's thread.
        tickCount = integer;
        if (tickListener != null) {
            tickListener.onTick(tickCount);
        }
    }

    /**
     * 上报音频的收听时长
     */
    private void reportPlayStart(@NonNull Context context, @NonNull AudioListItemModel model) {
        // A zero count means nothing was heard or the timer failed, so no report is sent and the
        // timer is left to the caller.
        if (tickCount == 0) {
            return;
        }
        // Counting stops for the reported item. Both callers pass currentModel, so the album read
        // from currentModel below belongs to the same item.
        cancelTimer();
        // Sends the analytics event with the album's id, or pageSourceId when the item has no
        // album, and the count as a string, e.g. 45 ticks gives "45".
        FmAnalytics.trackListenDuration(context,
                currentModel.getAlbum() == null ? pageSourceId : currentModel.getAlbum().getId(), model.getId(),
                model.getName(), model.getTeacherUid(), model.getName(), String.valueOf(tickCount));

        // The type uses the same fallback: the album's type, otherwise pageSourceType.
        String type = model.getAlbum() == null ? pageSourceType : model.getAlbum().getType();

        // Both page-source values must be non-empty even when the item has an album, and
        // pageSourceId is sent as the source id in either case; the response goes to an empty
        // consumer.
        if (!TextUtils.isEmpty(pageSourceType) && !TextUtils.isEmpty(pageSourceId)) {
            FmApi.reportPlayDuration(context, TAG, model.getId(), pageSourceId, String.valueOf(tickCount), type)
                    .compose(ProviderFactory.create())
                    .subscribe(RxClickUtils.emptyConsumer());
        }
    }

    /**
     * 取消计时器
     */
    private void cancelTimer() {
        // Disposal is skipped when no timer was started or it is already disposed; the field
        // itself is never nulled.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }

    }

    /**
     * Also drops the listener and the model, so a stopped controller holds no page callback.
     */
    private void clearState() {
        cancelTimer();
        tickCount = 0;
        currentModel = null;
        tickListener = null;
    }

    /**
     * 设置计时监听
     *
     * @param tickListener 计时监听
     */
    public void setTickListener(OnTickListener tickListener) {
        this.tickListener = tickListener;
    }

    /**
     * Both values are read only when a report is made, so they must be set before the item is
     * switched or stopped.
     */
    public void setPageSource(String pageSourceType, String pageSourceId) {
        this.pageSourceType = pageSourceType;
        this.pageSourceId = pageSourceId;
    }

    public OnTickListener getTickListener() {
        return tickListener;
    }

    /**
     * The live page's hold on the app's one player ({@link IjkPlayerProvider}): the shared
     * {@link AudioPlayer} and one status listener for the page.
     */
    public static final class PlayerHolder {

        /** Status and progress of the shared player, as the live page shows them. */
        public interface OnPlayStatusListener {

            void onStatusChanged(PlaybackState state, boolean playWhenReady);

            void onProgressUpdate(MediaSourceHolder media, int progress);

            void onProgressUpdate(long current, long total);
        }

        private PlayerHolder() {
        }

        /**
         * Comes from AudioPlayerProvider, while the other methods here use the player from
         * IjkPlayerProvider.
         */
        public static AudioPlayer getPlayer(Context context) {
            return AudioPlayerProvider.getInstance(context);
        }

        /**
         * Looked up with the application context on each call, so callers don't pass a Context.
         */
        private static PlayerController2 sharedPlayer() {
            return IjkPlayerProvider.getInstance(AppContextHolder.getInstance().getContext());
        }

        /** The listener replaces the shared player's status and progress listeners. */
        public static void setOnPlayStatusListener(OnPlayStatusListener listener) {
            // Replaces whatever status and progress listeners the shared player had, so only the
            // last caller gets updates. playWhenReady is true only for STARTED, including a
            // started player that is buffering.
            PlayerController2 player = sharedPlayer();
            player.setOnPlayStatusUpdateListener((preStatus, newStatus) ->
                    listener.onStatusChanged(stateOf(player, newStatus), newStatus == PlayerStatusEnum.STARTED));
            player.setOnProgressUpdateListener(new ICommonMediaPlayer.OnProgressUpdateListener() {
                @Override
                public void onProgressUpdate(MediaSourceHolder source, int progress) {
                    listener.onProgressUpdate(source, progress);
                }

                @Override
                public void onProgressUpdate(long currentPosition, long duration) {
                    listener.onProgressUpdate(currentPosition, duration);
                }
            });
        }

        /**
         * Reads the player's current source at the moment of the change, so each state carries the
         * media loaded then. Any status not listed falls to ofStopped.
         */
        private static PlaybackState stateOf(PlayerController2 player, PlayerStatusEnum status) {
            MediaSourceHolder source = player.getDataSource();
            switch (status) {
                case STARTED:
                    // A started player that is still buffering shows as buffering, not playing.
                    return player.isBuffering() ? PlaybackState.ofBuffering(source) : PlaybackState.ofPlaying(source);
                case PAUSED:
                    return PlaybackState.ofPaused(source);
                case COMPLETED:
                    return PlaybackState.ofCompleted(source);
                case PREPARED:
                    return PlaybackState.ofReady(source);
                case INITIALIZED:
                    // Preparing: shown as loading.
                    return PlaybackState.ofBuffering(source);
                default:
                    return PlaybackState.ofStopped(source);
            }
        }

        /**
         * The shared player as a {@link PlayerController2}, with the {@link AudioPlayer} it was
         * made for, its current media and whether it is still preparing.
         */
        public static final class Controller implements PlayerController2 {

            /**
             * Resolved once when the Controller is built; each overridden method below forwards to
             * it unchanged.
             */
            private final PlayerController2 player = sharedPlayer();
            /**
             * Only stored and returned by getPlayer; none of the forwarding methods use it.
             */
            private final AudioPlayer audioPlayer;

            public Controller(AudioPlayer audioPlayer) {
                this.audioPlayer = audioPlayer;
            }

            public AudioPlayer getPlayer() {
                return audioPlayer;
            }

            public MediaSourceHolder getMediaItem() {
                return player.getDataSource();
            }

            /** A source is set but the player is neither prepared nor done with it. */
            public boolean isPreparing() {
                // E.g. right after setDataSource, before prepare, this gives true. It gives false
                // once the player is prepared, started or completed, and also when no source is
                // set.
                return player.getDataSource() != null && !player.isPrepared() && !player.isStarted()
                        && !player.isCompleted();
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
            public boolean isBuffering() {
                return player.isBuffering();
            }

            @Override
            public void setOnPlayStatusUpdateListener(ICommonMediaPlayer.OnPlayStatusUpdateListener listener) {
                player.setOnPlayStatusUpdateListener(listener);
            }

            @Override
            public void setOnProgressUpdateListener(ICommonMediaPlayer.OnProgressUpdateListener listener) {
                player.setOnProgressUpdateListener(listener);
            }

            @Override
            public void setProgressInterval(int intervalMs) {
                player.setProgressInterval(intervalMs);
            }

            @Override
            public void setDataSource(MediaSourceHolder source) {
                player.setDataSource(source);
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
            public MediaSourceHolder getDataSource() {
                return player.getDataSource();
            }

            @Override
            public void init(Context context) {
                player.init(context);
            }

            @Override
            public Observable<Boolean> complete() {
                return player.complete();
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
            public void seekTo(int position) {
                player.seekTo(position);
            }

            @Override
            public void setOnBufferingUpdateListener(ICommonMediaPlayer.OnBufferingUpdateListener listener) {
                player.setOnBufferingUpdateListener(listener);
            }

            @Override
            public void setOnSeekCompleteListener(ICommonMediaPlayer.OnSeekCompleteListener listener) {
                player.setOnSeekCompleteListener(listener);
            }

            @Override
            public void setSpeed(float speed) {
                player.setSpeed(speed);
            }

            @Override
            public void setVolume(float leftVolume, float rightVolume) {
                player.setVolume(leftVolume, rightVolume);
            }

            @Override
            public Observable<Boolean> start() {
                return player.start();
            }

            @Override
            public Observable<Boolean> stop() {
                return player.stop();
            }
        }
    }
}
