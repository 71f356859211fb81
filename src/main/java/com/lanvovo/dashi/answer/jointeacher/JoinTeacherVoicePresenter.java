/*
 * Connects a hold-to-record button to a voice recorder and plays back recorded items, keeping a
 * list of items and a listener informed. The button calls isBusy first, then onStart, onProgress
 * and onFinish or onCancel. Recording runs through the AudioPlayer under one voiceId, and each
 * finished, non-canceled file reaches the listener as a new RecordItemModel. Playback goes through
 * an Ijk-based PlayerController, whose state events are matched back by voice id to an item in
 * records to set its playing flag. The live service's audio module is paused while recording or
 * playing, and resumed when recording ends or fails and when playback is ready, paused or
 * completed.
 */
package com.lanvovo.dashi.answer.jointeacher;

import io.reactivex.Observable;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.jointeacher.model.RecordItemModel;
import com.lanvovo.dashi.answer.widget.ApplyVoiceRecordButton;
import com.lanvovo.dashi.mediaplayer.AudioPlayer;
import com.lanvovo.dashi.mediaplayer.AudioPlayerProvider;
import com.lanvovo.dashi.mediaplayer.IjkMediaPlayer2;
import com.lanvovo.dashi.mediaplayer.IjkPlayerProvider;
import com.lanvovo.dashi.mediaplayer.PlayStateObserver;
import com.lanvovo.dashi.mediaplayer.PlaybackObserver;
import com.lanvovo.dashi.mediaplayer.PlayerController;
import com.lanvovo.dashi.mediaplayer.VoiceOptions;
import com.lanvovo.dashi.mediaplayer.MediaSourceHolder;
import com.lanvovo.dashi.service.IndexedValue;
import com.lanvovo.dashi.service.home.FMLiveCurrentModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import java.io.File;
import java.io.FileDescriptor;
import java.util.List;
import java.util.concurrent.TimeUnit;

import oms.mmc.permissionsutil.PermissionRequest;
import oms.mmc.permissionsutil.PermissionHandlers;
import oms.mmc.permissionsutil.model.PermissionRationale;

/**
 * Serves as the record button's callback. isBusy decides whether a press may proceed, while
 * onStart and onFinish start and stop recording under the same voiceId.
 */
public class JoinTeacherVoicePresenter implements ApplyVoiceRecordButton.ButtonTouchCallback {
    private FragmentActivity activity;
    /**
     * May be null; every use reads it and checks for null before calling it.
     */
    private RecordListener listener;
    private PlayerController playerController;
    private AudioPlayer audioPlayer;
    private LiveService liveService;
    private LiveCurrentModel currentLive;
    /**
     * Key passed to listenResult, startRecord and stopRecord, so all recordings of this presenter
     * share it.
     */
    private String voiceId;
    /**
     * Set true by onStart and false by onFinish. onCancel leaves it unchanged.
     */
    private boolean started = false;
    /**
     * The caller's list is used as given and changed in place by updatePlayingState, so playing
     * flags set here are visible to the caller.
     */
    private List<RecordItemModel> records;

    public JoinTeacherVoicePresenter(FragmentActivity activity, List<RecordItemModel> records, String voiceId) {
        this.activity = activity;
        this.voiceId = voiceId;
        this.records = records;
        // May be null when no service is registered at that path; every later use checks for null.
        liveService = (LiveService) NavigationHelper.getService("/lives/main");
        HomeService homeService = (HomeService) NavigationHelper.getService("/homes/main");
        if (homeService != null) {
            // The current live is read here and again by isBusy, so a room joined or left after
            // construction is seen.
            currentLive = homeService.getCurrentLive();
        }
        // Both subscriptions made here stay active until the activity is destroyed.
        initAudioPlayer();
        initPlayer();
    }

    private void initPlayer() {
        // The recorder's onStart asks the same provider for a player and stops it when a recording
        // begins.
        IjkMediaPlayer2 ijkMediaPlayer = IjkPlayerProvider.getInstance(getActivity());
        playerController = new PlayerController(ijkMediaPlayer);
        ijkMediaPlayer.observeStates()
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindUntilDestroy(getActivity()))
                .subscribe(new PlaybackObserver() {
                    // Rebuilds the source from the holder to get the played item's voice id (this
                    // local shadows the recording voiceId field). It then scans records in order
                    // and takes the first match. For ids [a, b, c] and a holder for b, item b gets
                    // the flag and onItemUpdated(b, 1) is sent. If nothing matches, nothing
                    // changes.
                    private void updatePlayingState(MediaSourceHolder mediaSourceHolder, boolean isPlaying) {
                        String voiceId = playerController.getFileDescriptorStrategy().createSource(mediaSourceHolder).getVoiceId();
                        IndexedValue<RecordItemModel> valueIndexedValue = null;
                        for (int i = 0; i < records.size(); i++) {
                            RecordItemModel record = records.get(i);
                            if (voiceId.equals(record.getVoiceId())) {
                                valueIndexedValue = new IndexedValue<>(record, i);
                                break;
                            }
                        }
                        if (valueIndexedValue != null) {
                            RecordItemModel item = valueIndexedValue.getValue();
                            item.setPlayingVoice(isPlaying);
                            if (listener != null) {
                                listener.onItemUpdated(item, valueIndexedValue.getIndex());
                            }
                        }
                    }

                    // Ready, paused and completed mark the item as not playing and resume live
                    // audio.
                    @Override
                    public void handleReady(MediaSourceHolder mediaSourceHolder) {
                        super.handleReady(mediaSourceHolder);
                        if (liveService != null) {
                            liveService.resumeAudioModule();
                        }
                        updatePlayingState(mediaSourceHolder, false);
                    }

                    // Playing and buffering both mark the item as playing and pause live audio.
                    @Override
                    public void handlePlaying(MediaSourceHolder mediaSourceHolder) {
                        super.handlePlaying(mediaSourceHolder);
                        if (liveService != null) {
                            liveService.pauseAudioModule();
                        }
                        updatePlayingState(mediaSourceHolder, true);
                    }

                    @Override
                    public void handleBuffering(MediaSourceHolder mediaSourceHolder) {
                        super.handleBuffering(mediaSourceHolder);
                        if (liveService != null) {
                            liveService.pauseAudioModule();
                        }
                        updatePlayingState(mediaSourceHolder, true);
                    }

                    @Override
                    public void handlePaused(MediaSourceHolder mediaSourceHolder) {
                        super.handlePaused(mediaSourceHolder);
                        if (liveService != null) {
                            liveService.resumeAudioModule();
                        }
                        updatePlayingState(mediaSourceHolder, false);
                    }

                    @Override
                    public void handleCompleted(MediaSourceHolder mediaSourceHolder) {
                        super.handleCompleted(mediaSourceHolder);
                        if (liveService != null) {
                            liveService.resumeAudioModule();
                        }
                        updatePlayingState(mediaSourceHolder, false);
                    }
                });
    }

    private void initAudioPlayer() {
        audioPlayer = AudioPlayerProvider.getInstance(getActivity());
        // Recordings time out after 60000 ms (60 s), and files are stored in the app's configured
        // voice directory.
        audioPlayer.setConfig(new VoiceOptions.Builder()
                .setTimeoutMs(60000L)
                .setDirectory(AppConfig.ConfigHolder.getInstance().getVoiceDirectory())
                .build());
        // Only results for this presenter's voiceId are observed.
        audioPlayer.listenResult(voiceId)
                .as(LifecycleTransformers.bindUntilDestroy(getActivity()))
                .subscribe(new PlayStateObserver() {
                    @Override
                    public void onStart() {
                        // Stops any playback so it does not overlap the new recording, then pauses
                        // live audio.
                        IjkMediaPlayer2 ijkMediaPlayer = IjkPlayerProvider.getInstance(getActivity());
                        if (ijkMediaPlayer.isPlaying()) {
                            ijkMediaPlayer.stop();
                        }
                        if (liveService != null) {
                            liveService.pauseAudioModule();
                        }
                    }

                    // Receives the finished file with its duration and canceled flag. addRecord
                    // drops canceled ones, and live audio resumes either way.
                    @Override
                    public void onProgress(String voiceId, String filePath, int duration, boolean isCanceled) {
                        addRecord(filePath, voiceId, duration, isCanceled);
                        if (liveService != null) {
                            liveService.resumeAudioModule();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Live audio is resumed on failure too, so a failed recording does not
                        // leave it paused.
                        super.onError(e);
                        if (liveService != null) {
                            liveService.resumeAudioModule();
                        }
                    }

                    @Override
                    public void onStop() {

                    }
                });
    }

    /**
     * The new model is not appended to records here. updatePlayingState only finds it later if the
     * listener adds it to that same list.
     */
    private void addRecord(String filePath, String voiceId, int duration, boolean isCanceled) {
        if (isCanceled) {
            return;
        }
        RecordItemModel model = new RecordItemModel(filePath, duration, voiceId);
        // Reading the field once means the null check and the call see the same listener.
        RecordListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onRecordAdded(model);
        }
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the item's file as a descriptor and plays it. Any exception, such as a missing file,
     * is swallowed, so nothing plays and no listener call is made.
     */
    public void playRecord(RecordItemModel recordItemModel) {
        try {
            File file = new File(recordItemModel.getRecordFilePath());
            FileDescriptor fileDescriptor = playerController.getFileDescriptor(file);
            // The record's voice id is carried in the source, and updatePlayingState reads it back
            // to find this item in records.
            PlayerController.FileDescriptorSource playerSource = new PlayerController.FileDescriptorSource(recordItemModel.getVoiceId(), fileDescriptor);
            playerController.getFileDescriptorStrategy()
                    .play(activity, playerSource)
                    .as(LifecycleTransformers.bindUntilDestroy(activity))
                    .subscribe(RxClickUtils.defaultConsumer());
        } catch (Exception e) {
            // Ignore
        }
    }

    /** The recorder while a recording runs, else null. */
    public JoinTeacherVoicePresenter getRecorder() {
        return started ? this : null;
    }

    /** Stops the running recording; emits the time (ms) at which the recorder stopped. */
    public Observable<Long> stopRecording() {
        return audioPlayer.stopRecord(voiceId).map(stopped -> System.currentTimeMillis());
    }

    public boolean isStarted() {
        return started;
    }

    public PlayerController getPlayerController() {
        return playerController;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    @Override
    public boolean isBusy() {
        // Asks the home service again on every press, so a room joined or left since construction
        // is caught.
        HomeService homeService = (HomeService) NavigationHelper.getService("/homes/main");
        currentLive = homeService != null ? homeService.getCurrentLive() : null;
        if (currentLive != null) {
            // An FM live gets its own message; any other current live gets the generic exit-room
            // message.
            int resId = currentLive instanceof FMLiveCurrentModel ?
                    R.string.base_exit_fm_live_first : R.string.base_exit_room_first;
            ToastUtils2.showToast(activity, resId);
            return true;
        }
        String permission = "android.permission.RECORD_AUDIO";
        PermissionRationale[] permissionRationales = {new PermissionRationale(activity,
                R.string.base_permission_record_audio_tip,
                R.string.base_permission_record_audio_denied_tip)};
        // Returning true refuses the press. With no live room and the permission granted, this
        // returns false and recording may start.
        boolean hasPermission = PermissionRequest.hasPermission(activity, permission);
        if (!hasPermission) {
            // The request is asynchronous, so this press is refused even if the user grants it;
            // the next press passes. A denial only shows a toast.
            PermissionRequest.requestPermissions(activity,
                    new PermissionHandlers.BasePermissionHandler(activity, permissionRationales) {
                        @Override
                        public void onGranted() {

                        }

                        @Override
                        public void onDenied(List<String> perms) {
                            ToastUtils2.showToast(activity, R.string.base_permission_record_audio_denied_tip);
                        }
                    }, new String[]{permission});
        }
        return !hasPermission;
    }

    /**
     * Only tells the listener; the recorder and the started flag are left as they are.
     */
    @Override
    public void onCancel() {
        RecordListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onRecordCancelled();
        }
    }

    @Override
    public void onFinish() {
        // Cleared first, so getRecorder returns null from here on. The stop result reaches the
        // default consumer 400 ms late, and the finished file arrives through listenResult's
        // onProgress.
        started = false;
        audioPlayer.stopRecord(voiceId).delay(400L, TimeUnit.MILLISECONDS)
                .doOnSubscribe(disposable -> {
                })
                .as(LifecycleTransformers.bindUntilDestroy(activity))
                .subscribe(RxClickUtils.defaultConsumer());
    }

    /**
     * Forwards the button's recording progress unchanged to the listener.
     */
    @Override
    public void onProgress(int progress) {
        RecordListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onProgress(progress);
        }
    }

    @Override
    public void onStart() {
        // Set before recording starts, so getRecorder returns this presenter during the recording.
        // The recorder's onStart then stops playback and pauses live audio.
        started = true;
        audioPlayer.startRecord(voiceId).doOnSubscribe(disposable -> activity.runOnUiThread(() -> {
        })).compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindUntilDestroy(activity))
                .subscribe(RxClickUtils.defaultConsumer());
    }

    @Override
    public void onReset() {

    }

    /**
     * Callbacks come from different sources. Player state events drive onItemUpdated and finished
     * non-canceled recordings drive onRecordAdded, while the button's cancel and progress drive
     * the other two.
     */
    public interface RecordListener {
        /**
         * <p>列表项播放状态更新.</p>
         *
         * @param recordItem item
         */
        void onItemUpdated(RecordItemModel recordItem, int position);

        /**
         * <p>新增录音.</p>
         *
         * @param recordItem record voice info
         */
        void onRecordAdded(RecordItemModel recordItem);

        /**
         * <p>录音被取消</p>
         */
        void onRecordCancelled();

        /**
         * <p>录音中</p>
         *
         * @param progress 录制进度
         */
        void onProgress(int progress);
    }
}
