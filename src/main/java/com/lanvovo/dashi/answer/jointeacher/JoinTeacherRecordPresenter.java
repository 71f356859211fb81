/*
 * Connects a record button's events to a voice recording API and an audio player, for the
 * application given by applyId. The constructor looks up live and home services through the router
 * and keeps any current live session. It then sets up the recorder and subscribes to player state.
 * A finished recording becomes a RecordItemModel handed to a RecordEventListener. Player events
 * are matched back to entries in the shared recordItems list by voice id, so the listener can
 * refresh that row. Live audio is paused while recording prepares or a clip plays, and resumed
 * when playback stops or recording fails.
 */
package com.lanvovo.dashi.answer.jointeacher;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.jointeacher.model.RecordItemModel;
import com.lanvovo.dashi.answer.widget.ApplyVoiceRecordButton;
import com.lanvovo.dashi.mediaplayer.VoiceApi;
import com.lanvovo.dashi.mediaplayer.VoiceApiProvider;
import com.lanvovo.dashi.mediaplayer.AudioPlayer;
import com.lanvovo.dashi.mediaplayer.AudioPlayerManager;
import com.lanvovo.dashi.mediaplayer.RecordOptions;
import com.lanvovo.dashi.mediaplayer.RecordObserver;
import com.lanvovo.dashi.mediaplayer.PlaybackObserver;
import com.lanvovo.dashi.mediaplayer.PlaybackOption;
import com.lanvovo.dashi.mediaplayer.MediaPlayerController;
import com.lanvovo.dashi.service.RecordPosition;
import com.lanvovo.dashi.service.home.FMLiveCurrentModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.talvavan.lingjidashi.base.lib.event.AppConfig;
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxThreadUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxTimingUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileDescriptor;
import java.util.List;
import java.util.concurrent.TimeUnit;

import oms.mmc.permissionsutil.PermissionCallbacks;
import oms.mmc.permissionsutil.PermissionRequest;
import oms.mmc.permissionsutil.PermissionRationales;
import oms.mmc.permissionsutil.PermissionHandlers;

/**
 * Desc：成为大师
 */
public class JoinTeacherRecordPresenter implements ApplyVoiceRecordButton.RecordListener {

    private FragmentActivity activity;
    private VoiceApi voiceApi;
    /**
     * Set true in onStart and false in onFinish, and also false in cancelRecord but only when a
     * callback is set; exposed through isRecording.
     */
    private boolean recording = false;
    /**
     * Keys every recorder call here: observeRecord, start, stop and cancel.
     */
    private String applyId;
    private MediaPlayerController audioPlayer;
    /**
     * The caller's list reference is stored, not copied; the presenter only reads it to find the
     * playing item and flips that item's playing flag.
     */
    private List<RecordItemModel> recordItems;
    /**
     * May be null; every use below is guarded, so events before setCallback are dropped.
     */
    private RecordEventListener callback;
    /**
     * Captured once at construction, so canStartRecord sees that snapshot and not a live session
     * joined or left later.
     */
    private LiveCurrentModel currentLive;
    /**
     * May be null if the router returns nothing; each use is null-checked.
     */
    private LiveService liveService;

    public JoinTeacherRecordPresenter(FragmentActivity activity, List<RecordItemModel> recordItems, String applyId) {
        this.activity = activity;
        this.applyId = applyId;
        this.recordItems = recordItems;
        liveService = (LiveService) RouterNavigator.navigateTo("/lives/main");
        HomeService homeService = (HomeService) RouterNavigator.navigateTo("/homes/main");
        // Without a home service currentLive stays null, and canStartRecord then never blocks on a
        // live session.
        if (homeService != null) {
            currentLive = homeService.getCurrentLive();
        }
        // Both setup methods read activity, applyId and liveService, so the assignments above must
        // come first.
        initRecorder();
        initAudioPlayer();
    }

    private void initAudioPlayer() {
        // The same manager instance is wrapped by audioPlayer for playVoice and observed below for
        // state changes.
        AudioPlayer audioPlayerManager = AudioPlayerManager.getInstance(getActivity());
        audioPlayer = new MediaPlayerController(audioPlayerManager);
        // Player events are moved to the main thread before the observer touches list items and
        // the listener.
        audioPlayerManager
                .getPlayerInfo()
                .compose(RxThreadUtils.ioToMain())
                .as(RxTimingUtils.bindToLifecycle(getActivity()))
                .subscribe(new PlaybackObserver() {

                    // Finds the record item playing the option's voice and updates its playing flag
                    private void updatePlayingState(PlaybackOption playbackOption, boolean isPlay) {
                        // Example: items with voice ids a, b and c and an option resolving to b
                        // give index 1; the break keeps only the first match, and an item with a
                        // null voice id never matches.
                        String voiceIdValue = audioPlayer.getUriStrategy().getVoiceId(playbackOption).getVoiceIdValue();
                        RecordPosition<RecordItemModel> recordPosition = null;
                        for (int i = 0; i < recordItems.size(); i++) {
                            RecordItemModel item = recordItems.get(i);
                            if (voiceIdValue.equals(item.getVoiceId())) {
                                recordPosition = new RecordPosition<>(item, i);
                                break;
                            }
                        }
                        // With no matching item, no flag changes and the listener is not called.
                        if (recordPosition != null) {
                            RecordItemModel item = recordPosition.getItem();
                            item.setPlayingVoice(isPlay);
                            if (callback != null) {
                                callback.onPlayItem(item, recordPosition.getIndex());
                            }
                        }
                    }

                    @Override
                    public void onPlay(PlaybackOption applyMediaOption) {
                        super.onPlay(applyMediaOption);
                        // Each playback event also drives the live audio module. Play and resume
                        // pause it. Pause, stop and completion resume it.
                        if (liveService != null) {
                            liveService.pauseAudioModule();
                        }
                        updatePlayingState(applyMediaOption, true);
                    }

                    @Override
                    public void onPause(PlaybackOption applyMediaOption) {
                        super.onPause(applyMediaOption);
                        if (liveService != null) {
                            liveService.resumeAudioModule();
                        }
                        updatePlayingState(applyMediaOption, false);
                    }

                    @Override
                    public void onStop(PlaybackOption applyMediaOption) {
                        super.onStop(applyMediaOption);
                        if (liveService != null) {
                            liveService.resumeAudioModule();
                        }
                        updatePlayingState(applyMediaOption, false);
                    }

                    @Override
                    public void onResume(PlaybackOption applyMediaOption) {
                        super.onResume(applyMediaOption);
                        if (liveService != null) {
                            liveService.pauseAudioModule();
                        }
                        updatePlayingState(applyMediaOption, true);
                    }

                    @Override
                    public void onCompletion(PlaybackOption applyMediaOption) {
                        super.onCompletion(applyMediaOption);
                        if (liveService != null) {
                            liveService.resumeAudioModule();
                        }
                        updatePlayingState(applyMediaOption, false);
                    }
                });
    }

    private void initRecorder() {
        voiceApi = VoiceApiProvider.getVoiceApi(getActivity());
        // Recording is capped at 60 * 1000 ms, which is 60 seconds, and files go under the
        // application context's directory.
        voiceApi.startRecord(new RecordOptions
                .Builder()
                .setMaxDuration(60 * 1000L)
                .setOutputDir(AppConfig.getInstance().getContext())
                .build());
        // Only recorder events for this applyId reach the observer below.
        voiceApi.observeRecord(applyId)
                .as(RxTimingUtils.bindToLifecycle(getActivity()))
                .subscribe(new RecordObserver() {
                    @Override
                    public void onPrepare() {
                        // Any clip still playing is stopped before recording, and live audio is
                        // paused too.
                        AudioPlayer audioPlayerManager = AudioPlayerManager.getInstance(getActivity());
                        if (audioPlayerManager.isPlaying()) {
                            audioPlayerManager.stop();
                        }
                        if (liveService != null) {
                            liveService.pauseAudioModule();
                        }
                    }

                    @Override
                    public void onRecordFinished(String voiceId, String recordFilePath, int duration, boolean cancel) {
                        // Delegates to the outer method, which builds the item for the listener.
                        JoinTeacherRecordPresenter.this.onRecordFinished(voiceId, recordFilePath, duration, cancel);
                    }

                    @Override
                    public void onRecordComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Resumes the live audio that onPrepare paused.
                        if (liveService != null) {
                            liveService.resumeAudioModule();
                        }
                    }
                });
    }

    private void onRecordFinished(String voiceId, String recordFilePath, int duration, boolean cancel) {
        // A cancelled recording yields no item and no callback.
        if (cancel) {
            return;
        }
        // The presenter does not add the item to recordItems; the listener decides what to do with
        // it.
        RecordItemModel recordItem = new RecordItemModel(voiceId, duration, recordFilePath);
        if (callback != null) {
            callback.onRecordSaved(recordItem);
        }
    }

    public void setCallback(RecordEventListener callback) {
        this.callback = callback;
    }

    /**
     * Opens the item's file as a descriptor tagged with the item's voice id, then hands it to the
     * player. Any exception while preparing the source ends the call with no playback and no
     * callback.
     */
    public void playVoice(RecordItemModel playItem) {
        try {
            File file = new File(playItem.getRecordFilePath());
            FileDescriptor fileDescriptor = audioPlayer.getFileDescriptorStrategy(file);
            MediaPlayerController.FileDescriptorSource fileDescriptorSource = new MediaPlayerController.FileDescriptorSource(playItem.getVoiceId(), fileDescriptor);
            audioPlayer.getUriStrategy().setDataSource(activity, fileDescriptorSource)
                    .as(RxTimingUtils.bindToLifecycle(activity))
                    .subscribe(RxClickUtils.defaultConsumer());
        } catch (Exception e) {

        }
    }

    public boolean isRecording() {
        return recording;
    }

    public MediaPlayerController getAudioPlayer() {
        return audioPlayer;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    @Override
    public void onStart() {
        // The flag is set before the recorder reports anything back.
        recording = true;
        // The start request runs on the io thread and its result is observed on the main thread.
        voiceApi.start(applyId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                })
                .compose(RxThreadUtils.ioToMain())
                .as(RxTimingUtils.bindToLifecycle(activity))
                .subscribe(RxClickUtils.defaultConsumer());
    }

    /**
     * Returns true when recording is blocked by a running live room or the missing audio permission.
     */
    @Override
    public boolean canStartRecord() {
        // A live session blocks recording whatever the permission state; an FM live gets its own
        // message, and every other live type gets the room message.
        if (currentLive != null) {
            LiveCurrentModel liveCurrentModel = currentLive;
            int msg;
            if (liveCurrentModel instanceof FMLiveCurrentModel) {
                msg = R.string.base_exit_fm_live_first;
            } else {
                msg = R.string.base_exit_room_first;
            }
            ToastUtils.showToast(activity, msg);
            return true;
        } else {
            // The rationale texts explain why the microphone is needed and what happens when
            // access is denied.
            PermissionRationales.PermissionRationale[] permissionItems = new PermissionRationales.PermissionRationale[]{
                    new PermissionRationales.PermissionRationale(activity, R.string.base_permission_record_audio_tip, R.string.base_permission_record_audio_denied_tip),
            };
            // When permission is missing, the request is launched but this call does not wait for
            // it. onGranted does nothing, so recording only begins on a later press that passes
            // this check.
            boolean hasPermission = PermissionRequest.hasPermission(activity, Manifest.permission.RECORD_AUDIO);
            if (!hasPermission) {
                PermissionRequest.requestPermissions(activity, new PermissionHandlers.BasePermissionHandler(activity, permissionItems) {
                    @Override
                    public void onGranted() {

                    }

                    @Override
                    public void onDenied(List<String> deniedList) {
                        // A denial only shows a toast; nothing else changes.
                        ToastUtils.showToast(JoinTeacherRecordPresenter.this.activity, R.string.base_permission_record_audio_denied_tip);
                    }
                }, new String[]{Manifest.permission.RECORD_AUDIO});
            }
            // Returns true, meaning blocked, exactly when the permission is missing at the moment
            // of the check.
            return !hasPermission;
        }
    }


    @Override
    public void onCancel() {

    }

    @Override
    public void cancelRecord() {
        // Everything here depends on a listener being set; without one, the recorder is not
        // cancelled and recording stays true.
        if (callback != null) {
            callback.onRecordCancelled();
            voiceApi.cancel(applyId)
                    .as(RxTimingUtils.bindToLifecycle(activity))
                    .subscribe(RxClickUtils.defaultConsumer());
            recording = false;
        }

    }

    @Override
    public void onFinish() {
        // The flag clears at once, while the result of stop(applyId) reaches the subscriber 400 ms
        // later.
        recording = false;
        voiceApi.stop(applyId)
                .delay(400L, TimeUnit.MILLISECONDS)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .as(RxTimingUtils.bindToLifecycle(activity))
                .subscribe(RxClickUtils.defaultConsumer());
    }

    @Override
    public void onProgress(int duration) {
        // Progress from the record button goes straight to the listener, in whatever units the
        // button reports.
        if (callback != null) {
            callback.onProgress(duration);
        }
    }

    /**
     * onPlayItem receives the matched item and its index in recordItems. onRecordSaved receives a
     * new item that is not yet in that list. onRecordCancelled fires before the recorder cancel is
     * requested.
     */
    public interface RecordEventListener {
        void onPlayItem(RecordItemModel item, int position);

        void onRecordSaved(RecordItemModel item);

        void onRecordCancelled();

        void onProgress(int duration);
    }
}
