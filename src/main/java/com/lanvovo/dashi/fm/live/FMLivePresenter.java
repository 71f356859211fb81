/*
 * Drives the audio playback screen by wrapping the shared player from PlayerHolder in a
 * Controller, listening to its status and progress, and reflecting both on the bound views and on
 * an AudioCallback. bindViews must run before playAudio, resetPlayback or the click handlers,
 * because they use the views and the rotation animator it creates. playAudio either starts an
 * unlocked item at once or asks FmApi to unlock it, and handleUnlockResult then either plays the
 * item or stops playback. The chosen speed lives in speedIndex, is saved to FmPreferences, and is
 * reapplied whenever the player reports it is ready to play.
 */
package com.lanvovo.dashi.fm.live;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.fm.FmAnalytics;
import com.lanvovo.dashi.fm.FmApi;
import com.lanvovo.dashi.fm.FmLiveAudioController;
import com.lanvovo.dashi.fm.FmPreferences;
import com.lanvovo.dashi.fm.R;
import com.lanvovo.dashi.fm.FmLiveAudioController.PlayerHolder;
import com.lanvovo.dashi.fm.live.model.AudioUnlockModel;
import com.lanvovo.dashi.mediaplayer.AudioPlayer;
import com.lanvovo.dashi.mediaplayer.MediaSourceHolder;
import com.lanvovo.dashi.mediaplayer.PlaybackState;
import com.lanvovo.dashi.mediaplayer.PlayerController2;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.fm.model.AudioListItemModel;
import com.talvavan.lingjidashi.base.lib.analytics.AnalyticsUtils;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.manager.ActivityStackManager;
import com.talvavan.lingjidashi.base.lib.router.RouterHelper;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxConsumers;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulers;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oms.mmc.util.AppHelper;
import oms.mmc.util.OnDebouncedClickListener;

/**
 * 音频页的播放控制
 */
class FMLivePresenter {
    /**
     * Passed as the request tag when asking FmApi to unlock an item.
     */
    private static final String TAG = "FMLiveFragment";

    /**
     * In playAudio, a URL without this prefix is treated as a local, downloaded file.
     */
    private static final String HTTP_PREFIX = "http";

    /**
     * 播放计时回调到达该值时弹出推荐弹窗
     */
    private static final int REQUEST_SHOW_DIALOG = 60;

    private static final String OPEN_KEY = "open";

    /**
     * Set to true when the user pauses through the toggle button and to false when they restart
     * from it; read through isAutoPlay.
     */
    private boolean autoPlay = true;

    /**
     * 当前倍速的下标
     */
    private int speedIndex = 2;

    /**
     * 倍速
     */
    private final String[] speedOptions = {"0.5", "0.75", "1.0", "1.25", "1.75", "2.0"};

    /**
     * 音频控制器
     */
    private PlayerHolder.Controller audioRepository;

    private FragmentActivity activity;

    private ImageView coverImage;

    private ImageView playToggleButton;

    /**
     * 音频总时长
     */
    private TextView durationText;

    /**
     * 更新倍速文案
     */
    private TextView speedText;

    private ProgressBar progressBar;

    /**
     * 时间格式化
     */
    private SimpleDateFormat timeFormat;

    /**
     * Total length in milliseconds from the latest progress callback. It stays 0 until the first
     * callback, so seek-bar time labels read 00:00 before then.
     */
    private long duration;

    private AudioListItemModel audioModel;

    /**
     * 最近一次收到的播放状态
     */
    private PlaybackState playbackState;

    /**
     * 拿到时长后需要跳转到的播放位置（秒）
     */
    private String pendingUrl;

    /**
     * Set to true on the first toggle-button click and never cleared here. Once it is true, the
     * status listener pauses and resumes the cover rotation; before that, it only starts the
     * rotation when it is not running.
     */
    private boolean paused;

    private AppCompatSeekBar seekBar;

    private TextView currentTimeText;

    /**
     * 动画，图片旋转
     */
    private ObjectAnimator rotateAnimator;

    private AudioCallback callback;

    /**
     * The page source is handed to the shared controller before the player listener is installed.
     */
    FMLivePresenter(FragmentActivity activity, String type, String flag) {
        this.activity = activity;
        this.timeFormat = new SimpleDateFormat("mm:ss", Locale.CHINA);
        FmLiveAudioController.getInstance().setPageSource(type, flag);
        initPlayer(activity);
    }

    /**
     * Builds the controller around the shared player. If that player is already playing,
     * speedIndex is synced to its current speed.
     */
    private void initPlayer(Context context) {
        AudioPlayer player = PlayerHolder.getPlayer(context);
        audioRepository = new PlayerHolder.Controller(player);
        PlayerHolder.setOnPlayStatusListener(new PlayerHolder.OnPlayStatusListener() {
            @Override
            public void onStatusChanged(PlaybackState state, boolean playWhenReady) {
                // Cached so the toggle button can choose between pause and play without asking the
                // player.
                playbackState = state;
                if (state.isCompleted() && callback != null && audioModel != null) {
                    callback.onPlayCompleted(audioModel);
                }
                // setPlaySpeed is ignored while nothing is playing, so the chosen speed is
                // reapplied here each time the player becomes ready to play.
                if (playWhenReady){
                    String speed = speedOptions[speedIndex];
                    setPlaySpeed(speed);
                }
                if (callback != null){
                    callback.onStatusChanged(state);
                }

                // rotateAnimator is created in bindViews together with playToggleButton, so this
                // null check also keeps the animator calls below from running before the animator
                // exists.
                if (playToggleButton != null) {
                    if (playWhenReady) {
                        playToggleButton.setImageResource(R.drawable.base_pause_icon);
                        if (paused) {
                            rotateAnimator.resume();
                        } else {
                            if (!rotateAnimator.isRunning()) {
                                rotateAnimator.start();
                            }
                        }

                    } else {
                        playToggleButton.setImageResource(R.drawable.base_play_icon);
                        if (paused) {
                            //只有自己手动点击暂停的情况下才会被暂定
                            rotateAnimator.pause();
                        }
                    }
                }

                if (progressBar != null) {
                    progressBar.setVisibility(state.isBuffering() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onProgressUpdate(MediaSourceHolder media, int progress) {
                    // Every progress tick moves the seek bar and resumes a paused cover rotation.
                    if (seekBar != null){
                        seekBar.setProgress(progress);
                    }
                    if (rotateAnimator != null && rotateAnimator.isPaused()){
                        rotateAnimator.resume();
                    }
            }

            @Override
            public void onProgressUpdate(long current, long total) {
                // Kept for the seek-bar drag labels and for the pending jump below.
                duration = total;
                if (callback != null){
                    callback.onProgressUpdate(current, total);
                }
                if (currentTimeText != null){
                    currentTimeText.setText(formatTime(current));
                }
                if (durationText != null){
                    durationText.setText(formatTime(total));
                }
                // This runs on the first progress callback that has a total, and pendingUrl is
                // then cleared so the jump happens once. The jump waits until duration is above
                // 0. A value that is not an integer makes parseInt throw.
                if (!TextUtils.isEmpty(pendingUrl) && duration > 0){
                    // Converts seconds into a percentage of duration. With pendingUrl "30" and a
                    // total of 120000 ms, 30*1000*100/120000 gives 25.
                    int seek = (int)((Integer.parseInt(pendingUrl) * 1000 * 100) / duration);
                    PlayerHolder.getPlayer(activity).seekTo(seek);
                    pendingUrl = null;
                }
            }
        });
        // The float comparison is exact, so a speed not in speedOptions leaves speedIndex at its
        // default of 2 (1.0). The return only ends the search.
        if (player.isPlaying()) {
            float speed = audioRepository.getPlayer().getSpeed();
            for (int i = 0; i < speedOptions.length; i++) {
                if (Float.parseFloat(speedOptions[i]) == speed) {
                    speedIndex = i;
                    return;
                }
            }
        }
    }

    /**
     * Hours appear only when they are non-zero. 3725000 ms is 3725 s and shows as 1:02:05, while
     * 65000 ms shows as 01:05. Minutes are taken modulo 60, so they stay below 60 in the hour
     * form.
     */
    private String formatTime(long millis) {
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

    /**
     * Carries the whole model under key_audio_list_model on the action_change_audio broadcast.
     */
    private void notifyAudioChanged(AudioListItemModel audio) {
        Intent intent = new Intent();
        intent.putExtra("key_to", "FMListFragment");// 告诉列表页需要改变当前面的播放点击位置
        intent.putExtra("key_audio_list_model", audio);
        BroadcastUtils.sendBroadcast("action_change_audio", intent);
    }

    /**
     * Receives the elapsed-seconds tick from FmLiveAudioController rather than an activity result.
     * Only a tick of exactly 60 schedules the dialog, and any exception from scheduling is printed
     * and swallowed.
     */
    private void onActivityResult(int requestCode) {

        switch (requestCode) {
            case REQUEST_SHOW_DIALOG:
                try {
                    scheduleRecommendDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }


    /**
     * On success, the item is marked unlocked and played the same way playAudio plays an unlocked
     * item. On failure, playback is stopped, the limit flag and open status are written to
     * FmPreferences, and the response message is shown. A message inside the response data is
     * shown as a toast in both cases.
     */
    private void handleUnlockResult(AudioListItemModel model, HttpModel<AudioUnlockModel> httpModel) throws Exception {

        if (httpModel.success()) {
            model.setLock(false);
            if (callback != null) {
                callback.onAudioUnlocked(model);
            }

            FmLiveAudioController.getInstance().play(activity, model);
            if (callback != null) {
                callback.onAudioChanged(audioRepository, model);
            }
            notifyAudioChanged(model);

            audioRepository.getPlayer()
                    .play(activity, model.getUrl())
                    .subscribeOn(RxSchedulers.io())
                    .compose(RxLifecycleUtils.bindLifecycle(activity))
                    .subscribe(RxConsumers.empty());

        } else {
            FmPreferences.setAudioLimit(true);

            if (audioRepository.isPlaying()) {
                audioRepository.stop()
                        .subscribeOn(RxSchedulers.io())
                        .subscribe(RxConsumers.empty());
            }

            if (callback != null) {
                // The state is rebuilt from the controller and is null when there is no media
                // item; the callback receives it as is.
                PlaybackState state = playbackState = getCurrentMedia();
                callback.onStatusChanged(state);
            }
            ToastUtils2.showToast(activity, httpModel.getMsg());
            FmLiveAudioController.getInstance().stopPlayback(activity);
            FmPreferences.setOpenStatus("");
        }

        AudioUnlockModel data = httpModel.getData();
        if (data != null && !TextUtils.isEmpty(data.getMessage())) {
            ToastUtils2.showToast(activity, data.getMessage());
        }
    }

    /**
     * One full turn takes 15 seconds and repeats forever at constant speed.
     */
    private void startRotation() {
        rotateAnimator = ObjectAnimator.ofFloat(coverImage, "rotation", 0f, 360f);
        rotateAnimator.setDuration(15000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
    }

    private PlayerHolder.Controller getAudioRepository() {
        return audioRepository;
    }

    /**
     * Preparing is checked before playing and is reported as buffering. Anything that is not
     * preparing, playing, paused or buffering counts as stopped. Returns null when the controller
     * or its media item is missing.
     */
    private PlaybackState getCurrentMedia() {
        if (audioRepository == null){
            return null;
        }
        MediaSourceHolder media = audioRepository.getMediaItem();
        if (media == null){
            return null;
        }
        PlaybackState state = null;
        if (audioRepository.isPreparing()) {
            state = PlaybackState.ofBuffering(media);
        } else if (audioRepository.isPlaying()){
            state = PlaybackState.ofPlaying(media);
        } else if (audioRepository.isPaused()){
            state = PlaybackState.ofPaused(media);
        } else if (audioRepository.isBuffering()){
            state = PlaybackState.ofBuffering(media);
        } else {
            state = PlaybackState.ofStopped(media);
        }

        return state;
    }

    /**
     * 播放页仍在最上层时弹出推荐弹窗
     */
    private void scheduleRecommendDialog() {
        // Gives up if AppHelper reports the activity gone, if another screen is on top, or if no
        // item has been played yet. The dialog itself is then posted to the UI thread.
        if (AppHelper.isActivityGone(activity)) {
            return;
        }
        if (ActivityStackManager.getInstance().getTopActivity() instanceof FMLiveActivity == false) {
            return;
        }

        if (audioModel == null){
            return;
        }
        activity.runOnUiThread(this::showRecommendDialog);

    }

    /**
     * 显示推荐大师弹窗
     */
    private void showRecommendDialog() {
        // Looks up the answers module through the router and does nothing if it is missing. The
        // activity must be a BaseLingJiActivity for the cast to succeed.
        AnswerService service = (AnswerService) RouterHelper.getService("/answers/main");
        if (service != null) {
            service.showPlatformRecommendDialog((BaseLingJiActivity) activity, audioModel.getTeacherUid()
                    , 1000L, false, audioModel.getId());
        }
    }

    /**
     * 拖动进度条
     *
     * @param progress 位移值
     */
    private void seekTo2(int progress) {

        // Seeks are dropped when there is no controller, no current item, or the item is locked.
        // progress is the seek-bar value, which the drag labels treat as a percentage of duration.
        if (audioRepository == null || audioModel == null) {
            return;
        }
        if (audioModel.isLock()) {
            return;
        }

        if (callback != null) {
            callback.onSeek(progress);
        }


        String url = audioModel.getUrl();
        if (!TextUtils.isEmpty(url)) {
            // playAt starts the current URL at the given progress. A paused player is resumed
            // afterwards, so a seek also resumes playback.
            audioRepository.getPlayer().playAt(activity, url, progress)
                    .subscribe(RxConsumers.empty());
        }

        if (audioRepository.isPaused()) {
            audioRepository.resume()
                    .subscribeOn(RxSchedulers.io())
                    .subscribe(RxConsumers.empty());
        }
    }

    /**
     * Asks the server to unlock the item and passes the response to handleUnlockResult. Request
     * errors are only printed, and the request is bound to the activity lifecycle.
     */
    private void reportPlayStart(Context context, AudioListItemModel audio) {
        if (audio == null) {
            return;
        }
        FmApi.unlockAudio(context, TAG, audio.getId())
                .subscribeOn(RxSchedulers.io())
                .compose(RxLifecycleUtils.bindLifecycle(activity))
                .subscribe(httpModel -> handleUnlockResult(audio, httpModel), RxConsumers.printError());
    }

    /**
     * Has no effect while nothing is playing; the status listener calls it again once playback
     * becomes ready.
     */
    private void setPlaySpeed(String speed) {
        if (!audioRepository.isPlaying()) {
            return;
        }
        audioRepository.getPlayer().setSpeed(Float.parseFloat(speed));
    }

    /**
     * Stops only when the controller reports playing, so a paused item is left as it is.
     */
    void stopPlayback() {
        if (!audioRepository.isPlaying()) {
            return;
        }
        audioRepository.stop()
                .subscribeOn(RxSchedulers.io())
                .subscribe(RxConsumers.empty());
    }

    /**
     * Stores the views and the pending jump, starts the cover rotation, and wires the seek bar,
     * speed label and toggle button. It must run before playAudio, resetPlayback, or any status
     * callback that touches the button.
     */
    void bindViews(final AppCompatSeekBar seekBar, final TextView currentTime, TextView totalTime, final TextView speed, ImageView playToggleButton, ImageView coverImage, ProgressBar progressBar, AppCompatSeekBar lightBar,String pendingUrl) {
        this.seekBar = seekBar;
        this.currentTimeText =currentTime;
        this.durationText = totalTime;
        this.speedText = speed;
        this.playToggleButton = playToggleButton;
        this.coverImage = coverImage;
        this.progressBar = progressBar;
        this.pendingUrl = pendingUrl;
        startRotation();

        // A VoiceHelper is built from lightBar and the activity, and it is not kept in a field.
        new VoiceHelper(lightBar, activity);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            private int progress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                this.progress = progress;
                if (currentTime != null) {
                    // Shows the time under the thumb while dragging. For example, progress 25 on a
                    // 120000 ms track shows 00:30.
                    currentTime.setText(formatTime(duration * progress / 100));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // progress starts from the bar's current value when the drag starts. A tap with no
                // movement therefore seeks to the old position.
                this.progress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek happens only when the drag ends, so moving the thumb does not restart
                // playback over and over.
                seekTo2(this.progress);
            }
        });

        // Speed changes are offered only from Android M up; below that, the label is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            speed.setOnClickListener(new OnDebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {

                    AnalyticsUtils.onEvent("fm_play_speed", "\u7535\u53f0\u64ad\u653e\u9875_\u500d\u901f");

                    // Cycles through the six options and wraps from 2.0 back to 0.5. Index 2 is
                    // 1.0, which gets the normal-rate toast. The new index is saved so playAudio
                    // restores it next time.
                    if (speedIndex < speedOptions.length - 1) {
                        speedIndex++;
                    } else {
                        speedIndex = 0;
                    }

                    String speedNew = speedOptions[speedIndex];
                    speed.setText(MessageFormat.format("{0} X", speedNew));
                    setPlaySpeed(speedNew);
                    if (speedIndex == 2) {
                        ToastUtils2.showToastRes(activity, R.string.fm_rate_normal);
                    } else {
                        ToastUtils2.showToast(activity, activity.getString(R.string.fm_rate_diff, speedNew));
                    }
                    FmPreferences.setRateIndex(speedIndex);
                }
            });
        } else {
            speed.setVisibility(View.GONE);
        }

        playToggleButton.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {

                AnalyticsUtils.onEvent("fm_play_playbutton",
                        "\u7535\u53f0\u64ad\u653e\u9875_\u64ad\u653e\u6309\u94ae");
                // Setting this lets the status listener pause and resume the cover rotation
                // instead of restarting it.
                paused = true;

                // Before any status callback arrives, the state is read from the controller.
                if (playbackState == null) {
                    playbackState = getCurrentMedia();
                }
                // Buffering matches neither branch, so clicks during buffering do nothing. A null
                // audioModel on the play branch makes playAudio stop the player.
                if (playbackState != null && playbackState.isPlaying()) {
                    autoPlay = true;
                    audioRepository.pause()
                            .subscribeOn(RxSchedulers.io())
                            .subscribe(RxConsumers.empty());
                }else if (playbackState != null && (playbackState.isStopped()
                        || playbackState.isPaused()
                        || playbackState.isCompleted())) {
                    autoPlay = false;
                    playAudio(audioModel);
                }
            }
        });
    }

    void setPlayerCallback(AudioCallback callback) {
        this.callback = callback;
    }

    /**
     * Releases the shared player and cancels the rotation; bindViews must already have created the
     * animator.
     */
    void resetPlayback(){
        audioRepository.release()
                .subscribeOn(RxSchedulers.io())
                .subscribe(RxConsumers.empty());
        rotateAnimator.cancel();
    }

    void playAudio(AudioListItemModel audio) {
        // The time labels are cleared first so values from the previous item do not linger.
        durationText.setText("");
        currentTimeText.setText("");

        // Without a playable URL, the current item is cleared, the player is stopped and the cover
        // stops turning.
        if (audio == null || TextUtils.isEmpty(audio.getUrl())) {
            audioModel = null;
            audioRepository.stop()
                    .subscribeOn(RxSchedulers.io())
                    .subscribe(RxConsumers.empty());
            rotateAnimator.pause();
            return;
        }

        if (!audio.getUrl().startsWith(HTTP_PREFIX)){//如果是离线下载
            // The next progress update resumes any paused rotation once playback of the local file
            // starts.
            rotateAnimator.pause();
        }
        audioModel = audio;
        // The saved speed index is restored and shown; it is applied once the player is playing.
        speedIndex = FmPreferences.getRateIndex();
        String speed = speedOptions[speedIndex];
        speedText.setText(MessageFormat.format("{0} X", speed));

        // Picking the item that is already playing does nothing: it is not restarted and no
        // analytics are sent.
        if (audioRepository.isPlaying()) {
            MediaSourceHolder media = audioRepository.getMediaItem();
            String url = audioRepository.getPlayer().getUrl(media);
            if (!TextUtils.isEmpty(url) && url.equals(audio.getUrl())) {
                return;
            }
        }

        // An unlocked item is played through both the shared controller and the player. A locked
        // item waits for the unlock response instead.
        if (!audioModel.isLock()) {
            // The tick listener is installed only if none exists, so an earlier listener is kept.
            // clearCallback removes it.
            if (FmLiveAudioController.getInstance().getTickListener() == null){
                FmLiveAudioController.getInstance().setTickListener(seconds -> onActivityResult(seconds));
            }
            FmLiveAudioController.getInstance().play(activity, audio);

            if (callback != null) {
                callback.onAudioChanged(audioRepository, audio);
            }
            notifyAudioChanged(audio);
            audioRepository.getPlayer().play(activity, audio.getUrl())
                    .subscribeOn(RxSchedulers.io())
                    .compose(RxLifecycleUtils.bindLifecycle(activity))
                    .subscribe(RxConsumers.empty());
        } else {
            reportPlayStart(activity, audio);
        }

        // 统计
        FmAnalytics.trackPlayUv(activity, audio.getTeacherUid(), audio.getId(), audio.getAlbumId());
    }

    boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * Delegates to the controller created in initPlayer.
     */
    boolean isPlaying() {
        return getAudioRepository().isPlaying();
    }

    void clearCallback(){
        FmLiveAudioController.getInstance().setTickListener(null);
    }

    /**
     * Implemented by the page to follow playback. Every call to it here is skipped while no
     * callback is set.
     */
    interface AudioCallback {
        void onAudioChanged(PlayerController2 player, AudioListItemModel audio);

        void onStatusChanged(PlaybackState state);

        void onProgressUpdate(long current, long duration);

        void onAudioUnlocked(AudioListItemModel audio);

        void onPlayerReady();

        void onPlayCompleted(AudioListItemModel audio);

        void onSeek(int progress);
    }
}
