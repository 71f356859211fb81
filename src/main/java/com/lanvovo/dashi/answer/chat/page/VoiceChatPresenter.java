/*
 * Drives voice messages in a chat room: it records through a recorder keyed by the chat id,
 * uploads each finished clip and reports the new message id to a callback. It also plays voice
 * messages on a shared ijk player, mirroring loading and playing states onto the matching list
 * rows by source URL. The live room's audio is paused while a clip records or plays and resumed
 * afterwards. A list of clips plays one after another: each step stores its emitter in
 * finishSubject, and the player's completion signal on that emitter starts the next step.
 * playingSrc, finishSubject and msgList are shared between the player listener and the playback
 * chain.
 */
package com.lanvovo.dashi.answer.chat.page;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chat.message.ChatMessageDispatcher;
import com.lanvovo.dashi.answer.widget.VoiceRecordButton;
import com.lanvovo.dashi.mediaplayer.AudioPlayer;
import com.lanvovo.dashi.mediaplayer.AudioPlayerProvider;
import com.lanvovo.dashi.mediaplayer.IjkMediaPlayer2;
import com.lanvovo.dashi.mediaplayer.IjkPlayerProvider;
import com.lanvovo.dashi.mediaplayer.VoiceOptions;
import com.lanvovo.dashi.mediaplayer.PlayStateObserver;
import com.lanvovo.dashi.mediaplayer.PlaybackObserver;
import com.lanvovo.dashi.mediaplayer.MediaSourceHolder;
import com.lanvovo.dashi.mediaplayer.PlayerController;
import com.lanvovo.dashi.service.UploadClient;
import com.lanvovo.dashi.service.IndexedValue;
import com.lanvovo.dashi.service.answer.enums.AudioSourceTypeEnum;
import com.lanvovo.dashi.service.base.UploadVoiceResult;
import com.lanvovo.dashi.service.home.FMLiveCurrentModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.msg.VoiceMsg;
import com.lanvovo.dashi.websocket.type.MsgType;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.DeviceUtils;
import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController;
import com.talvavan.lingjidashi.base.lib.view.voice.VoiceRecordDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.Items;

import oms.mmc.permissionsutil.PermissionCallbacks;
import oms.mmc.permissionsutil.model.PermissionRationale;
import oms.mmc.permissionsutil.PermissionHandlers.BasePermissionHandler;

/**
 * <pre>
 *     desc   : 聊天室录音控制 Presenter 类
 * </pre>
 */
public class VoiceChatPresenter implements 
                                        VoiceRecordButton.TouchCallback {

    /**
     * 当前播放的语音地址
     */
    private String playingSrc = "";
    /**
     * Wraps the shared ijk player; its URI strategy both starts playback from a URL and turns a
     * MediaSourceHolder back into the source string used to find rows.
     */
    private PlayerController playerController;
    /**
     * Recorder from AudioPlayerProvider, keyed by chatId. It is set in the constructor through
     * initSendTimeout, and every touch callback depends on it being non-null.
     */
    private AudioPlayer audioPlayer;
    /**
     * Created lazily by initAudioPlayer; each touch callback and the error handler call that
     * first, and onProgress checks for null.
     */
    private VoiceRecordDialog voiceRecordDialog;
    /**
     * Emitter of the current step of sequential playback. handleCompleted emits true on it, which
     * makes playVoiceRange move on; each playVoiceAt with a URL replaces it.
     */
    private ObservableEmitter<Boolean> finishSubject;
    /**
     * Queue supplied from outside through setMsgList; playVoiceAt removes each message from it
     * once that message starts playing.
     */
    private LinkedList<MsgListModel.MsgItem> msgList;
    private VoicePlayCallback callback;
    private FragmentActivity activity;
    private LiveService liveService;
    private RAdapter adapter;
    private Items items;
    private String chatId;
    private UploadClient uploadClient;
    private WaitLoadingController loadingController;
    private boolean freeChat;
    private LiveCurrentModel currentLive;

    /**
     * Stores the screen's collaborators, takes a first snapshot of the current live session, then
     * wires the player listener and the recorder. The recorder setup must run here because the
     * touch callbacks use audioPlayer without a null check.
     */
    public VoiceChatPresenter(FragmentActivity activity, LiveService liveService,
                              RAdapter adapter, Items items,
                              String chatId, boolean freeChat) {
        this.activity = activity;
        this.liveService = liveService;
        this.adapter = adapter;
        this.items = items;
        this.chatId = chatId;
        this.freeChat = freeChat;

        // The home service is looked up by route and may be null, leaving currentLive null.
        // isRecordDisabled refreshes this snapshot before each recording.
        HomeService homeService = ((HomeService) NavigationHelper.navigateForResult("/homes/main"));
        if (homeService != null) {
            currentLive = homeService.getCurrentLive();
        }

        // 初始上传controller
        uploadClient = new UploadClient(activity);
        // Shown when the upload chain subscribes and released on both its success and error paths.
        loadingController = new WaitLoadingController(activity, activity);

        initPlayListener();
        initSendTimeout();
    }

    /**
     * Subscribes to the shared ijk player's state stream for the activity's lifetime and
     * translates each state into row flags and live-audio pause or resume.
     */
    private void initPlayListener() {
        IjkMediaPlayer2 ijkMediaPlayer = IjkPlayerProvider.getInstance(activity);
        playerController = new PlayerController(ijkMediaPlayer);
        ijkMediaPlayer.observeStates()
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(new PlaybackObserver() {

                    // Stores the source in playingSrc even when no row matches, so stopIfPlaying
                    // always compares against the latest source. Flags by state: buffering gives
                    // loading true and playing false; playing gives false and true; ready, paused
                    // and completed give false and false.
                    private void updateItem(MediaSourceHolder mediaSourceHolder, boolean isLoading, boolean isPlaying) {
                        playingSrc = playerController.getUriStrategy().createSource(mediaSourceHolder);
                        IndexedValue<MsgListModel.MsgItem> indexedValue = findVoiceItem(playingSrc);
                        if (indexedValue != null) {
                            int index = indexedValue.getIndex();
                            MsgListModel.MsgItem item = indexedValue.getValue();
                            item.setLoading(isLoading);
                            item.setPlayingVoice(isPlaying);
                            adapter.notifyItemChanged(index);
                        }
                    }

                    @Override
                    public void handleReady(MediaSourceHolder mediaSourceHolder) {
                        super.handleReady(mediaSourceHolder);
                        // liveService may be null, so each handler guards it. Ready, paused and
                        // completed resume live audio; buffering and playing pause it.
                        if (liveService != null) {
                            // 继续直播间音频
                            liveService.resumeAudioModule();
                        }
                        updateItem(mediaSourceHolder, false, false);
                    }

                    @Override
                    public void handleBuffering(MediaSourceHolder mediaSourceHolder) {
                        super.handleBuffering(mediaSourceHolder);
                        if (liveService != null) {
                            // 暂停直播间音频
                            liveService.pauseAudioModule();
                        }
                        updateItem(mediaSourceHolder, true, false);
                    }

                    @Override
                    public void handlePlaying(MediaSourceHolder mediaSourceHolder) {
                        super.handlePlaying(mediaSourceHolder);
                        if (liveService != null) {
                            // 暂停直播间音频
                            liveService.pauseAudioModule();
                        }
                        updateItem(mediaSourceHolder, false, true);
                    }

                    @Override
                    public void handlePaused(MediaSourceHolder mediaSourceHolder) {
                        super.handlePaused(mediaSourceHolder);
                        if (liveService != null) {
                            // 继续直播间音频
                            liveService.resumeAudioModule();
                        }
                        updateItem(mediaSourceHolder, false, false);
                    }

                    @Override
                    public void handleCompleted(MediaSourceHolder mediaSourceHolder) {
                        super.handleCompleted(mediaSourceHolder);
                        if (liveService != null) {
                            // 继续直播间音频
                            liveService.resumeAudioModule();
                        }
                        updateItem(mediaSourceHolder, false, false);
                        // This advances playVoiceRange to its next message. finishSubject is not
                        // cleared here, so whichever emitter was stored last receives the signal.
                        if (finishSubject != null) {
                            finishSubject.onNext(true);
                        }
                    }
                });
    }

    /**
     * Configures the recorder and subscribes to its results for this chat. Stop events stop
     * playback, finished clips go to upload, and errors show the dialog's error state.
     */
    private void initSendTimeout() {
        audioPlayer = AudioPlayerProvider.getInstance(activity);
        VoiceOptions options = new VoiceOptions.Builder()
                .setTimeoutMs(60000L)
                .setDebug(ConfigHolder.getInstance().isDebug())
                .build();
        audioPlayer.setConfig(options);

        audioPlayer.listenResult(chatId)
                .as(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(new PlayStateObserver() {
                    @Override
                    public void onStop() {
                        // Recording and message playback use different players, so any ijk
                        // playback is stopped here. Live audio stays paused until the upload
                        // finishes or fails, or an error arrives.
                        IjkMediaPlayer2 mediaPlayer = IjkPlayerProvider.getInstance(activity);
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        }
                        if (liveService != null) {
                            // 暂停直播间音频
                            liveService.pauseAudioModule();
                        }
                    }

                    @Override
                    public void onProgress(String id, String filePath, int duration, boolean canceled) {
                        // The dialog is closed before uploading so the loading indicator is not
                        // hidden behind it; canceled clips are dropped inside uploadAndSendVoice.
                        if (voiceRecordDialog != null && voiceRecordDialog.isShowing()) {
                            voiceRecordDialog.dismiss();
                        }
                        uploadAndSendVoice(filePath, duration, canceled);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The dialog is created if needed, because an error can arrive before any
                        // touch callback has built it.
                        initAudioPlayer();
                        voiceRecordDialog.showError();
                        if (liveService != null) {
                            // 继续直播间音频
                            liveService.resumeAudioModule();
                        }
                    }

                    public void onRecordCancel() {
                    }
                });
    }

    /**
     * Forwards the server id of a sent voice to the callback, if one is set.
     */
    private void onVoiceSent(String id) {
        if (callback != null) {
            callback.onVoiceSent(id);
        }
    }

    /**
     * Plays list[place..lastIndex] one message at a time. Each step subscribes to an Observable
     * whose emitter goes to playVoiceAt; the next step starts only when that emitter fires.
     * Example: three messages give lastIndex 2, steps run at 0, 1 and 2, and step 3 clears the
     * list. An empty list gives lastIndex -1 and is cleared at once.
     */
    @SuppressLint("CheckResult")
    private void playVoiceRange(Context context, int place, int lastIndex, List<MsgListModel.MsgItem> list,
                                ChatMessageDispatcher chatPage) {
        String positionLog = "当前位置 " + place + " 集合末尾位置 " + lastIndex;
        if (place > lastIndex) {
            list.clear();
            return;
        }

        // The emitter never completes; only onNext drives the chain. Skipped messages emit during
        // subscribe, so a run of them recurses on the same stack.
        Observable.<Boolean>create(emitter -> playVoiceAt(list, place, chatPage, emitter)).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                playVoiceRange(context, place + 1, lastIndex, list, chatPage);
            }
        });
    }

    /**
     * Runs one step: stores the emitter, starts playback, resets the row and removes the message
     * from msgList. A message without media or without a URL signals at once instead.
     */
    private void playVoiceAt(List list, int index, ChatMessageDispatcher callbackRef, ObservableEmitter emitter) throws Exception {
        MsgListModel.MsgItem entityRef;
        VoiceMsg elementRef;
        String url;
        String url2;

        entityRef = (MsgListModel.MsgItem) list.get(index);
        elementRef = entityRef.getMedia();
        if (elementRef != null) {
            url = elementRef.getMediaSrc();
            if (!TextUtils.isEmpty(url)) {
                url2 = "url " + url;
                // Stored before playback starts so this step's completion reaches this emitter and
                // not an earlier one.
                finishSubject = emitter;

                markVoiceRead(url, entityRef, callbackRef);

                // The row is found by URL in items and not by the list entry itself. Its playing
                // flag is reset and redrawn before the player reports its own states.
                IndexedValue<MsgListModel.MsgItem> result = findVoiceItem(url);
                if (result != null) {
                    int resultIndex = result.getIndex();
                    MsgListModel.MsgItem resultItem = result.getValue();
                    resultItem.setPlayingVoice(false);

                    adapter.notifyItemChanged(resultIndex);
                    Object resultElement = items.get(resultIndex);
                    if ((resultElement instanceof MsgListModel.MsgItem) && msgList != null && msgList.size() > 0) {
                        // Removal uses equals via indexOf, so only the first equal message in
                        // msgList is dropped.
                        int findIndex = msgList.indexOf(resultElement);
                        if (findIndex >= 0) {
                            msgList.remove(findIndex);
                        }
                    }
                }

                // This read report is sent for every played message, whether or not markVoiceRead
                // already sent one for a red dot.
                callbackRef.getViewModel()
                        .markRead("voice_read", entityRef.getId())
                        .compose(ProviderFactory.create())
                        .as(LifecycleTransformers.bindLifecycle(activity))
                        .subscribe(RxClickUtils.defaultConsumer());
            } else {
                // A message with no URL is skipped by signalling at once, so the chain keeps
                // going.
                emitter.onNext(true);
            }
        } else {
            // A message with no media at all is skipped the same way.
            emitter.onNext(true);
        }
    }

    /**
     * Uploads a finished recording and reports the result. A canceled clip returns before the
     * callback or the loading indicator are touched.
     */
    private void uploadAndSendVoice(String filePath, int duration, boolean cancel) {

        if (cancel) {
            return;
        }

        if (callback != null) {
            callback.onVoiceSending();
        }

        // The flow is: chat kind, then audio source type, then upload on the io scheduler, then
        // unwrap the response, then switch to the main thread for the callback and UI. For
        // example, freeChat true uploads as FREE_CHAT_ROOM.
        Observable.just(freeChat)
                .doOnSubscribe(disposable -> loadingController.show())
                // 付费端录音 免费端设置成免费音频类型
                .map((isFree) -> {
                    return isFree ? AudioSourceTypeEnum.FREE_CHAT_ROOM : AudioSourceTypeEnum.PAY_CHAT_ROOM;
                })
                .flatMap(new Function<AudioSourceTypeEnum, ObservableSource<UploadVoiceResult>>() {

                    // A failed response only raises a toast when it carries a message; the data is
                    // returned either way. In RxJava 2 a null from map fails the stream, so a
                    // missing body lands in the error consumer.
                    private UploadVoiceResult extractResult(HttpModel<UploadVoiceResult> httpModel) throws Exception {
                        if (!httpModel.success() && !TextUtils.isEmpty(httpModel.errMsg())) {
                            ToastUtils2.showToast(activity, httpModel.errMsg());
                        }
                        return httpModel.getData();
                    }

                    @Override
                    public ObservableSource<UploadVoiceResult> apply(AudioSourceTypeEnum audioSourceTypeEnum) throws Exception {
                        // The tag argument is the simple name of this anonymous Function class,
                        // not of the presenter.
                        return uploadClient
                                .uploadVoiceFile(activity, getClass().getSimpleName(),
                                        chatId, duration, audioSourceTypeEnum, new java.io.File(filePath))
                                .subscribeOn(Schedulers.io())
                                .map(httpModel -> extractResult(httpModel));
                    }
                })
                .flatMap(new Function<UploadVoiceResult, ObservableSource<UploadVoiceResult>>() {
                    @Override
                    public ObservableSource<UploadVoiceResult> apply(UploadVoiceResult result) throws Exception {
                        // Every branch re-emits the same result unchanged, so the result reaches
                        // the subscriber as is.
                        if (!TextUtils.isEmpty(result.getId())) {
                            if (ConfigHolder.getInstance().isDebug()) {
                                return Observable.just(result);
                            } else {
                                isVoicePlaying(filePath);
                                return Observable.just(result);
                            }
                        } else {
                            return Observable.just(result);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(new Consumer<UploadVoiceResult>() {
                    @Override
                    public void accept(UploadVoiceResult result) throws Exception {
                        loadingController.release();
                        // A result without an id still releases the loader and resumes live audio,
                        // but reports no sent voice.
                        if (!TextUtils.isEmpty(result.getId())) {
                            onVoiceSent(result.getId());
                        }
                        if (liveService != null) {
                            // 继续直播间音频
                            liveService.resumeAudioModule();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingController.release();
                        // Any failure in upload, unwrapping or mapping ends here with a generic
                        // send-failure toast.
                        ToastUtils2.showToastRes(activity, R.string.answer_ask_teacher_chat_room_send_fail_tip);
                        if (liveService != null) {
                            // 继续直播间音频
                            liveService.resumeAudioModule();
                        }
                    }
                });
    }

    /**
     * Linear scan of items for the first voice message whose source equals url; non-message rows
     * and other types are skipped. The source comes from the media object when present, otherwise
     * from the message itself. Returns null when nothing matches, for example an empty url or a
     * message no longer shown.
     */
    private IndexedValue<MsgListModel.MsgItem> findVoiceItem(String url) {
        for (int index = 0; index < items.size(); ++index) {
            Object element = items.get(index);
            if (element instanceof MsgListModel.MsgItem) {
                MsgListModel.MsgItem entity = (MsgListModel.MsgItem) element;
                if (entity.getMsgType() == MsgType.VOICE.getCode()) {
                    VoiceMsg media = entity.getMedia();
                    String mediaSrc = media == null ? entity.getMediaSrc() : media.getMediaSrc();
                    if (!TextUtils.isEmpty(mediaSrc)) {
                        if (mediaSrc.equals(url)) {
                            return new IndexedValue<>(entity, index);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Idempotent: only the first call creates the dialog, so callers can invoke it before every
     * dialog use.
     */
    private void initAudioPlayer() {
        if (voiceRecordDialog == null) {
            voiceRecordDialog = new VoiceRecordDialog(activity);
        }
    }

    /**
     * Asks the recorder whether the given path is playing; false when no recorder exists.
     */
    private boolean isVoicePlaying(String url) {
        if (audioPlayer == null) {
            return false;
        } else {
            return audioPlayer.isPlaying(url);
        }
    }

    // 如果正在播放的是该语音就停止
    void stopIfPlaying(String mediaSrc) {
        // Stops the shared player only when mediaSrc exactly equals the last source seen by the
        // state listener. mediaSrc must not be null once playingSrc is non-empty.
        if (playerController != null && !TextUtils.isEmpty(playingSrc)) {
            String playedSrc = playingSrc;
            if (mediaSrc.equals(playedSrc)) {
                playerController.stop();
            }
        }
    }

    /**
     * The list is kept by reference, so removals in playVoiceAt are visible to the caller.
     */
    public void setMsgList(LinkedList<MsgListModel.MsgItem> msgList) {
        this.msgList = msgList;
    }

    /**
     * playVoiceAt overwrites this whenever it starts a message with a URL.
     */
    public void setFinishSubject(ObservableEmitter<Boolean> emitter) {
        this.finishSubject = emitter;
    }

    public void setCallback(VoicePlayCallback callback) {
        this.callback = callback;
    }

    /**
     * onVoiceSending fires before an upload starts; onVoiceSent carries the server id after a
     * successful upload that returned one.
     */
    public interface VoicePlayCallback {
        void onVoiceSending();

        void onVoiceSent(String voiceId);
    }

    /**
     * Entry point for sequential playback. The caller's list is cleared once the last message has
     * been reached.
     */
    void playVoiceList(List<MsgListModel.MsgItem> list, ChatMessageDispatcher callbackRef) {
        playVoiceRange(activity, 0, list.size() - 1, list, callbackRef);
    }

    /**
     * Starts playback of url through the URI strategy and reports a read only for messages that
     * still show a red dot. Playback errors are left to the default consumer.
     */
    void markVoiceRead(String url, MsgListModel.MsgItem entity, ChatMessageDispatcher callbackRef) {
        playerController.getUriStrategy()
                .play(activity, url)
                .as(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(RxClickUtils.defaultConsumer());
        if (entity.isShowRedDot()) {
            callbackRef.getViewModel()
                    .markRead("voice_read", entity.getId())
                    .compose(ProviderFactory.create())
                    .as(LifecycleTransformers.bindLifecycle(activity))
                    .subscribe(RxClickUtils.defaultConsumer());
        }
    }

    public LinkedList<MsgListModel.MsgItem> getMsgList() {
        return msgList;
    }

    public ObservableEmitter<Boolean> getFinishSubject() {
        return finishSubject;
    }

    /**
     * Each dialog callback builds the dialog first, since touch events can arrive before anything
     * else has created it.
     */
    @Override
    public void onResumeRecord() {
        initAudioPlayer();
        voiceRecordDialog.showRecording();
    }

    @Override
    public void onReset() {
        initAudioPlayer();
        voiceRecordDialog.reset();
    }

    @Override
    public void onRelease() {

        initAudioPlayer();
        voiceRecordDialog.release();
    }

    /**
     * Recording is refused while the user is in any live session, with a message for FM or room.
     * Otherwise it depends on the audio permission. When that permission is missing it is
     * requested and true is returned, so this press never records; onGranted does nothing, so the
     * user must press again.
     */
    @Override
    public boolean isRecordDisabled() {
        HomeService homeService = ((HomeService) NavigationHelper.navigateForResult("/homes/main"));
        // Refreshed on every press because the user may have joined or left a live session since
        // construction.
        currentLive = homeService != null ? homeService.getCurrentLive() : null;
        if (currentLive != null) {
            boolean isFmLive = currentLive instanceof FMLiveCurrentModel;
            ToastUtils2.showToastRes(activity, isFmLive ? R.string.base_exit_fm_live_first : R.string.base_exit_room_first);
            return true;
        } else {
            PermissionRationale[] rationales = {new PermissionRationale(activity, R.string.base_permission_record_audio_tip, R.string.base_permission_record_audio_denied_tip)};
            boolean hasPermission = PermissionCallbacks.hasPermission(activity, Manifest.permission.RECORD_AUDIO);
            if (!hasPermission) {
                PermissionCallbacks.requestPermissions(activity, new BasePermissionHandler(activity, rationales) {
                    @Override
                    public void onDenied(List<String> paramList) {
                        ToastUtils2.showToastRes(VoiceChatPresenter.this.activity, R.string.base_permission_record_audio_denied_tip);
                    }

                    @Override
                    public void onGranted() {
                    }
                }, new String[]{Manifest.permission.RECORD_AUDIO});
            }

            return !hasPermission;
        }
    }

    /**
     * The cancel hint appears when the subscription is made, not when the recorder confirms.
     */
    @Override
    public void onWillCancel() {
        audioPlayer.cancelRecord(chatId)
                .doOnSubscribe(disposable -> {
                    initAudioPlayer();
                    voiceRecordDialog.showCancelHint();
                })
                .as(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(RxClickUtils.defaultConsumer());
    }

    @Override
    public void onCancel() {
        // The dialog switches to its canceled state on subscribe; the recorder's cancel result
        // goes to the default consumer.
        audioPlayer.cancelRecord(chatId)
                .doOnSubscribe(disposable -> {
                    String threadName = "TouchCallback 当前线程名：" + Thread.currentThread().getName();
                    initAudioPlayer();
                    voiceRecordDialog.showCanceled();
                })
                .as(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(RxClickUtils.defaultConsumer());
    }

    @Override
    public void onFinish() {
        // The stop result is delayed 400 ms, while the dialog closes at subscribe time. The
        // finished file itself arrives through the onProgress handler of the result stream.
        audioPlayer.stopRecord(chatId)
                .delay(400L, TimeUnit.MILLISECONDS)
                .doOnSubscribe(disposable -> {
                    initAudioPlayer();
                    voiceRecordDialog.dismiss();
                })
                .as(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(RxClickUtils.defaultConsumer());
    }

    @Override
    public void onStart() {
        // The dialog setup runs through runOnUiThread, so it reaches the main thread whatever
        // thread the subscription happens on. A 20 ms vibration confirms that recording has
        // started.
        audioPlayer.startRecord(chatId)
                .doOnSubscribe(disposable -> {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DeviceUtils.vibrate(20L);
                            initAudioPlayer();
                            voiceRecordDialog.show();
                        }
                    });
                })
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(RxClickUtils.defaultConsumer());
    }

}
