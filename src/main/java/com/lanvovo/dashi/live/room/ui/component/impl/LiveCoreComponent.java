package com.lanvovo.dashi.live.room.ui.component.impl;

import android.Manifest;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.LiveRoomNavigator;
import com.lanvovo.dashi.live.LiveRoomPrefs;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.VisitorNameCache;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.contract.ComponentProvider;
import com.lanvovo.dashi.live.room.contract.ConsultCardRecord;
import com.lanvovo.dashi.live.room.core.contract.LiveMediaController;
import com.lanvovo.dashi.live.room.contract.RoomStateView;
import com.lanvovo.dashi.live.room.enums.SeatUpMicStatusEnum;
import com.lanvovo.dashi.live.room.exception.AbandonException;
import com.lanvovo.dashi.live.room.exception.RoomInitAbandonException;
import com.lanvovo.dashi.live.room.exception.RoomInitFailException;
import com.lanvovo.dashi.live.room.exception.RoomStatusCanNotEnterException;
import com.lanvovo.dashi.live.room.exception.UserBeKickOutException;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.live.room.LiveRoomListener;
import com.lanvovo.dashi.live.room.ui.dialog.confirm.ImageConfirmDialog;
import com.lanvovo.dashi.live.room.ui.dialog.confirm.PlainConfirmDialog;
import com.lanvovo.dashi.live.room.user.LoginStateModel;
import com.lanvovo.dashi.live.room.state.ViewFlipUtil;
import com.lanvovo.dashi.live.room.video.VideoConfigManager;
import com.lanvovo.dashi.live.util.NicknameFormatter;
import com.lanvovo.dashi.livestream.AudioRoomLifecycleObserver;
import com.lanvovo.dashi.livestream.LivestreamConstants;
import com.lanvovo.dashi.livestream.audioengine.config.AudioConfigView;
import com.lanvovo.dashi.livestream.audioengine.AudioRoomEngine;
import com.lanvovo.dashi.livestream.event.AudioRoomStatusInfo;
import com.lanvovo.dashi.livestream.event.SoundLevelEvent;
import com.lanvovo.dashi.livestream.model.GroupInfo;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMResultModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.LoginFlowModel;
import com.lanvovo.dashi.livestream.model.StreamExtraInfoModel;
import com.lanvovo.dashi.livestream.model.ZegoSdkModel;
import com.lanvovo.dashi.livestream.soundlevel.SoundLevelHelper;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.live.LiveStatusEnum;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.model.UserFrameImageModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.router.ServiceRouter;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentListener;
import com.talvavan.lingjidashi.base.lib.config.AccountConfig;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.click.listener.CodeCallback;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.RouterHelper;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.NumberFormatUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.permission.PermissionHelper;
import com.talvavan.lingjidashi.base.lib.utils.permission.PermissionHelper.PermissionResult;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoConfigPreset;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import oms.mmc.permissionsutil.PermissionRequest;
import oms.mmc.permissionsutil.PermissionTips.PermissionRationale;
import oms.mmc.util.AppHelper;
import oms.mmc.util.DebugLog;

import org.json.JSONObject;

public class LiveCoreComponent extends BaseRoomComponent implements LiveMediaController,
        LiveRoomListener {
    /**
     * Local mic switch, handed to the Zego login as setMicEnabled. It is inverted only when
     * audioRoomManager.setMicOpen reports success, and resetRoomFlags sets it back to true before
     * each entry.
     */
    private boolean isMicSwitchOn = true;
    /**
     * Inverted on each successful startPublish or stopPublish result and cleared by
     * resetRoomFlags. onUserRole, onLiveStatus and startPublishAfterRoleChange read it to choose
     * between starting and stopping the publish.
     */
    private boolean publishing = false;
    /**
     * Set from the room-info response in checkRoomInfo and sent with every Zego error report.
     * Being static, it holds the id of the last room entered by any instance.
     */
    private static String roomId;

    /**
     * Placeholder shown when the host's camera is off and hidden when it is on; only the
     * host-stream branches of setUserCameraState touch it.
     */
    private View cameraClosedView;
    private View backgroundView;

    /**
     * The host's video surface. It is the owner's preview canvas and the canvas for playing the
     * host stream, and its postDelayed is also the timer for the delayed camera steps, so it must
     * be bound before those run.
     */
    private TextureView localTextureView;
    /**
     * Not bound here: refreshRemoteView copies it from the current question component, and it
     * stays null while that component is missing.
     */
    private TextureView remoteTextureView;
    private PermissionHelper permissionHelper;
    /**
     * Last mic state built from a stream's extra info in onRoomStreamExtraInfoUpdate; onUserRole
     * shares it again on every role change.
     */
    private static IMControlmicModel micStateModel;
    /**
     * Uid passed to the last Zego login, set in loginZegoRoom; the sound-level and minimize paths
     * use it to ask the consult card whether this user owns or holds a seat.
     */
    private static String currentUserId;

    /**
     * Camera state of the non-host video slot. For a non-owner it doubles as this user's own
     * camera state in toggleCamera, toggleMicPublish and minimizeLive, and isCameraOn returns it.
     */
    private static boolean remoteVideoVisible;

    /**
     * Which camera is in use; switchCamera inverts it and passes it to the engine. Being static,
     * the choice carries over to later room screens.
     */
    private static boolean frontCamera = true;

    /**
     * Camera state of the host's stream, set by setUserCameraState for the host uid and by
     * onCameraReady. For an owner, toggleCamera, toggleMicPublish and minimizeLive read it as this
     * user's own camera state.
     */
    private static boolean cameraOpenedFlag = true;
    /**
     * One-shot guard for the automatic mic opening in onUserRole. That method clears it when it
     * opens the mic and sets it back for NORMAL_USER; resetRoomFlags sets it back before each
     * entry.
     */
    private static boolean needToggleMic = true;

    /**
     * Whether this user's mic is published. It is set from mic-control events and after a
     * successful toggleMicPublish, inverted by toggleMic, and copied into the stream extra info by
     * setStreamExtraInfo.
     */
    private static boolean micEnabledFlag;

    /**
     * Stream replayed by restoreLiveState after a minimize. minimizeLive saves it after the host's
     * stream id, so when set it wins.
     */
    private String lastStreamId;
    private static final String className = "com.lanvovo.dashi.live.room.ui.component.impl.LiveCoreComponent";
    private LoginService loginService;

    /**
     * One event object reused for every sound-level update; each caller overwrites its stream id
     * and level before passing it to updateSoundLevelView.
     */
    private SoundLevelEvent soundLevels;
    private AudioRoomEngine audioRoomManager;
    /**
     * Stream id to user id. It is filled on stream ADD, where the first mapping for a stream id is
     * kept, and emptied on removal; the player callbacks find a stream's user only through this
     * map.
     */
    private Map<String, String> streamUserMap;
    /**
     * User id to the user's last known stream, mic and camera state. The extra-info callback
     * replaces entries, stream ADD inserts only missing ones, and removal deletes them;
     * minimizeLive reads the host's stream id from it.
     */
    private Map<String, AudioRoomStatusInfo> userStatusMap;
    private ZegoExpressEngine engine;
    /**
     * Set when a start-publish failure is first handled. Nothing in this class clears it, so that
     * fallback runs at most once per instance.
     */
    boolean isSwitching;
    SoundLevelHelper soundLevelHelper = new SoundLevelHelper();

    // 最近一次流更新时的流 id
    private String streamId = "";

    /**
     * Set once the Zego login subscriber has run; onUserRole starts publishing automatically only
     * after this.
     */
    private boolean loggedIn;
    /**
     * Whether this device's camera is enabled or previewing. It keeps setUserCameraState from
     * restarting a preview that is already running; reopenCamera clears it to force a restart.
     */
    private boolean localCameraOn;

    /**
     * Unlike isSelfUser, this returns false for a null or empty id instead of comparing it. The
     * send user must be non-null.
     */
    private boolean isCurrentUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        return getSendUser().getUid().equals(userId);
    }

    /**
     * The order matters: the maps must exist before the engine handler is installed, since its
     * callbacks read them, and the handler and listener are set before the entry flow starts so no
     * room or stream event is missed.
     */
    @Override
    protected void initData() {
        streamUserMap = new ConcurrentHashMap<>(16);
        userStatusMap = new ConcurrentHashMap<>(16);
        loginService = ServiceRouter.getLoginService();
        // 初始化
        initAudioRoomManager();
        // the audio room engine creates the SDK engine on first use
        engine = ZegoExpressEngine.getEngine();
        // 初始化 Zego 相关的监听回调
        initZegoEventHandler();
        registerDataStoreListener();
        // On first init the room model held by the component is entered directly. A result code of
        // 0 is the failure code sent by notifyEnterFailed and is broadcast as a first-init error.
        // Otherwise reloadRoom runs the same flow with no listener, so a failure there finishes
        // the activity.
        if (AppConfig.getInstance().isFirstInit()) {
            enterRoom(getRoomInfoIm(), (i, roomInfoModel) -> {
                if (i == 0) {
                    BroadcastUtils.sendBroadcast("action_live_first_init_error");
                }
            }, false);
        } else {
            reloadRoom(false);
        }
        // 有最小化时保存的流，则重新播放
        restoreLiveState();
    }

    @Override
    protected void bindView(View view) {
        // Only the local views come from this layout; remoteTextureView is taken from the current
        // question component each time it is needed.
        backgroundView = view.findViewById(R.id.background);
        cameraClosedView = view.findViewById(R.id.ll_close_camera);
        localTextureView = view.findViewById(R.id.liveView);
    }

    /**
     * The lifecycle observer ties the shared audio room engine to this screen's lifecycle owner.
     */
    private void initAudioRoomManager() {
        audioRoomManager = LivestreamConstants.getInstance().getAudioRoomEngine();
        getLifecycleOwner().getLifecycle().addObserver(new AudioRoomLifecycleObserver(getContext(), audioRoomManager));
    }

    /**
     * The engine comes from the static ZegoExpressEngine.getEngine, so a handler from an earlier
     * room screen may still be installed; it is cleared before the new one is set. In video mode
     * the custom capture is mirrored on both axes.
     */
    private void initZegoEventHandler() {
        engine.setEventHandler(null);
        if (isFeatureEnabled()) {
            engine.setCustomVideoCaptureFlipMode(ZegoVideoFlipMode.XY);
        }
        engine.setEventHandler(new IZegoEventHandler() {
            @Override
            public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode,
                    JSONObject extendedData) {
                // Every non-zero room error is uploaded through reportZegoError. Error code
                // 1002050 also stops all audio room activity and closes the screen.
                if (errorCode != 0) {
                    reportZegoError(errorCode, getActivity().getResources().getString(R.string.live_login_voc_room_callback));
                }
                if (errorCode == 1002050) {
                    audioRoomManager.stopAll();
                    getActivity().finish();
                }
            }

            // Publisher errors are only reported; the publish state itself is not tracked here.
            @Override
            public void onPublisherStateUpdate(String streamID, ZegoPublisherState state,
                    int errorCode,
                    JSONObject extendedData) {
                if (errorCode != 0) {
                    reportZegoError(errorCode, getActivity().getResources().getString(R.string.live_publish_stream_callback));
                }
            }

            @Override
            public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode,
                    JSONObject extendedData) {
                if (errorCode != 0) {
                    reportZegoError(errorCode, getActivity().getResources().getString(R.string.live_play_stream_callback));
                }
                // Player states map to mic states sent to the room view model: NO_PLAY with an
                // error sends "off_line"; PLAY_REQUESTING with an error, or PLAYING with an error,
                // sends "reconntect"; PLAYING without an error replays the user's stored mic and
                // camera state. Each return here ends the callback.
                if (state == ZegoPlayerState.NO_PLAY) {
                    // 拉流失败时，将对应用户的麦位状态设为 "off_line"
                    if (errorCode != 0) {
                        // This looks up the user of the streamID passed to this callback. An
                        // empty result means no user is mapped for that stream, and nothing is
                        // sent.
                        String userId = streamUserMap.get(streamID);
                        if (TextUtils.isEmpty(userId)) {
                            return;
                        }
                        sendOfflineMicState(userId);
                    }
                }

                if (state == ZegoPlayerState.PLAY_REQUESTING) {
                    // 重新请求拉流出错时，将对应用户的麦位状态设为重连中
                    if (errorCode != 0) {
                        String userId = streamUserMap.get(streamID);
                        if (TextUtils.isEmpty(userId)) {
                            return;
                        }
                        sendReconnectMicState(userId);
                    }
                } else if (state == ZegoPlayerState.PLAYING) {
                    // A stream that starts playing gets the mic and camera state last stored for
                    // its user, so a UI reset while reconnecting comes back. If no status is
                    // stored yet, nothing is applied.
                    if (errorCode == 0) {
                        String uid = streamUserMap.get(streamID);
                        if (TextUtils.isEmpty(uid)) {
                            return;
                        }
                        AudioRoomStatusInfo audioRoomStatusInfo = userStatusMap.get(uid);
                        if (audioRoomStatusInfo == null) {
                            return;
                        }
                        boolean isEnableMic = audioRoomStatusInfo.isEnableMic();
                        boolean isEnableCamera = audioRoomStatusInfo.isEnableCamera();
                        updateMicState(isEnableMic, uid);
                        setUserCameraState(isEnableCamera, uid);
                    } else {
                        String userId = streamUserMap.get(streamID);
                        if (TextUtils.isEmpty(userId)) {
                            return;
                        }
                        sendReconnectMicState(userId);
                    }
                }
            }

            @Override
            public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType,
                    ArrayList<ZegoUser> userList) {
                // For each user with a stored status, ADD applies that stored mic and camera
                // state, while any other update type turns both off for that user.
                for (ZegoUser zegoUser : userList) {
                    String userId = zegoUser.userID;
                    String userName = zegoUser.userName;
                    AudioRoomStatusInfo statusInfo = LiveCoreComponent.this.userStatusMap.get(userId);
                    if (statusInfo == null) {
                        // This skips only this user. The users after it in the list are still
                        // processed.
                        continue;
                    }
                    String log = "onRoomUserUpdate 欢迎用户来到直播间..." + "isEnable = " + statusInfo.isEnableMic() + " userId = " + userId + " userName = " + userName;
                    if (updateType == ZegoUpdateType.ADD) {
                        String welcome = "欢迎用户: " + userName + "来到直播间...";
                        updateMicState(statusInfo.isEnableMic(), userId);
                        setUserCameraState(statusInfo.isEnableCamera(), userId);
                    } else {
                        String leave = "用户: " + userName + "离开了直播间";
                        updateMicState(false, userId);
                        setUserCameraState(false, userId);
                    }
                }
            }

            @Override
            public void onCapturedSoundLevelUpdate(float soundLevel) {
                super.onCapturedSoundLevelUpdate(soundLevel);
                ConsultCardRecord consultCardHelper = getRoomHost().getConsultCard();
                boolean consultCardOwner = false;
                if (consultCardHelper != null) {
                    consultCardOwner = consultCardHelper.isSeatOwner(LiveCoreComponent.currentUserId);
                }
                ConsultCardRecord applySeatView = getRoomHost().getConsultCard();
                boolean isSeatUp = false;
                if (applySeatView != null) {
                    isSeatUp = applySeatView.isUserSeatUp(LiveCoreComponent.currentUserId);
                }
                // For example, a seated user captured at level 15 produces an event with the
                // publish stream id and 15, which updateSoundLevelView scales to 0.5.
                if (soundLevel > 0 && (consultCardOwner || isSeatUp)) {
                    if (soundLevels == null) {
                        soundLevels = new SoundLevelEvent();
                    }
                    soundLevels.setStreamId(LivestreamConstants.getInstance().getPublishStreamId()).setSoundLevel(soundLevel);
                    updateSoundLevelView(soundLevels);
                }
            }

            @Override
            public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels) {
                super.onRemoteSoundLevelUpdate(soundLevels);
                for (Map.Entry<String, Float> entry : soundLevels.entrySet()) {
                    // One SoundLevelEvent instance is reused for every update. Each call overwrites
                    // its uid and level before passing it on.
                    if (LiveCoreComponent.this.soundLevels == null) {
                        LiveCoreComponent.this.soundLevels = new SoundLevelEvent();
                    }
                    if (entry.getValue() > 0) {
                        LiveCoreComponent.this.soundLevels.setStreamId(entry.getKey()).setSoundLevel(entry.getValue());
                        updateSoundLevelView(LiveCoreComponent.this.soundLevels);
                    }
                }
            }

            @Override
            public void onRemoteMicStateUpdate(String streamID, ZegoRemoteDeviceState state) {
                super.onRemoteMicStateUpdate(streamID, state);
                String format = "onRemoteMicStateUpdate = " + streamID + " state = " + state.name();
            }

            @Override
            public void onRoomStreamExtraInfoUpdate(String roomID, ArrayList<ZegoStream> streamList) {
                super.onRoomStreamExtraInfoUpdate(roomID, streamList);
                for (ZegoStream stream : streamList) {
                    String userId = stream.user.userID;
                    String log = "onRoomStreamExtraInfoUpdate mic=" + isMicEnabledInfo(stream.extraInfo) + " camera=" + isCameraEnabledInfo(stream.extraInfo) + " username =" + stream.user.userName;

                    if (isFeatureEnabled()) {
                        AudioRoomStatusInfo audioRoomStatusInfo = new AudioRoomStatusInfo();
                        // The stream id here is this stream's own id. The entry is keyed by user
                        // id and replaces any earlier
                        // one, unlike the ADD branch of onRoomStreamUpdate, which keeps an
                        // existing entry.
                        audioRoomStatusInfo.setAddStream(true).setStreamId(stream.streamID).setUserId(userId).setUserName(stream.user.userName);
                        if (stream.extraInfo != null) {
                            audioRoomStatusInfo.setUpdateMic(true).setEnableMic(isMicEnabledInfo(stream.extraInfo))
                                    .setUpdateCamera(true).setEnableCamera(isCameraEnabledInfo(stream.extraInfo));
                        } else {
                            audioRoomStatusInfo.setUpdateMic(false);
                            audioRoomStatusInfo.setUpdateCamera(false);
                        }
                        userStatusMap.put(userId, audioRoomStatusInfo);
                    }

                    // The static micStateModel is replaced for each stream, so after the loop it
                    // holds the state of the last stream in the list.
                    micStateModel = new IMControlmicModel();
                    micStateModel.setEvent(isMicEnabledInfo(stream.extraInfo) ? "on" : "off");
                    micStateModel.setUid(userId);

                    setUserCameraState(isCameraEnabledInfo(stream.extraInfo), userId);
                    getRoomViewModel().shareMicState(micStateModel);

                    // A stream whose mic flag is off has its meter set to level 0, because the
                    // remote sound-level callback forwards only positive levels.
                    if (!isMicEnabledInfo(stream.extraInfo)) {
                        if (soundLevels == null) {
                            soundLevels = new SoundLevelEvent();
                        }
                        soundLevels.setStreamId(stream.streamID).setSoundLevel(0.0f);
                        updateSoundLevelView(soundLevels);
                    }
                }
            }

            // Each added or removed stream is handed to playRemoteStream. In audio mode every
            // stream is played with no canvas. In video mode the views are refreshed and shown,
            // the user's own stream is skipped, the room owner's stream plays on the local view,
            // and any other stream plays on the remote view.
            @Override
            public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType,
                    ArrayList<ZegoStream> streamList, JSONObject extendedData) {
                String roomLog = "onRoomStreamUpdate roomID = " + roomID;

                for (ZegoStream stream : streamList) {
                    // The field streamId is overwritten for every stream in the list. After the
                    // loop it holds the id of the last stream handled. The player callbacks look
                    // up the user through their own streamID argument, not through this field.
                    LiveCoreComponent.this.streamId = stream.streamID;
                    LivestreamConstants.getInstance().setLastStreamId(LiveCoreComponent.this.streamId);
                    ZegoUser user = stream.user;
                    String userId = user.userID;
                    String userName = user.userName;
                    String streamLog = "onRoomStreamUpdate = " + stream.streamID + " userId = " + userId + " extraInfo = " + stream.extraInfo + " extendedData = " + extendedData;

                    if (!isFeatureEnabled()) {
                        playRemoteStream(true, stream.streamID);
                    } else {
                        refreshRemoteView();
                        showRemoteViews();
                        if (!userId.equals(getSendUser().getUid())) {
                            playRemoteStream(userId.equals(getRoomInfoIm().getUid()), stream.streamID);
                        }
                    }

                    // On ADD the stream is mapped to its user and a status is built from its extra
                    // info. A null extra info leaves the update flags false, and the mic and
                    // camera flags keep AudioRoomStatusInfo's defaults. An existing entry for the
                    // user is kept, but the mic and camera state applied below come from the new
                    // status.
                    if (updateType == ZegoUpdateType.ADD) {
                        String addLog = "流增加，流Id " + LiveCoreComponent.this.streamId + " userName" + userName;
                        if (!streamUserMap.containsKey(LiveCoreComponent.this.streamId)) {
                            streamUserMap.put(LiveCoreComponent.this.streamId, userId);
                        }
                        AudioRoomStatusInfo audioRoomStatusInfo = new AudioRoomStatusInfo();
                        audioRoomStatusInfo.setAddStream(true).setStreamId(streamId).setUserId(userId).setUserName(userName);
                        if (stream.extraInfo != null) {
                            audioRoomStatusInfo.setUpdateMic(true).setEnableMic(isMicEnabledInfo(stream.extraInfo))
                                    .setUpdateCamera(true).setEnableCamera(isCameraEnabledInfo(stream.extraInfo));
                        } else {
                            audioRoomStatusInfo.setUpdateMic(false);
                            audioRoomStatusInfo.setUpdateCamera(false);
                        }
                        if (!userStatusMap.containsKey(userId)) {
                            userStatusMap.put(userId, audioRoomStatusInfo);
                        }

                        updateMicState(audioRoomStatusInfo.isEnableMic(), userId);
                        setUserCameraState(audioRoomStatusInfo.isEnableCamera(), userId);
                    } else {
                        String removeLog = "流移除，流Id " + LiveCoreComponent.this.streamId + " userName" + userName;
                        streamUserMap.remove(LiveCoreComponent.this.streamId);
                        userStatusMap.remove(userId);
                        engine.stopPlayingStream(LiveCoreComponent.this.streamId);
                        ConsultCardRecord applySeatView = getRoomHost().getConsultCard();
                        if (applySeatView != null) {
                            if (applySeatView.containsUser(userId)) {
                                applySeatView.setMicStatus(SeatUpMicStatusEnum.LOST_CONNECTION);
                            }
                            sendOfflineMicState(userId);
                        }
                    }
                }
            }
        });

        // 监听连麦控制
        audioRoomManager.getMicControl()
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(imControlmicModel -> {
                    micEnabledFlag = "on".equals(imControlmicModel.getEvent());
                    String log = "setUpListener isEnableMic = " + micEnabledFlag;
                    getRoomViewModel().shareMicState(imControlmicModel);
                }, Throwable::printStackTrace);
    }

    private void registerDataStoreListener() {
        // Registers this component with the room helper under its own class, as the room listener
        // whose onLiveStatus and onUserRole methods appear below.
        getRoomHelper().setLiveRoomDataStoreListener(getClass(), this);
    }

    /**
     * 加入直播间
     */
    private void loadRoomFlowFor(IMRoomInfoModel imRoomInfoModel, SafeClick.CodeCallback<IMRoomInfoModel> listener) {
        loadRoomFlow(fetchRoomInfo(imRoomInfoModel.getId()), imRoomInfoModel, false, listener);
    }

    private Observable<HttpModel<IMRoomInfoModel>> fetchRoomInfo(String roomId) {
        // The class name goes with the request as its tag; the room model is fetched fresh on each
        // subscription of the chain.
        return getRoomViewModel().getLiveRoomInfo(getActivity(), className, roomId);
    }

    /**
     * Steps in order: zip three parallel fetches, lock the room state, share the login results,
     * stop on a closed room, then switch to the main thread to log in to Zego. Errors go to a
     * retry dialog, and the whole chain is bound to the lifecycle owner.
     */
    private void loadRoomFlow(Observable<HttpModel<IMRoomInfoModel>> roomInfoObservable, IMRoomInfoModel imRoomInfoModel, boolean relogin, SafeClick.CodeCallback<IMRoomInfoModel> listener) {
        LiveCoreComponent component = this;
        // The zip emits only when all three sources have emitted, and any error from one of them
        // fails it. Each source fills one part of a LoginFlowModel, and the combiner merges them.
        // userInfo is rebuilt here from all three, replacing the visitor-style model that the IM
        // login used.
        Observable.zip(
                checkRoomInfo(roomInfoObservable),
                fetchLoginFlow(imRoomInfoModel),
                fetchSeatList(imRoomInfoModel),
                new Function3<LoginFlowModel, LoginFlowModel, LoginFlowModel, LoginFlowModel>() {
                    @Override
                    public LoginFlowModel apply(LoginFlowModel checkRoomModel, LoginFlowModel loginModel, LoginFlowModel seatListModel) throws Exception {
                        LoginFlowModel flowModel = new LoginFlowModel();
                        flowModel.roomInfo = checkRoomModel.roomInfo;
                        flowModel.user = loginModel.user;
                        flowModel.imRsult = loginModel.imRsult;
                        flowModel.seatListModel = seatListModel.seatListModel;

                        // After a failed seat-list request, seatListModel holds an empty
                        // HttpModel, so getData may be null; buildSendUser checks for a null seat
                        // list.
                        flowModel.userInfo = buildSendUser(loginModel.user, checkRoomModel.roomInfo.getData(), seatListModel.seatListModel.getData());

                        return flowModel;
                    }
                }).doOnSubscribe(disposable -> lockRoomOnSubscribe(disposable))
                .flatMap(model -> loginRoomFlow(relogin, model))
                .flatMap(model -> component.checkRoomClosed(model))
                // on the main thread: the audio room's login below binds to the room's lifecycle, which a worker can't
                // (the flow runs on one, and the seat list may answer last, as on entering a room again)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(roomInfoModel -> startLoginZegoRoom(listener, roomInfoModel))
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> errors) throws Exception {
                        getRoomHost().getRoomState().onStateReset();
                        return errors.compose(ProviderFactory.create())
                                .flatMap(new Function<Throwable, ObservableSource<?>>() {
                                    @Override
                                    public ObservableSource<?> apply(Throwable error) throws Exception {
                                        // 放弃进入、被踢出、直播间状态不可进入
                                        if (error instanceof RoomInitAbandonException || error instanceof UserBeKickOutException || error instanceof RoomStatusCanNotEnterException) {
                                            return Observable.error(new AbandonException());
                                        }
                                        return showLoginErrorDialog(error).flatMap(new Function<ConfirmDialog2.ResultState, ObservableSource<?>>() {
                                            @Override
                                            public ObservableSource<?> apply(ConfirmDialog2.ResultState resultState) throws Exception {
                                                if (resultState.isCancelled()) {
                                                    return Observable.error(new RoomInitAbandonException());
                                                }
                                                return Observable.just(Boolean.TRUE);
                                            }
                                        });
                                    }
                                });
                    }
                })
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(loginFlowModel -> {
                    getRoomHost().getRoomState().onStateReset();
                    if (loginFlowModel != null) {
                        if (listener != null) {
                            listener.onResult(1, imRoomInfoModel);
                        }
                        LoginStateModel loginStateModel = new LoginStateModel();
                        loginStateModel.setRelogin(relogin);
                        loginStateModel.setLoginSuccess(true);
                        getRoomViewModel().shareLoginState(loginStateModel);
                        HomeService homeService = (HomeService) RouterHelper.getService("/homes/main");
                        if (homeService != null) {
                            homeService.stopLive();
                        }
                        getRoomHost().getRoomComponent().cancelLiveNotifications();
                        getMainHandler().postDelayed(() -> {
                            // 申请麦克风权限
                            requestAudioVideoPermission(false).as(LifecycleTransformers.bindLifecycle(getLifecycleOwner())).subscribe(new HttpObserver<PermissionResult>() {
                                @Override
                                public void onNext(PermissionResult permissionResult) {
                                    if (!permissionResult.isGranted()) {
                                        ToastUtils2.showToast(getContext(), R.string.live_permission_record_audio_denied_tip);
                                        return;
                                    }
                                    if (isOwner() && isFeatureEnabled()) {
                                        // Both flags are cleared so that the later toggleCamera
                                        // computes needOpen = !false = true for the owner. It then
                                        // turns the camera on, publishes the camera flag in the
                                        // stream extra info, and enables the bottom bar control a
                                        // second after permission is granted.
                                        localCameraOn = false;
                                        cameraOpenedFlag = false;
                                        localTextureView.postDelayed(component::toggleCamera, 1000L);
                                    }
                                }
                            });
                            // 请求摄像头权限
                            requestVideoPermission();
                        }, 3000L);
                    }
                }, error -> {
                    component.releaseRoomState();
                    notifyEnterFailed(listener, imRoomInfoModel);
                }, () -> component.releaseRoomState());
    }

    /**
     * Null-checked reset of the room state, for the terminal handlers that may run while the host
     * or its state view is gone.
     */
    private void releaseRoomState() {
        ComponentProvider componentProvider = getRoomHost();
        if (componentProvider != null) {
            RoomStateView roomState = componentProvider.getRoomState();
            if (roomState != null) {
                roomState.onStateReset();
            }
        }
    }

    /**
     * Failure code 0 goes to the listener when there is one; without a listener, failing to enter
     * closes the screen. checkRoomAndLogin also calls this when the Zego login fails.
     */
    private void notifyEnterFailed(SafeClick.CodeCallback<IMRoomInfoModel> listener, IMRoomInfoModel imRoomInfoModel) {
        if (listener != null) {
            listener.onResult(0, imRoomInfoModel);
        } else {
            getActivity().finish();
        }
    }

    /**
     * Emits a granted result at once when mic, camera and storage are all held. Otherwise it
     * requests all three through the system, or with onlyAudio shows an explanation dialog first
     * and asks for the mic alone. Both callers in this class pass false. It creates the shared
     * permissionHelper on first use.
     */
    private Observable<PermissionResult> requestAudioVideoPermission(boolean onlyAudio) {
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper();
        }
        int reason = R.string.live_permission_record_audio_denied_tip;
        PermissionRationale[] rationales = {new PermissionRationale(getContext(), R.string.live_permission_record_audio_tip, reason)};

        boolean hasAudioAuth = PermissionRequest.hasPermission(getActivity(), Manifest.permission.RECORD_AUDIO);
        boolean hasVideoAuth = PermissionRequest.hasPermission(getActivity(), Manifest.permission.CAMERA);
        boolean hasExternalStdAuth = PermissionRequest.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);

        if (hasAudioAuth && hasVideoAuth && hasExternalStdAuth) {
            PermissionResult result = new PermissionResult();
            result.setGranted(true);
            return Observable.just(result);
        }

        if (onlyAudio) {
            LiveRoomTracker.trackMicAuthorizationShow(getContext());
            return requestPermissionWithDialog(reason, rationales, Manifest.permission.RECORD_AUDIO);
        }

        String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        return requestPermissions(permissions, rationales, reason);
    }

    /**
     * Asks for camera and storage only in video mode, for the owner or a seated user, and only
     * while one of them is missing. The result is subscribed without handlers because
     * requestPermissions' map already turns the camera on after a grant.
     */
    private void requestVideoPermission() {
        if (getRoomHost().getApplySeatComponent() == null) {
            return;
        }
        if (isFeatureEnabled() && (isOwner() || getRoomHost().getApplySeatComponent().isUserOnSeat())) {
            int reason = R.string.live_permission_record_video_denied_tip;
            PermissionRationale[] rationales = {new PermissionRationale(getContext(), R.string.live_permission_record_video_tip, reason)};
            String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
            boolean hasVideoAuth = PermissionRequest.hasPermission(getActivity(), Manifest.permission.CAMERA);
            boolean hasExternalStgAuth = PermissionRequest.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
            if (hasVideoAuth && hasExternalStgAuth) {
                return;
            }
            requestPermissions(permissions, rationales, reason)
                    .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                    .subscribe();
        }
    }

    private Observable<PermissionResult> requestPermissions(String permission, PermissionRationale[] rationales, int reason) {
        return requestPermissions(new String[]{permission}, rationales, reason);
    }

    /**
     * Requires permissionHelper to exist; it is created in requestAudioVideoPermission. In video
     * mode a grant turns this user's camera on when they are the owner or seated. A denial without
     * a rationale to show gets the reason as a toast.
     */
    private Observable<PermissionResult> requestPermissions(String[] permissions, PermissionRationale[] rationales, int reason) {
        return permissionHelper.requestPermissions(getActivity(), permissions, rationales)
                .map(new Function<PermissionResult, PermissionResult>() {
                    @Override
                    public PermissionResult apply(PermissionResult permissionResult) throws Exception {
                        if (permissionResult.isGranted()) {
                            if (isFeatureEnabled() && (isOwner() || getRoomHost().getApplySeatComponent().isUserOnSeat())) {
                                setUserCameraState(true, getSendUser().getUid());
                            }
                        } else if (!permissionResult.shouldShowRationale()) {
                            ToastUtils2.showToast(getContext(), reason);
                        }
                        return permissionResult;
                    }
                });
    }

    /**
     * Cancel is tracked and gives a not-granted result. Confirm is tracked and goes on to the
     * system request for the single permission. Any other result state gives not-granted without
     * tracking.
     */
    private Observable<PermissionResult> requestPermissionWithDialog(int message, PermissionRationale[] rationales, String permission) {
        return new PlainConfirmDialog(getContext(), getLifecycleOwner()).setTitleRes(getContext(), R.string.base_tip_title).setMessageFormat(getContext(),
                R.string.live_permission_record_audio_denied_tip2).setLeftTextRes(getContext(),
                R.string.base_cancel).setRightTextRes(getContext(),
                R.string.base_confirm4).setShowCloseButton(true).showAsync().flatMap(new Function<ConfirmDialog2.ResultState, Observable<PermissionResult>>() {
            @Override
            public Observable<PermissionResult> apply(ConfirmDialog2.ResultState resultState) throws Exception {
                if (resultState.isCancelled()) {
                    PermissionResult result = new PermissionResult();
                    result.setGranted(false);
                    LiveRoomTracker.trackMicPermissionCancelClick(getContext());
                    return Observable.just(result);
                }
                if (resultState.isConfirmed()) {
                    LiveRoomTracker.trackMicPermissionConfirmClick(getContext());
                    return requestPermissions(permission, rationales, message);
                }
                PermissionResult result = new PermissionResult();
                result.setGranted(false);
                return Observable.just(result);
            }
        });
    }

    /**
     * Runs before each enterRoom flow, so the Zego login always starts with the mic unpublished
     * and switched on. The camera flags are left unchanged.
     */
    private void resetRoomFlags() {
        // 状态全部还原
        micEnabledFlag = false;
        needToggleMic = true;
        isMicSwitchOn = true;
        publishing = false;
    }

    /**
     * A null or failed response becomes error404, which leads to the retry dialog. A frozen room
     * shows the freeze dialog: confirming gives RoomStatusCanNotEnterException, which ends entry,
     * while any other result lets entry continue. A kicked-out user sees the kick-out dialog and
     * always gets UserBeKickOutException.
     */
    private Observable<LoginFlowModel> checkRoomInfo(Observable<HttpModel<IMRoomInfoModel>> roomInfoObservable) {
        return roomInfoObservable.flatMap(new Function<HttpModel<IMRoomInfoModel>, Observable<LoginFlowModel>>() {
            @Override
            public Observable<LoginFlowModel> apply(HttpModel<IMRoomInfoModel> httpModel) throws Exception {
                if (httpModel == null || !httpModel.success()) {
                    return Observable.error(new RoomInitFailException(RoomInitFailException.error404));
                }
                roomId = httpModel.getData().getId();
                LoginFlowModel flowModel = new LoginFlowModel();
                flowModel.roomInfo = httpModel;
                return Observable.just(flowModel);
            }
        }).flatMap(new Function<LoginFlowModel, ObservableSource<LoginFlowModel>>() {
            @Override
            public ObservableSource<LoginFlowModel> apply(LoginFlowModel loginFlowModel) throws Exception {
                IMRoomInfoModel roomInfoModel = loginFlowModel.roomInfo.getData();
                int status = roomInfoModel.getStatus();
                if (LiveStatusEnum.FREEZE.getCode() == status) {
                    return getRoomHost().getRoomComponent().showFreezeDialog(status).flatMap(new Function<ImageConfirmDialog.Result, ObservableSource<LoginFlowModel>>() {
                        @Override
                        public ObservableSource<LoginFlowModel> apply(ImageConfirmDialog.Result result) throws Exception {
                            if (result.isConfirmed()) {
                                return Observable.error(new RoomStatusCanNotEnterException());
                            } else {
                                return Observable.just(loginFlowModel);
                            }
                        }
                    });
                }
                if (roomInfoModel.isKickOut()) {
                    return getRoomHost().getRoomComponent().showKickOutDialog().flatMap(new Function<ImageConfirmDialog.Result, ObservableSource<LoginFlowModel>>() {
                        @Override
                        public ObservableSource<LoginFlowModel> apply(ImageConfirmDialog.Result result) throws Exception {
                            return Observable.error(new UserBeKickOutException());
                        }
                    });
                }
                return Observable.just(loginFlowModel);
            }
        });
    }

    /**
     * A failed seat-list request does not fail entry: it is replaced by an empty HttpModel so the
     * zip can still complete, and the room information is then built with a null seat list.
     */
    private ObservableSource<LoginFlowModel> fetchSeatList(final IMRoomInfoModel roomInfoModel) {
        return getRoomHost().getConsultCard().requestSeatList(roomInfoModel).map(new Function<HttpModel<IMSeatListModel>, LoginFlowModel>() {
            @Override
            public LoginFlowModel apply(HttpModel<IMSeatListModel> seatListModelHttpModel) throws Exception {
                LoginFlowModel flowModel = new LoginFlowModel();
                if (seatListModelHttpModel != null && seatListModelHttpModel.success()) {
                    flowModel.seatListModel = seatListModelHttpModel;
                } else {
                    flowModel.seatListModel = new HttpModel<>();
                }
                return flowModel;
            }
        }).toObservable();
    }

    /**
     * First the app user is loaded or created, then ImLoginFunction logs in to the room's IM group
     * with that user's IM account.
     */
    private Observable<LoginFlowModel> fetchLoginFlow(IMRoomInfoModel roomInfoModel) {

        return fetchUserLoginFlow().flatMap(new ImLoginFunction(roomInfoModel));
    }

    /**
     * A logged-in user is reloaded; anyone else logs in by device id. In both cases the IM account
     * model comes from fillVisitorUser.
     */
    private Observable<LoginFlowModel> fetchUserLoginFlow() {
        UserViewModel userViewModel = getUserViewModel();
        Observable<User> userLoginObservable = loginService.login() ? userViewModel.loadUser(className, false).toObservable() : userViewModel.loginWithDeviceId(className).toObservable();
        return userLoginObservable.flatMap(new Function<User, Observable<LoginFlowModel>>() {
            @Override
            public Observable<LoginFlowModel> apply(final User user) throws Exception {

                Observable<LoginFlowModel> loginObservable;
                if (user != null) {
                    LoginFlowModel flowModel = new LoginFlowModel();
                    flowModel.user = user;
                    flowModel.userInfo = fillVisitorUser(user, new IMSendUserModel());
                    loginObservable = Observable.just(flowModel);
                } else {
                    loginObservable = Observable.error(new RoomInitFailException(RoomInitFailException.error404));
                }

                // The frame-image fetch only enriches the user: on success its nickname, avatar
                // and mystery card go onto both the user and the send user, along with the enter
                // animation URL. A failed response or an error from the fetch still yields
                // loginObservable, which carries the model, or error404 for a null user.
                return LiveRoomApi.fetchUserFrameImage(getContext(), getClass().getName(), user.getId()).flatMap(new Function<HttpModel<UserFrameImageModel>, Observable<LoginFlowModel>>() {
                    @Override
                    public Observable<LoginFlowModel> apply(@NonNull HttpModel<UserFrameImageModel> userFrameImageModelHttpModel) throws Exception {
                        if (userFrameImageModelHttpModel.success()) {
                            UserFrameImageModel frameImageModel = userFrameImageModelHttpModel.getData();
                            user.setNickname(frameImageModel.getNickname());
                            user.setAvatar(frameImageModel.getAvatar());
                            user.setIsMysteryCard(frameImageModel.getIsMysteryCard());
                            getSendUser().setNickname(frameImageModel.getNickname());
                            getSendUser().setAvatar(frameImageModel.getAvatar());
                            getSendUser().setIsMysteryCard(frameImageModel.getIsMysteryCard());
                            getSendUser().setEnterSvgaUrl(frameImageModel.getEnterSvgaUrl());
                        }

                        return loginObservable;
                    }
                }).onErrorResumeNext(loginObservable);
            }
        });
    }

    /**
     * Builds an IM account model from the cloud id and sign. The visitor name is cached per cloud
     * id, so a returning visitor keeps the same number; for example, a random 4821 is formatted
     * into live_visitor_name, saved, and reused on later entries.
     */
    private IMSendUserModel fillVisitorUser(User user, IMSendUserModel sendUserModel) {
        sendUserModel.setSign(user.getCloudSign());
        sendUserModel.setUid(user.getCloudId());
        String visitorName = VisitorNameCache.get(user.getCloudId());
        if (TextUtils.isEmpty(visitorName)) {
            String formatName = getActivity().getString(R.string.live_visitor_name, randomVisitorName());
            visitorName = formatName;
            VisitorNameCache.save(user.getCloudId(), formatName);
        }
        sendUserModel.setNickname(visitorName);
        sendUserModel.setRole("visitor");
        return sendUserModel;
    }

    /**
     * A disbanded IM group marks the room CLOSED. A closed room shares the host follow state and
     * room information without a seat list, then completes empty, so no Zego login follows and the
     * listener gets no result.
     */
    private ObservableSource<LoginFlowModel> checkRoomClosed(LoginFlowModel loginFlowModel) {
        IMRoomInfoModel roomInfoModel = loginFlowModel.roomInfo.getData();
        IMResultModel resultModel = loginFlowModel.imRsult;
        if (resultModel != null && resultModel.isGroupDisband()) {
            roomInfoModel.setStatus(LiveStatusEnum.CLOSED.getCode());
        }
        int status = roomInfoModel.getStatus();
        if (LiveStatusEnum.CLOSED.getCode() == status) {
            getRoomViewModel().setHostFollowState(loginFlowModel.roomInfo.getData().getHostInfo().isFollow());
            RoomInformationModel roomInformationModel = new RoomInformationModel(loginFlowModel.roomInfo.getData(), null);
            getRoomViewModel().shareRoomInformation(roomInformationModel);
            return Observable.empty();
        }
        return Observable.just(loginFlowModel);
    }

    private ObservableSource<LoginFlowModel> loginRoomFlow(boolean relogin, LoginFlowModel loginFlowModel) throws Exception {
        return shareLoginState2(loginFlowModel, relogin);
    }

    /**
     * The Zego login is started as a separate subscription, and the model is returned at once, so
     * the outer chain succeeds without waiting for it. A Zego failure therefore never reaches
     * retryWhen; checkRoomAndLogin reports it through notifyEnterFailed instead.
     */
    private ObservableSource<LoginFlowModel> startLoginZegoRoom(SafeClick.CodeCallback<IMRoomInfoModel> listener, LoginFlowModel loginFlowModel) throws Exception {
        checkRoomAndLogin(loginFlowModel, listener)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                String log = "loginZegoLiveRoom aBoolean = " + aBoolean + " isTeacherClient = " + AppConfig.getInstance().isTeacherClient();
                // The owner in video mode gets the configured video settings, a local preview, and
                // the camera flag in the extra info. The owner publishes the publish stream id in
                // either mode when it is set. In video mode the camera is enabled a second later
                // through onCameraReady.
                if (isOwner()) {
                    if (isFeatureEnabled() && isOwner()) {
                        engine.setVideoConfig(VideoConfigManager.getInstance().getVideoConfig());
                        ZegoCanvas canvas = new ZegoCanvas(localTextureView);
                        canvas.viewMode = ZegoViewMode.ASPECT_FILL;
                        engine.startPreview(canvas);
                        setStreamExtraInfo(true);
                        localCameraOn = true;
                    }
                    String streamId = LivestreamConstants.getInstance().getPublishStreamId();
                    if (!TextUtils.isEmpty(streamId)) {
                        engine.startPublishingStream(streamId);
                        if (isFeatureEnabled()) {
                            localTextureView.postDelayed(() -> onCameraReady(), 1000L);
                        }
                    }
                }
                // From here on, onUserRole may start publishing on its own.
                loggedIn = true;
                getRoomViewModel().shareUserRole(getUserRoleState());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                String log = "-------直播异常" + throwable.toString();
            }
        });
        return Observable.just(loginFlowModel);
    }

    /**
     * Runs a second after the owner starts publishing. It marks the host camera on, enables the
     * hardware camera, and enables the bottom bar control. It does nothing in audio mode.
     */
    private void onCameraReady() {
        if (isFeatureEnabled()) {
            cameraOpenedFlag = true;
            engine.enableCamera(true);
            getRoomHost().getBottomBarComponent().setMicEnabled(true);
        }
    }

    /**
     * Missing room data or an empty live id fails with error404 before any login. The live id, not
     * the room id, is used as the Zego room id. On success the entry time is saved under the room
     * id; on failure the listener is told and the error carries the SDK code.
     */
    private Observable<Boolean> checkRoomAndLogin(LoginFlowModel loginFlowModel, SafeClick.CodeCallback<IMRoomInfoModel> listener) {

        final IMRoomInfoModel roomInfoModel = loginFlowModel.roomInfo.getData();
        if (roomInfoModel == null) {
            return Observable.error(new RoomInitFailException(RoomInitFailException.error404));
        }

        String liveId = roomInfoModel.getLiveId();
        if (TextUtils.isEmpty(liveId)) {
            return Observable.error(new RoomInitFailException(RoomInitFailException.error404));
        }

        return loginZegoRoom(loginFlowModel.userInfo, liveId).flatMap(new Function<ZegoSdkModel, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(ZegoSdkModel zegoSdkModel) throws Exception {
                if (zegoSdkModel.isSuccess()) {
                    LiveRoomPrefs.saveRoomEnterTime(loginFlowModel.roomInfo.getData().getId(),
                            System.currentTimeMillis());
                    return Observable.just(Boolean.TRUE);
                } else {
                    notifyEnterFailed(listener, roomInfoModel);
                    return Observable.error(new RoomInitFailException(zegoSdkModel.getCode()));
                }
            }
        });
    }

    /**
     * Shares the results in order: host follow state, current user, room information built from
     * the room and seat list, then the IM login state. The seat-list model is never null here
     * because fetchSeatList always sets one.
     */
    private ObservableSource<LoginFlowModel> shareLoginState2(LoginFlowModel loginFlowModel, boolean relogin) {
        // 设置当前的关注状态
        getRoomViewModel().setHostFollowState(loginFlowModel.roomInfo.getData().getHostInfo().isFollow());
        getRoomViewModel().shareCurrentUser(loginFlowModel.userInfo);
        // 基于房间信息和麦位信息，创建直播间信息
        RoomInformationModel roomInformationModel = new RoomInformationModel(loginFlowModel.roomInfo.getData(), loginFlowModel.seatListModel.getData());
        getRoomViewModel().shareRoomInformation(roomInformationModel);
        LoginStateModel loginStateModel = new LoginStateModel();
        loginStateModel.setRelogin(relogin);
        loginStateModel.setLoginSuccess(true);
        getRoomViewModel().shareIMLoginState(loginStateModel);
        return Observable.just(loginFlowModel);
    }

    /**
     * Success passes. A disbanded group also passes, and checkRoomClosed later turns it into a
     * closed room. A result that needs a new signature refreshes the sign, or logs in again by
     * device id, and retries the IM login once; a second failure, or any other failure, fails with
     * the IM code that the retry dialog shows.
     */
    final Observable<LoginFlowModel> checkImResult(LoginFlowModel loginFlowModel, String gid, String imGroupId) {
        IMResultModel resultModel = loginFlowModel.imRsult;
        if (resultModel.isSuccess() || resultModel.isGroupDisband()) {
            return Observable.just(loginFlowModel);
        }

        if (resultModel.isNeedResign()) {
            final UserViewModel userViewModel = getUserViewModel();
            Observable<User> userLoginObservable = loginService.login() ? userViewModel.refreshSign(className, loginFlowModel.user).toObservable() : userViewModel.loginWithDeviceId(className).toObservable();
            return userLoginObservable.flatMap(new Function<User, ObservableSource<LoginFlowModel>>() {
                @Override
                public ObservableSource<LoginFlowModel> apply(User user) throws Exception {
                    loginFlowModel.user = user;
                    loginFlowModel.userInfo = fillVisitorUser(user, new IMSendUserModel());
                    return Observable.just(loginFlowModel);
                }
            }).flatMap(new Function<LoginFlowModel, ObservableSource<LoginFlowModel>>() {
                @Override
                public ObservableSource<LoginFlowModel> apply(LoginFlowModel model) throws Exception {
                    // The retry logs in with loginFlowModel.userInfo, which is rebuilt from the
                    // re-signed user above.
                    return getRoomHost().getImComponent().login(loginFlowModel.userInfo, imGroupId)
                            .flatMap(new Function<IMResultModel, ObservableSource<LoginFlowModel>>() {
                                @Override
                                public ObservableSource<LoginFlowModel> apply(IMResultModel resultModel) throws Exception {
                                    if (resultModel.isSuccess()) {
                                        return Observable.just(loginFlowModel);
                                    }
                                    return Observable.error(new RoomInitFailException(resultModel.getCode()));
                                }
                            });
                }
            });
        }

        return Observable.error(new RoomInitFailException(resultModel.getCode()));
    }

    /**
     * Carries the room model into the IM login step of fetchLoginFlow. The raw IM result is stored
     * on the model so checkRoomClosed can see a disbanded group later.
     */
    private class ImLoginFunction implements Function<LoginFlowModel, ObservableSource<LoginFlowModel>> {

        private final IMRoomInfoModel roomInfoModel;

        public ImLoginFunction(IMRoomInfoModel roomInfoModel) {
            this.roomInfoModel = roomInfoModel;
        }

        @Override
        public ObservableSource<LoginFlowModel> apply(LoginFlowModel loginFlowModel) throws Exception {
            // IM logs in with the user's IM account (cloud id and sign); the zip builds the room's
            // user once the room info (its host) and the seat list are in.
            return getRoomHost().getImComponent().login(loginFlowModel.userInfo, roomInfoModel.getImGroupId()).flatMap(new Function<IMResultModel, ObservableSource<LoginFlowModel>>() {
                @Override
                public ObservableSource<LoginFlowModel> apply(IMResultModel resultModel) throws Exception {
                    loginFlowModel.imRsult = resultModel;
                    return checkImResult(loginFlowModel, roomInfoModel.getId(), roomInfoModel.getImGroupId());
                }
            });
        }
    }

    /**
     * Users who are not logged in get the visitor model. For others the birthday is parsed as
     * "yyyy-MM-dd HH:mm" into seconds, and the nickname falls back to the masked phone, then the
     * masked id. Roles are assigned in order and a later match wins: normal, host, admin, forbid,
     * speaker. For example, a manager who is also seated ends up as "speaker". Only non-hosts get
     * a level.
     */
    private IMSendUserModel buildSendUser(User user, IMRoomInfoModel roomInfoModel, IMSeatListModel seatListModel) {
        IMSendUserModel userModel = new IMSendUserModel();
        if (!loginService.login()) {
            return fillVisitorUser(user, userModel);
        }
        userModel.setUid(user.getId());
        userModel.setSex(user.getSex());
        if (!TextUtils.isEmpty(user.getBirthday())) {
            userModel.setBirthday(TimeFormatter.parseDateToMillis("yyyy-MM-dd HH:mm", user.getBirthday()) / 1000L);
        }
        userModel.setDefaultAvatar(user.isDefaultAvatar());
        String nickName = NumberFormatUtils.defaultIfEmpty(user.getNickname(), NicknameFormatter.mask(user.getPhone()));
        userModel.setNickname(TextUtils.isEmpty(nickName) ? NicknameFormatter.mask(user.getId()) : nickName);
        userModel.setAvatar(user.getAvatar());
        userModel.setSign(user.getCloudSign());
        userModel.setUserType(user.getUserType());
        userModel.setRole("normal");
        userModel.setLid(roomInfoModel.getId());
        String liveId = roomInfoModel.getId();
        userModel.setLid(liveId);
        userModel.setFreeze(user.getStatus() == 0);
        userModel.setUserIsFirstConsume(user.isUserIsFirstConsume());
        userModel.setIsMysteryCard(user.getIsMysteryCard());

        IMSendUserModel hostInfoModel = roomInfoModel.getHostInfo();
        List<String> managerIdList = roomInfoModel.getRoomManagerId();
        List<String> forbidIdList = roomInfoModel.getRoomForbidId();

        if (userModel.getUid().equals(hostInfoModel.getUid())) {
            userModel.setRole("host");
        } else {
            userModel.setLevel(user.getLevel());
            userModel.setLevelImage(user.getLevelImage());
        }
        GroupInfo groupInfo = roomInfoModel.getGroupInfo();
        if (groupInfo != null && groupInfo.getIsJoin()) {
            String fanLevel = groupInfo.getUser().getFanLevel();
            String fanTitle = groupInfo.getUser().getFanTitle();
            String fanTitleColor = groupInfo.getUser().getFanTitleColor();
            userModel.setFanTitleLevel(fanLevel);
            userModel.setFanTitle(fanTitle);
            userModel.setFanTitleColor(fanTitleColor);
        }
        if (managerIdList != null && !managerIdList.isEmpty()) {
            for (String managerId : managerIdList) {
                if (userModel.getUid().equals(managerId)) {
                    userModel.setRole("admin");
                }
            }
        }
        if (forbidIdList != null && !forbidIdList.isEmpty()) {
            for (String forbidId : forbidIdList) {
                if (userModel.getUid().equals(forbidId)) {
                    userModel.setRole("forbid");
                }
            }
        }
        if (seatListModel != null && seatListModel.getSitUserList() != null) {
            for (IMOutSitModel userItem : seatListModel.getSitUserList()) {
                String uid = userItem.getUid();
                if (TextUtils.isEmpty(uid)) {
                    continue;
                }
                if (uid.equals(userModel.getUid())) {
                    userModel.setRole("speaker");
                }
            }
        }

        // For logged-in users, this also records globally whether the room's uid is this account's
        // uid.
        boolean needSeatUp = roomInfoModel.getUid().equals(AccountConfig.getUid());
        DashiBaseSettings.setRoomNeedSeatUp(needSeatUp);
        return userModel;
    }

    /**
     * Non-dismissible retry-or-exit dialog. Its message shows the error code of a
     * RoomInitFailException and error400 for any other error. The retry handler treats a cancelled
     * result as abandoning entry.
     */
    private Observable<ConfirmDialog2.ResultState> showLoginErrorDialog(Throwable error) {
        DebugLog.e("loginErrTip", error);
        PlainConfirmDialog confirmDialog2 = new PlainConfirmDialog(getContext(), getLifecycleOwner());
        confirmDialog2.setTitleRes(getActivity(), R.string.live_room_login_tip_title);
        if (error instanceof RoomInitFailException) {
            RoomInitFailException imException = (RoomInitFailException) error;
            confirmDialog2.setMessageFormat(getActivity(), R.string.live_room_login_tip_text, imException.getErrorCode());
        } else {
            confirmDialog2.setMessageFormat(getActivity(), R.string.live_room_login_tip_text, RoomInitFailException.error400);
        }
        confirmDialog2.setLeftTextRes(getActivity(), R.string.live_room_login_tip_exit);
        confirmDialog2.setRightTextRes(getActivity(), R.string.live_room_login_tip_retry);
        confirmDialog2.setFinishOnCancel(true);
        confirmDialog2.setDismissible(false);
        confirmDialog2.setCanceledOnTouchOutside(false);
        confirmDialog2.setShowCloseButton(false);
        return confirmDialog2.showAsync();
    }

    /**
     * minimizeLive saves a stream id when the room is minimized. In video mode it is played once
     * on the local view and kept in lastStreamId so the next minimize saves it again. It is then
     * cleared so that a later screen does not replay it.
     */
    private void restoreLiveState() {
        // 有最小化时保存的流，且是视频模式，则重新播放
        if (!TextUtils.isEmpty(LivestreamConstants.getInstance().getMiniStreamId()) && isFeatureEnabled()) {
            playRemoteStream(true, LivestreamConstants.getInstance().getMiniStreamId());
            lastStreamId = LivestreamConstants.getInstance().getMiniStreamId();
            LivestreamConstants.getInstance().setMiniStreamId(null);
        }
    }

    /**
     * Fetched again on each call because the view belongs to another component. When that
     * component is missing, the previous value is kept.
     */
    private void refreshRemoteView() {
        if (getRoomHost() != null && getRoomHost().getCurrentQuestionComponent() != null) {
            remoteTextureView = getRoomHost().getCurrentQuestionComponent().getSurfaceView();
        }
    }

    /**
     * Only makes views visible, according to the camera flags; hiding is done by
     * setUserCameraState.
     */
    private void showRemoteViews() {
        TextureView remoteView = remoteTextureView;
        if (remoteView != null && remoteVideoVisible) {
            remoteView.setVisibility(View.VISIBLE);
        }
        TextureView localView = localTextureView;
        if (localView != null && cameraOpenedFlag) {
            localView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Events are keyed by stream id, and the host is recognised by a stream id that contains the
     * host uid. Levels are divided by 30. For example, a host stream at 45 gives offset 1.5 in the
     * first slot and -1.0 in the second and tells the top bar the room started, while a host level
     * of 0 tells it the room stopped.
     */
    private void updateSoundLevelView(SoundLevelEvent soundLevelInfo) {
        if (getRoomHost() != null && getRoomHost().getCurrentQuestionComponent() != null) {
            if (TextUtils.isEmpty(soundLevelInfo.getStreamId())) {
                return;
            }
            RoomInformationModel roomInformation = getRoomInfo3();
            if (roomInformation != null && roomInformation.getRoomInfo() != null && roomInformation.getRoomInfo().getHostInfo() != null) {
                String uid = soundLevelInfo.getStreamId();
                String hostUid = roomInformation.getRoomInfo().getHostInfo().getUid();
                float level = soundLevelInfo.getSoundLevel() / 30.0F;
                if (uid.contains(hostUid)) {
                    if (soundLevelInfo.getSoundLevel() <= 0.0F) {
                        getRoomHost().getTopBar().onRoomStopped();
                    } else {
                        getRoomHost().getTopBar().onRoomStarted();
                    }
                }
                if (uid.contains(hostUid)) {
                    getRoomHost().getCurrentQuestionComponent().setLayoutOffset(level, -1.0F);
                } else {
                    getRoomHost().getCurrentQuestionComponent().setLayoutOffset(-1.0F, level);
                }
            }
        }
    }

    /**
     * Marks the room state as busy when the entry chain is subscribed; the disposable is not used.
     */
    private void lockRoomOnSubscribe(Disposable disposable) throws Exception {
        getRoomHost().getRoomState().onStateChanged();
    }

    /**
     * Previews on the remote view with a 540P preset. This is the preview a seated non-host user
     * gets from setUserCameraState, and it replaces the engine's video config.
     */
    @Override
    public void startLocalPreview() {
        refreshRemoteView();
        ZegoVideoConfig config = new ZegoVideoConfig(ZegoVideoConfigPreset.PRESET_540P);
        engine.setVideoConfig(config);
        // 开启预览
        ZegoCanvas previewCanvas = new ZegoCanvas(remoteTextureView);
        previewCanvas.viewMode = ZegoViewMode.ASPECT_FILL;
        engine.startPreview(previewCanvas);
    }

    @Override
    public void stopLocalPreview() {
        engine.stopPreview();
    }

    /**
     * Asks for the opposite of the current mic-publish state.
     */
    @Override
    public Observable<Boolean> toggleMic() {
        return toggleMicPublish(!micEnabledFlag);
    }

    /**
     * Stops only when permission is denied with no rationale to show. In video mode the camera
     * flag sent along is the owner's host flag or a non-owner's remote flag; audio mode publishes
     * audio only. A successful result stores the requested state and, for the seat owner, starts
     * or stops the room in the top bar.
     */
    private Observable<Boolean> toggleMicPublish(boolean needPublish) {
        return requestAudioVideoPermission(false).flatMap(new Function<PermissionResult, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(PermissionResult permissionResult) throws Exception {
                if (!permissionResult.isGranted() && !permissionResult.shouldShowRationale()) {
                    // 没有权限，不做任何操作
                    return Observable.just(Boolean.FALSE);
                }

                boolean videoConfig = isOwner() ? cameraOpenedFlag : remoteVideoVisible;

                Observable<Boolean> toggleObservable = isFeatureEnabled() ? audioRoomManager.publishMic(needPublish, videoConfig)
                        : audioRoomManager.publishAudioOnly(needPublish);

                return toggleObservable.doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isOpenSuccess) throws Exception {
                        if (isOpenSuccess) {
                            micEnabledFlag = needPublish;
                            ComponentProvider componentProvider = getRoomHost();
                            IMSendUserModel imSendUserModel = getSendUser();
                            if (imSendUserModel == null) {
                                return;
                            }
                            String uid = imSendUserModel.getUid();
                            if (componentProvider.getConsultCard().isSeatOwner(uid)) {
                                if (micEnabledFlag) {
                                    getRoomHost().getTopBar().onRoomStarted();
                                } else {
                                    getRoomHost().getTopBar().onRoomStopped();
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 角色变更后，如果尚未推流，则开启推流
     */
    private void startPublishAfterRoleChange() {
        if (publishing) {
            return;
        }
        startPublish()
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(isSuccess -> new StringBuilder().append("doStartPublish 角色变更 开启推流: -> ").append(isSuccess ? "成功" : "失败").toString());
    }

    /**
     * Four error codes also upload the SDK log. Every code is reported to the server with the room
     * id and message, and the result and any error of that report are ignored.
     */
    private void reportZegoError(Integer code, String message) {
        // 遇到这些错误码时上报 SDK 日志
        if (code == 1002099) {
            engine.uploadLog();
        } else if (code == 1003099) {
            engine.uploadLog();
        } else if (code == 1004099) {
            engine.uploadLog();
        } else if (code == 1006099) {
            engine.uploadLog();
        }
        LiveRoomApi.reportLiveError(getActivity(), className, roomId, code, message)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(result -> {
                }, error -> {
                });
    }

    @Override
    public boolean isMicEnabled() {
        return micEnabledFlag;
    }

    @Override
    public Observable<Boolean> startPublish() {
        if (!isOwner()) {
            setUserCameraState(true, getSendUser().getUid());
        }
        return audioRoomManager.startPublish().doOnNext(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isSuccess) throws Exception {

                // Uid of the first seated user, or an empty string when the seat list is empty;
                // the seat list must not be null.
                String onSeatUserId = getRoomInfo3().getSeatList().getSitUserList().size() > 0 ? getRoomInfo3().getSeatList().getSitUserList().get(0).getUid() : "";

                if (isSuccess) {
                    publishing = !publishing;
                    if (getRoomHelper().isEnableCamera() && isFeatureEnabled()) {
                        localTextureView.postDelayed(() -> toggleCamera(), 2000L);
                        getRoomHelper().setEnableCamera(false);
                    }
                } else {
                    if (!isSwitching) {
                        isSwitching = true;
                        stopPublish();
                        setUserCameraState(false, onSeatUserId);
                    }
                }
            }
        });
    }

    @Override
    public Observable<Boolean> stopPublish() {
        return audioRoomManager.stopPublish().doOnNext(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isSuccess) throws Exception {
                if (isSuccess) {
                    publishing = !publishing;
                }
            }
        });
    }

    @Override
    public boolean isCameraEnabled() {
        return cameraOpenedFlag;
    }

    @Override
    public boolean isPublishing() {
        return publishing;
    }

    @Override
    public boolean isMicSwitchEnabled() {
        return isMicSwitchOn;
    }

    /**
     * Reads the room helper's video-live flag on each call. While it is on, every call also
     * initialises VideoConfigManager with the activity, and most camera and playback paths call
     * this.
     */
    @Override
    public boolean isFeatureEnabled() {
        boolean featureOn = getRoomHelper().isVideoLive();
        if (featureOn) {
            VideoConfigManager.getInstance().init(getActivity());
        }
        return featureOn;
    }

    /**
     * Decimal number from 0 to 999999 used in visitor names.
     */
    private String randomVisitorName() {
        return String.valueOf(new Random().nextInt(1000000));
    }

    /**
     * Runs the entry flow without a listener, so a final failure closes the screen.
     */
    public void reloadRoomFlow(boolean isRelive, IMRoomInfoModel roomInfoModel) {
        loadRoomFlow(fetchRoomInfo(roomInfoModel.getId()), roomInfoModel, isRelive, null);
    }

    /**
     * No-op in audio mode. For example, an owner with the camera on gets needOpen false: the host
     * view is hidden, the hardware camera is disabled, the extra info tells other clients the
     * camera is off, and the bottom bar control is disabled.
     */
    @Override
    public void toggleCamera() {
        if (!isFeatureEnabled()) {
            return;
        }
        boolean needOpen = !(isOwner() ? cameraOpenedFlag : remoteVideoVisible);
        setUserCameraState(needOpen, getSendUser().getUid());
        setStreamExtraInfo(needOpen);
        getRoomHost().getBottomBarComponent().setMicEnabled(needOpen);
    }

    @Override
    public Observable<Boolean> toggleMicSwitch() {
        // The switch is inverted only when the engine reports success, so a failed call leaves the
        // previous state.
        return audioRoomManager.setMicOpen(!isMicSwitchOn).doOnNext(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isSuccess) throws Exception {
                if (isSuccess) {
                    isMicSwitchOn = !isMicSwitchOn;
                }
            }
        });
    }

    @Override
    public void playRemoteStream(boolean feature, String streamId) {
        if (TextUtils.isEmpty(streamId)) {
            return;
        }
        if (feature) {
            if (isFeatureEnabled()) {
                ZegoCanvas canvas1 = new ZegoCanvas(localTextureView);
                canvas1.viewMode = ZegoViewMode.ASPECT_FILL;
                engine.startPlayingStream(streamId, canvas1);
            } else {
                engine.startPlayingStream(streamId);
            }
        } else {
            ZegoCanvas canvas2 = new ZegoCanvas(remoteTextureView);
            canvas2.viewMode = ZegoViewMode.ASPECT_FILL;
            engine.startPlayingStream(streamId, canvas2);
        }
    }

    @Override
    public void enableCameraLater() {
        if (!isFeatureEnabled()) {
            return;
        }
        localTextureView.postDelayed(this::enableCameraDelayed, 500L);
    }

    /**
     * The camera is enabled for an owner whose host camera flag is on, or for a seated non-owner
     * whose remote flag is on.
     */
    private void enableCameraDelayed() {
        if (isOwner() && cameraOpenedFlag) {
            // 开启照相机
            engine.enableCamera(true);
        } else if (remoteVideoVisible) {
            if (getRoomHost().getApplySeatComponent().isUserOnSeat()) {
                // 开启照相机
                engine.enableCamera(true);
            }
        }
    }

    @Override
    public void switchCamera() {
        frontCamera = !frontCamera;
        engine.useFrontCamera(frontCamera);
    }

    /**
     * Clearing localCameraOn first makes setUserCameraState restart the preview: an owner through
     * the host branch, a non-owner through startLocalPreview.
     */
    private void reopenCamera() {
        if (isOwner() && cameraOpenedFlag || !isOwner() && remoteVideoVisible) {
            localCameraOn = false;
            // 开启照相机
            setUserCameraState(true, getSendUser().getUid());
        }
    }

    @Override
    public void reopenCameraDelayed() {
        if (isFeatureEnabled() && localTextureView != null) {
            localTextureView.postDelayed(this::reopenCamera, 1000L);
        }
    }

    /**
     * Sets one user's camera state in video mode only. The room owner's uid controls the local
     * view and cameraOpenedFlag. Any other uid controls the single remote slot and
     * remoteVideoVisible, so there is one flag for all non-host users. The hardware camera is
     * switched only when the uid is this user's.
     */
    @Override
    public void setUserCameraState(boolean isOpen, String userId) {
        refreshRemoteView();

        if (!isFeatureEnabled()) {
            return;
        }

        if (isOpen) {
            if (isHostStream(userId)) {
                cameraClosedView.setVisibility(View.GONE);
                localTextureView.setVisibility(View.VISIBLE);
                cameraOpenedFlag = true;
                // The owner's preview is started only when the local camera is not already
                // running, which avoids restarting it.
                if (!localCameraOn && isOwner()) {
                    ZegoCanvas canvas = new ZegoCanvas(localTextureView);
                    canvas.viewMode = ZegoViewMode.ASPECT_FILL;
                    engine.startPreview(canvas);
                }
            } else {
                remoteVideoVisible = true;
                if (remoteTextureView != null) {
                    remoteTextureView.setVisibility(View.VISIBLE);
                }

                if (!localCameraOn && isSelfUser(userId)) {
                    startLocalPreview();
                }
            }
            if (isCurrentUser(userId)) {
                localCameraOn = true;
                engine.enableCamera(true);
            }
        } else {
            if (isHostStream(userId)) {
                cameraOpenedFlag = false;
                cameraClosedView.setVisibility(View.VISIBLE);
                ViewFlipUtil.flipAndHide(localTextureView);

            } else {
                remoteVideoVisible = false;
                if (remoteTextureView != null) {
                    remoteTextureView.setVisibility(View.GONE);
                }
            }

            if (isCurrentUser(userId)) {
                localCameraOn = false;
                engine.enableCamera(false);
            }
        }
    }

    @Override
    public boolean isCameraOn() {
        // Reports the non-host slot's camera flag, not the host's.
        return remoteVideoVisible;
    }

    /**
     * Compares with the uid in the room info, not the host info model; an empty id is never the
     * host.
     */
    private boolean isHostStream(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        String uid = getRoomInfo3().getRoomInfo().getUid();
        return uid.equals(userId);
    }

    /**
     * A null extra info means off and an empty string means on. Otherwise the JSON is parsed into
     * StreamExtraInfoModel, and a parse that gives null means off.
     */
    private boolean isCameraEnabledInfo(String extraInfo) {
        if (extraInfo == null) {
            return false;
        }
        if (TextUtils.isEmpty(extraInfo)) {
            return true;
        }
        StreamExtraInfoModel infoModel = GsonUtils.fromJson(extraInfo, new TypeToken<StreamExtraInfoModel>() {
        });
        if (infoModel != null) {
            return infoModel.isEnableCamera();
        }
        return false;
    }

    /**
     * Same rules as isCameraEnabledInfo, for the mic flag.
     */
    private boolean isMicEnabledInfo(String extraInfo) {
        if (extraInfo == null) {
            return false;
        }
        if (TextUtils.isEmpty(extraInfo)) {
            return true;
        }
        StreamExtraInfoModel infoModel = GsonUtils.fromJson(extraInfo, new TypeToken<StreamExtraInfoModel>() {
        });
        if (infoModel != null) {
            return infoModel.isEnableMic();
        }
        return false;
    }

    /**
     * Reuses and changes the model already held by the room view model when there is one, so each
     * share goes through that same object.
     */
    private void updateMicState(boolean isEnableMic, String userId) {
        String log = "updateMic isEnableMic = " + isEnableMic;
        IMControlmicModel imControlmicModel = getRoomViewModel().getMicStateLiveData();
        if (imControlmicModel != null) {
            imControlmicModel.setUid(userId);
            imControlmicModel.setEvent(isEnableMic ? "on" : "off");
            getRoomViewModel().shareMicState(imControlmicModel);
        } else {
            IMControlmicModel micStateModel = new IMControlmicModel();
            micStateModel.setUid(userId);
            micStateModel.setEvent(isEnableMic ? "on" : "off");
            getRoomViewModel().shareMicState(micStateModel);
        }
    }

    /**
     * Same reuse as updateMicState, with the event "off_line".
     */
    private void sendOfflineMicState(String userId) {
        IMControlmicModel imControlmicModel = getRoomViewModel().getMicStateLiveData();
        if (imControlmicModel != null) {
            imControlmicModel.setUid(userId);
            imControlmicModel.setEvent("off_line");
            getRoomViewModel().shareMicState(imControlmicModel);
        } else {
            IMControlmicModel micStateModel = new IMControlmicModel();
            micStateModel.setUid(userId);
            micStateModel.setEvent("off_line");
            getRoomViewModel().shareMicState(micStateModel);
        }
    }

    /**
     * Same reuse as updateMicState, with the event "reconntect".
     */
    private void sendReconnectMicState(String userId) {
        IMControlmicModel imControlmicModel = getRoomViewModel().getMicStateLiveData();
        if (imControlmicModel != null) {
            imControlmicModel.setUid(userId);
            imControlmicModel.setEvent("reconntect");
            getRoomViewModel().shareMicState(imControlmicModel);
        } else {
            IMControlmicModel micStateModel = new IMControlmicModel();
            micStateModel.setUid(userId);
            micStateModel.setEvent("reconntect");
            getRoomViewModel().shareMicState(micStateModel);
        }
    }

    /**
     * Publishes the given camera flag and the current micEnabledFlag as JSON. Other clients read
     * them in onRoomStreamExtraInfoUpdate through isCameraEnabledInfo and isMicEnabledInfo; the
     * result code is ignored.
     */
    private void setStreamExtraInfo(boolean isEnable) {
        StreamExtraInfoModel extraInfoModel = new StreamExtraInfoModel();
        extraInfoModel.setEnableCamera(isEnable);
        extraInfoModel.setEnableMic(isMicEnabled());
        String json = GsonUtils.toJson(extraInfoModel);
        engine.setStreamExtraInfo(json, new IZegoPublisherSetStreamExtraInfoCallback() {
            @Override
            public void onPublisherSetStreamExtraInfoResult(int errorCode) {
                String log = "setStreamExtraInfo errorCode=" + errorCode;
            }
        });
    }

    /**
     * Unlike isCurrentUser, there is no empty check, and the send user must be non-null.
     */
    private boolean isSelfUser(String userId) {
        return getSendUser().getUid().equals(userId);
    }

    /**
     * Only CLOSED acts: it stops publishing, closes the mic, and publishes the camera as off when
     * the remote flag is on. Null and other statuses are ignored.
     */
    @Override
    public void onLiveStatus(LiveStatusEnum status) {
        if (status == null) {
            return;
        }
        if (LiveStatusEnum.CLOSED == status) {
            if (publishing) {
                stopPublish()
                        .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                        .subscribe(success -> new StringBuilder().append("直播结束 -> 关闭用户推流: ").append(success ? "成功" : "失败").toString());
            }
            if (micEnabledFlag) {
                toggleMicPublish(false)
                        .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                        .subscribe(success -> new StringBuilder().append("直播结束 -> 关闭用户麦克风: ").append(success ? "成功" : "失败").toString());
            }
            if (remoteVideoVisible) {
                setStreamExtraInfo(false);
            }
        }
    }

    /**
     * Shares the last mic state again, then acts on the role. NORMAL_USER sets the auto-mic guard
     * back and stops any publishing and mic. Seat-up and teacher roles, once logged in and not
     * publishing, start publishing, opening the mic first when it is off. In a waiting room they
     * stop there. Other roles do nothing more.
     */
    @Override
    public void onUserRole(UserRoleState roleEvent) {
        if (micStateModel != null) {
            getRoomViewModel().shareMicState(micStateModel);
        }
        RoomInformationModel roomInformation = getRoomInfo3();
        UserRoleEnum role = roleEvent.getRole();
        if (UserRoleEnum.SEAT_UP_USER != role && UserRoleEnum.TEACHER != role) {
            if (UserRoleEnum.NORMAL_USER == role) {
                needToggleMic = true;
                boolean isPublishingNow = isPublishing();
                boolean isMicEnabledNow = isMicEnabled();
                if (isPublishingNow) {
                    stopPublish()
                            .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                            .subscribe(success -> new StringBuilder().append("角色变更 关闭推流: -> ").append(success ? "成功" : "失败").toString());
                }
                if (isMicEnabledNow) {
                    toggleMicPublish(false)
                            .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                            .subscribe(success -> new StringBuilder().append("角色变更 关闭麦克风 -> ").append(success ? "成功" : "失败").toString());
                }
            }
        } else {
            boolean isPublishingNow = isPublishing();
            boolean isMicEnabledNow = isMicEnabled();
            if (!isPublishingNow && loggedIn) {
                if (roomInformation.getRoomInfo().getStatus() == LiveStatusEnum.WAIT.getCode()) {
                    if (UserRoleEnum.TEACHER == role && getActivity().isFinishing() && getRoomHost().getRoomComponent() != null) {
                        LiveRoomNavigator.onTeacherRoomWaiting();
                        getActivity().finish();
                    }
                    return;
                }
                if (isMicEnabledNow) {
                    startPublishAfterRoleChange();
                } else {
                    // For example, a seated user with the mic off: the mic is opened first, and
                    // publishing starts only if that succeeds.
                    toggleMicPublish(true)
                            .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                            .subscribe(success -> {
                                new StringBuilder().append("角色变更 开启麦克风 -> ").append(success ? "成功" : "失败").toString();
                                if (success) {
                                    startPublishAfterRoleChange();
                                }
                            });
                }
            }
            String log = "shareUserRole isEnableMic = " + isMicEnabledNow + " needToogleMic = " + needToggleMic;
            // While the guard is set and the mic was off at the start of this call, one automatic
            // mic opening is requested and the guard is cleared.
            if (needToggleMic && !isMicEnabledNow) {
                needToggleMic = false;
                toggleMicPublish(true)
                        .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                        .subscribe(success -> new StringBuilder().append("角色变更 开启麦克风 -> ").append(success ? "成功" : "失败").toString());
            }
        }
    }

    /**
     * Saves the room, host and camera details for the home service's mini player. In video mode
     * the host's stream id is saved from userStatusMap, and a restored lastStreamId replaces it.
     * The screen then finishes and TRUE is emitted.
     */
    @Override
    public ObservableSource<Boolean> minimizeLive() {
        HomeService homeService = (HomeService) RouterHelper.getService("/homes/main");
        IMRoomInfoModel roomInfoModel = getRoomInfoIm();
        LiveCurrentModel currentModel = new LiveCurrentModel();
        currentModel.setId(roomInfoModel.getId());
        currentModel.setTitle(roomInfoModel.getTitle());
        currentModel.setLiveId(roomInfoModel.getLiveId());
        currentModel.setImGroupId(roomInfoModel.getImGroupId());
        currentModel.setUid(roomInfoModel.getHostInfo().getUid());
        currentModel.setUsername(roomInfoModel.getHostInfo().getNickname());
        currentModel.setAvatar(roomInfoModel.getHostInfo().getAvatar());
        currentModel.setCover(roomInfoModel.getCover());
        currentModel.setIsVideo(roomInfoModel.getIsVideo());
        currentModel.setEnableCamera(isOwner() ? cameraOpenedFlag : remoteVideoVisible);
        ConsultCardRecord applySeatView = getRoomHost().getConsultCard();
        currentModel.setSeatUpUser(applySeatView != null ? applySeatView.isUserSeatUp(currentUserId) : false);
        if (userStatusMap != null && userStatusMap.get(getRoomInfoIm().getUid()) != null && isFeatureEnabled()) {
            String streamId = userStatusMap.get(getRoomInfoIm().getUid()).getStreamId();
            if (!TextUtils.isEmpty(streamId)) {
                LivestreamConstants.getInstance().setMiniStreamId(streamId);
            }
        }
        if (!TextUtils.isEmpty(lastStreamId)) {
            LivestreamConstants.getInstance().setMiniStreamId(lastStreamId);
        }
        if (homeService != null) {
            homeService.minimizeLive(currentModel);
        }
        getActivity().finish();
        return Observable.just(Boolean.TRUE);
    }

    @Override
    public void stopSoundLevelMonitor() {
        engine.stopSoundLevelMonitor();
    }

    /**
     * When a live record may be playing, the entry waits for live notifications to be cancelled
     * first. Each item that reaches the subscriber resets the flags and starts the flow.
     */
    @Override
    public void enterRoom(IMRoomInfoModel detailModel, SafeClick.CodeCallback<IMRoomInfoModel> listener, boolean mayPlayingLiveRecord) {
        Observable.just(mayPlayingLiveRecord).flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                boolean mayPlaying = mayPlayingLiveRecord;
                if (mayPlaying) {
                    return getRoomHost().getRoomComponent().cancelLiveNotifications();
                }
                return Observable.just(mayPlaying);
            }
        }).compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(aBoolean -> {
                    resetRoomFlags();
                    loadRoomFlowFor(detailModel, listener);
                });
    }

    @Override
    public void startSoundLevelMonitor() {
        // Sound levels are reported every 300 ms.
        engine.startSoundLevelMonitor(300);
    }

    @Override
    public void pauseAudioModule() {
        audioRoomManager.pauseAudioModule();
    }

    @Override
    public void resumeAudioModule() {
        audioRoomManager.resumeAudioModule();
    }

    @Override
    public String getTag() {
        return getClass().getSimpleName();
    }

    /**
     * Stores the uid for the seat checks and registers the user with the audio room engine. The
     * login publishes but does not play, and after resetRoomFlags the mic publish flag is false
     * and the mic switch is on.
     */
    @Override
    public Observable<ZegoSdkModel> loginZegoRoom(IMSendUserModel userIdAndName, String gid) {
        LiveCoreComponent.currentUserId = userIdAndName.getUid();
        audioRoomManager.setUserInfo(gid, userIdAndName.getUid(), userIdAndName.getNickname());
        return audioRoomManager
                .loginZegoSdk(AudioConfigView.builder().setRoomId(gid).setPublish(true).setPlay(false)
                        .setPublishMic(micEnabledFlag).setMicEnabled(isMicSwitchOn)
                        .build());
    }

    /**
     * Runs the flow for the room model held by the component; nothing happens when there is none.
     */
    @Override
    public void reloadRoom(boolean isReLive) {
        IMRoomInfoModel roomInfoModel = getRoomInfoIm();
        if (roomInfoModel != null) {
            reloadRoomFlow(isReLive, roomInfoModel);
        }
    }
}
