/*
 * Connects a chat room's hold-to-record button to a voice recorder and a media player. The
 * constructor picks a player, reusing the FM player when one exists. It subscribes to that
 * player's state changes to pause or resume the live audio module and to tell the RecordListener
 * which source is playing. It then sets up the recorder with a 60 second limit and listens for its
 * results. The touch callbacks drive the recorder with recordPath and update a VoiceRecordDialog
 * that is created on first use. isRecordBlocked is the gate before recording, checking for an
 * active live and for the RECORD_AUDIO permission.
 */
package com.lanvovo.dashi.association.chat.room.animation;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.association.R;
import com.lanvovo.dashi.association.chat.FmManager;
import com.lanvovo.dashi.association.chat.room.widget.VoiceRecordButton;
import com.lanvovo.dashi.livestream.model.IMVoiceModel;
import com.lanvovo.dashi.mediaplayer.AudioPlayer;
import com.lanvovo.dashi.mediaplayer.AudioPlayerProvider;
import com.lanvovo.dashi.mediaplayer.IjkMediaPlayer2;
import com.lanvovo.dashi.mediaplayer.IjkPlayerProvider;
import com.lanvovo.dashi.mediaplayer.VoiceOptions;
import com.lanvovo.dashi.mediaplayer.PlayStateObserver;
import com.lanvovo.dashi.mediaplayer.PlaybackObserver;
import com.lanvovo.dashi.mediaplayer.MediaSourceHolder;
import com.lanvovo.dashi.mediaplayer.PlayerController;
import com.lanvovo.dashi.service.home.FMLiveCurrentModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.talvavan.lingjidashi.base.lib.activity.ActivityStack;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.DeviceUtils;
import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController;
import com.talvavan.lingjidashi.base.lib.view.voice.VoiceRecordDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileDescriptor;
import java.util.List;
import java.util.concurrent.TimeUnit;

import oms.mmc.permissionsutil.PermissionHandlers;
import oms.mmc.permissionsutil.PermissionRequest;
import oms.mmc.permissionsutil.PermissionTips;

/**
 * =======================================================
 * 说明 语音播放、录制实体类
 * =======================================================
 */

public class VoiceRecorder implements VoiceRecordButton.TouchCallback {
    /**
     * Used to build dialogs and toasts, request permissions, and bind most subscriptions to a
     * lifecycle.
     */
    private FragmentActivity activity;


    /**
     * Refreshed on every isRecordBlocked call; a non-null value there blocks recording.
     */
    private LiveCurrentModel currentLive;
    /**
     * May be null when navigation finds no service, so every use is null-checked.
     */
    private LiveService liveService;
    /**
     * Null until setRecordPath is called, and passed unchanged to every start, stop, cancel and
     * listen call on the recorder.
     */
    private String recordPath;
    /**
     * Created lazily by ensureRecordDialog, which each touch callback calls before using it.
     */
    private VoiceRecordDialog recordDialog;

    /**
     * Despite its type name, this drives recording: startRecord, stopRecord, cancelRecord and
     * listenResult.
     */
    private AudioPlayer audioPlayer;
    /**
     * Wraps whichever IjkMediaPlayer2 initAudioPlayer chose; every playback method goes through
     * it.
     */
    private PlayerController playerController;
    /**
     * Holds the last URL given to playAudio so that replay can play it again.
     */
    private String filePath;
    private RecordListener listener;
    private WaitLoadingController waitLoading;

    /**
     * Runs initAudioPlayer before initRecorder; the recorder is first wired with a null
     * recordPath, and setRecordPath runs initRecorder again with the real path.
     */
    public VoiceRecorder(FragmentActivity activity) {
        this.activity = activity;
        liveService = (LiveService) NavigationHelper.navigate("/lives/main");
        HomeService homeService = (HomeService) NavigationHelper.navigate("/homes/main");
        if (homeService != null) {
            currentLive = homeService.getCurrentLive();
        }
        waitLoading = new WaitLoadingController(activity, activity);
        initAudioPlayer();
        initRecorder();
    }

    private void initAudioPlayer() {
        // 优先复用 FM 正在使用的播放器，没有时再新建
        IjkMediaPlayer2 fmPlayer = FmManager.getInstance().getPlayManager();
        // Starts as the FM player and falls back to the provider's player only when FM has none.
        IjkMediaPlayer2 management = fmPlayer;
        if (management == null)
            management = IjkPlayerProvider.getInstance(activity);
        playerController = new PlayerController(management);
        // With a new player, the subscription ends with this activity; with the reused FM player,
        // it is bound to the activity currently on ActivityStack instead.
        management.observeStates()
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(fmPlayer == null ? activity : (FragmentActivity) ActivityStack.getInstance().getActivity()))
                .subscribe(new PlaybackObserver() {
                    // Reports the source key as the path. Any exception, such as a missing holder
                    // or source, is only printed, so the listener is not called for that event.
                    private void notifyPlayStatus(MediaSourceHolder mediaSourceHolder, boolean paused) {
                        try {
                            String path = mediaSourceHolder.getMediaSource()
                                    .getKey();
                            if (listener != null) {
                                listener.onPlayStatusChanged(path, paused);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Ready, completed and stopped resume the live audio module and report
                    // paused=false; paused and seeking pause it and report paused=true.
                    @Override
                    public void handleReady(MediaSourceHolder mediaSourceHolder) {
                        super.handleReady(mediaSourceHolder);
                        if (liveService != null) {
                            liveService.resumeAudioModule();
                        }
                        notifyPlayStatus(mediaSourceHolder, false);

                    }

                    @Override
                    public void handlePaused(MediaSourceHolder mediaSourceHolder) {
                        super.handlePaused(mediaSourceHolder);
                        if (liveService != null) {
                            liveService.pauseAudioModule();
                        }
                        notifyPlayStatus(mediaSourceHolder, true);
                    }

                    // Seeking is handled exactly like pausing, from both the module's and the
                    // listener's side.
                    @Override
                    public void handleSeeking(MediaSourceHolder mediaSourceHolder) {
                        super.handleSeeking(mediaSourceHolder);
                        if (liveService != null) {
                            liveService.pauseAudioModule();
                        }
                        notifyPlayStatus(mediaSourceHolder, true);
                    }

                    @Override
                    public void handleCompleted(MediaSourceHolder mediaSourceHolder) {
                        super.handleCompleted(mediaSourceHolder);
                        if (liveService != null) {
                            liveService.resumeAudioModule();
                        }
                        notifyPlayStatus(mediaSourceHolder, false);
                    }

                    // Because stopped and completed also report paused=false, the listener cannot
                    // tell them apart from ready by the flag alone.
                    @Override
                    public void handleStopped(MediaSourceHolder mediaSourceHolder) {
                        super.handleStopped(mediaSourceHolder);
                        if (liveService != null) {
                            liveService.resumeAudioModule();
                        }
                        notifyPlayStatus(mediaSourceHolder, false);
                    }
                });
    }

    /**
     * Recordings stop at 60 * 1000L = 60,000 ms and are stored in the directory from ConfigHolder.
     * Each call subscribes to listenResult again.
     */
    private void initRecorder() {
        audioPlayer = AudioPlayerProvider.getInstance(activity);
        audioPlayer.setConfig(new VoiceOptions.Builder()
                .setTimeoutMs(60 * 1000L)
                .setDirectory(ConfigHolder.getInstance().getDirectory()).build());
        audioPlayer.listenResult(recordPath)
                .as(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(new PlayStateObserver() {
                    @Override
                    public void onStop() {
                        // Stops the provider's player rather than playerController's, and only if
                        // it is playing, then pauses the live audio module.
                        IjkMediaPlayer2 management = IjkPlayerProvider.getInstance(activity);
                        if (management.isPlaying()) {
                            management.stop();
                        }
                        if (liveService != null) {
                            liveService.pauseAudioModule();
                        }
                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onProgress(String recordId, String save, int time, boolean canceled) {
                        String msg = "RxMediaRecorderManager 结束录制 文件录制: " + save + " 时长: " + time;

                        // The animation is stopped only when the dialog exists and is visible.
                        if (recordDialog != null && recordDialog.isShowing()) {
                            recordDialog.stopAnimation();
                        }
                        // Canceled recordings do not notify the listener, but the live audio
                        // module paused in onStop is still resumed.
                        handleRecordResult(save, time, canceled);
                    }


                    // Shows the error in the dialog, creating it if needed, and resumes the live
                    // audio module.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ensureRecordDialog();
                        recordDialog.showError();
                        if (liveService != null) {
                            liveService.resumeAudioModule();
                        }
                    }
                });

    }

    /**
     * A canceled result never reaches onRecordFinished, but the module resume runs in every case.
     */
    private void handleRecordResult(String save, int time, boolean canceled) {
        if (!canceled && listener != null) {
            listener.onRecordFinished(save, time);
        }
        if (liveService != null) {
            liveService.resumeAudioModule();
        }
    }

    /**
     * Every dialog use goes through here, so a touch callback that arrives before any other still
     * finds a dialog.
     */
    private void ensureRecordDialog() {
        if (recordDialog == null) {
            recordDialog = new VoiceRecordDialog(activity);
        }
    }

    /**
     * Stops playback and discards the result; this subscription is not tied to the activity
     * lifecycle.
     */
    public void stopPlayer() {
        if (playerController != null) {
            playerController.stop()
                    .compose(ProviderFactory.create())
                    .subscribe(RxClickUtils.emptyConsumer());
        }
    }

    /**
     * The new path only takes effect for recorder calls made after this; initRecorder is rerun so
     * results are listened for under it.
     */
    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
        initRecorder();
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    /**
     * Issues stop and then release on the controller, discarding both results.
     */
    public void stopAll() {
        if (playerController != null) {
            playerController.stop()
                    .compose(ProviderFactory.create())
                    .subscribe(RxClickUtils.emptyConsumer());
            playerController.release()
                    .compose(ProviderFactory.create())
                    .subscribe(RxClickUtils.emptyConsumer());
        }
    }


    /**
     * filePath is stored before playing, so replay uses this URL even if playing it throws.
     * Exceptions are swallowed without notice.
     */
    public void playAudio(String url) {
        try {
            filePath = url;
            playerController.getUriStrategy()
                    .play(activity, url)
                    .as(LifecycleTransformers.bindLifecycle(activity))
                    .subscribe(RxClickUtils.emptyConsumer());
        } catch (Exception e) {

        }
    }

    /**
     * Plays a local recording through a file descriptor opened from the model's local path, tagged
     * with the model's uuid. Any failure, such as a missing file, is silently ignored.
     */
    public void playVoice(IMVoiceModel model) {
        try {
            File file = new File(model.getLocalPath());
            FileDescriptor descriptor = playerController.getFileDescriptor(file);
            PlayerController.FileDescriptorSource source = new PlayerController.FileDescriptorSource(model.getUuid(), descriptor);
            playerController.getFileDescriptorStrategy()
                    .play(activity, source)
                    .as(LifecycleTransformers.bindLifecycle(activity))
                    .subscribe(RxClickUtils.emptyConsumer());
        } catch (Exception e) {

        }
    }

    /**
     * Only URLs played through playAudio are repeated; playVoice does not change filePath.
     */
    public void replay() {
        playAudio(filePath);
    }

    /**
     * Returns true only when the controller is playing, has player info, and the path equals the
     * current source key. For example, "a.aac" against a playing source keyed "a.aac" gives true,
     * and the same while paused gives false.
     */
    public boolean isPlayingPath(String path) {
        if (audioPlayer == null) {
            return false;
        }
        MediaSourceHolder playing = playerController.getPlayerInfo();
        return playerController.isPlaying() && playing != null && path != null && path.equals(playing.getMediaSource().getKey());
    }


    /**
     * Reached when the press was too short to count as a recording.
     */
    @Override
    public void onShortPress() {
        ensureRecordDialog();
        recordDialog.showTooShort();
    }

    /**
     * The enter and leave callbacks toggle the dialog's release-to-cancel state while the finger
     * moves.
     */
    @Override
    public void onEnterCancelZone() {
        ensureRecordDialog();
        recordDialog.enterUpCancel();
    }

    @Override
    public void onLeaveCancelZone() {
        ensureRecordDialog();
        recordDialog.exitUpCancel();
    }

    /**
     * @return true 表示录音被阻止（如未授权）
     */
    @Override
    public boolean isRecordBlocked() {
        // Re-reads the current live each time, so a live joined after construction still blocks
        // recording. The toast text depends on whether that live is FM or a room.
        HomeService homeService = (HomeService) NavigationHelper.navigate("/homes/main");
        currentLive = homeService != null ? homeService.getCurrentLive() : null;
        if (currentLive != null) {
            int text = currentLive instanceof FMLiveCurrentModel ? R.string.base_exit_fm_live_first : R.string.base_exit_room_first;
            ToastUtils2.showToast(activity, text);
            return true;
        }
        // The rationale shows a tip before the request and a denied tip afterwards.
        PermissionTips.PermissionRationale[] permissionRationales = new PermissionTips.PermissionRationale[]{
                new PermissionTips.PermissionRationale(activity,
                        R.string.base_permission_record_audio_tip,
                        R.string.base_permission_record_audio_denied_tip)
        };

        // When permission is missing, the request is started and true is returned right away.
        // onGranted does nothing, so the user must press again after granting.
        boolean hasPermission = PermissionRequest.hasPermission(activity, Manifest.permission.RECORD_AUDIO);
        if (!hasPermission) {
            PermissionRequest.requestPermissions(activity, new PermissionHandlers.BasePermissionHandler(activity, permissionRationales) {
                @Override
                public void onDenied(List<String> deniedPermissions) {
                    ToastUtils2.showToast(VoiceRecorder.this.activity, R.string.base_permission_record_audio_denied_tip);
                }

                @Override
                public void onGranted() {

                }
            }, new String[]{Manifest.permission.RECORD_AUDIO});
        }
        return !hasPermission;
    }

    /**
     * Cancels the recording for recordPath and resets the dialog as soon as the cancel is
     * subscribed.
     */
    @Override
    public void onRecordReset() {
        audioPlayer.cancelRecord(recordPath)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        ensureRecordDialog();
                        recordDialog.resetState();
                    }
                }).as(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(RxClickUtils.emptyConsumer());
    }

    /**
     * Same cancel as onRecordReset, but the dialog shows the canceled state instead of resetting.
     */
    @Override
    public void onCancel() {
        audioPlayer.cancelRecord(recordPath)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        String msg = "TouchCallback 当前线程名：" + Thread.currentThread().getName();

                        ensureRecordDialog();
                        recordDialog.showCanceled();
                    }
                }).as(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(RxClickUtils.emptyConsumer());
    }

    /**
     * The delay holds back only the emitted stop result by 400 ms; the dialog animation stops as
     * soon as the chain is subscribed.
     */
    @Override
    public void onFinish() {
        audioPlayer.stopRecord(recordPath)
                .delay(400L, TimeUnit.MILLISECONDS)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        ensureRecordDialog();
                        recordDialog.stopAnimation();
                    }
                }).as(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(RxClickUtils.emptyConsumer());

    }

    /**
     * runOnUiThread keeps the 20 ms vibration and the dialog update on the main thread, whatever
     * thread the subscription runs on.
     */
    @Override
    public void onStart() {
        audioPlayer.startRecord(recordPath)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DeviceUtils.vibrate(20L);
                                ensureRecordDialog();
                                recordDialog.showRecording();
                            }
                        });
                    }
                }).compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(RxClickUtils.emptyConsumer());
    }

    /**
     * onRecordFinished receives the saved file and duration reported by the recorder, only for
     * recordings that were not canceled. onPlayStatusChanged receives the playing source's key and
     * whether playback is paused or seeking.
     */
    public interface RecordListener {

        void onRecordFinished(String fullPath, int duration);

        void onPlayStatusChanged(String fullPath, boolean paused);
    }
}
