/*
 * Abstract base for a voice-call screen: it looks up the shared call views, wires the mic, speaker
 * and problem-report buttons, and installs a Zego Express event handler that reports stream and
 * room errors and updates the in-call status views. Call-flow notices such as a voice call
 * arriving, the call connecting, ticks of elapsed time and foreground changes arrive through
 * CallPageView methods, which change the views and hand the actual work to the CallController
 * given by setCallService. Until setCallService runs, those notices change only views; until
 * bindViews runs, the view fields are null. The remote mic state is a static field, so it carries
 * over between page instances.
 */
package com.lanvovo.dashi.call.main.teachercall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.call.CallApi;
import com.lanvovo.dashi.call.CallRingPlayer;
import com.lanvovo.dashi.call.CallTracker2;
import com.lanvovo.dashi.call.R;
import com.lanvovo.dashi.call.dialog.CallingQuestionDialog;
import com.lanvovo.dashi.call.main.page.service.CallController;
import com.lanvovo.dashi.call.state.callstate.CallRoleEnum;
import com.lanvovo.dashi.call.state.callstate.CallStateEnum;
import com.lanvovo.dashi.livestream.ZegoEngineManager;
import com.lanvovo.dashi.livestream.model.callinstruct.IMCallCreateInstuctModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUpVocInstruct;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMVocConnectedModel;
import com.talvavan.lingjidashi.base.lib.CallTracker;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.listener.callback.CallStatusCallback;
import com.talvavan.lingjidashi.base.lib.model.ZegoStreamModel;
import com.talvavan.lingjidashi.base.lib.utils.DeviceUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoStream;

import java.util.ArrayList;

import mmc.image.ImageLoader2;

import org.json.JSONObject;

/**
 * Subclasses supply initExtraViews for their own views; everything else about the call screen
 * lives here.
 */
public abstract class AbstractCallPage implements CallPageView {

    protected ImageView minimumImage;
    protected TextView coinTipText;
    protected TextView rechargeText;
    /**
     * 头像
     */
    protected ImageView avatarImage;
    /**
     * 通话时长
     */
    protected TextView callTimeText;
    /**
     * 昵称
     */
    protected TextView nameText;
    protected TextView callWaitTipText;
    protected TextView callTipText;
    protected LinearLayout teacherTipLayout;
    protected ConstraintLayout relaxGuideLayout;
    protected ImageView micButton;
    /**
     * 拒绝
     */
    protected ImageView cancelButton;
    /**
     * 接听
     */
    protected ImageView connectButton;
    /**
     * 扬声器
     */
    protected ImageView speakerButton;
    /**
     * 接通后 - 状态icon
     */
    private ImageView statusIcon;
    /**
     * 接通后 - 状态text
     */
    private TextView statusText;
    /**
     * 接通后 - 遇到问题按钮
     */
    private TextView questionText;
    /**
     * Shared image loader instance, left for subclasses to use.
     */
    protected ImageLoader2 imageLoader;
    /**
     * Set by onUserVocCall and null before that; the mic and speaker listeners track events only
     * when it is set, and onCallState uses it to decide whether to call prepareCall.
     */
    protected IMUserVocCallInstructModel userVocCallInstruct;
    private static final String sTag = "";
    /**
     * Holds the id of the current call for error reports; onUserVocCall sets it and onVocConnected
     * overwrites it with the connected model's id as a string.
     */
    private String callId;
    /**
     * Filled by initEngine; stays null when no engine instance exists.
     */
    private ZegoExpressEngine zegoEngine;
    /**
     * 对方麦克风状态
     */
    private static ZegoRemoteDeviceState remoteMicState = ZegoRemoteDeviceState.MUTE;

    private StringBuffer callLog;
    private StringBuffer eventLog;

    /**
     * Called from bindViews after the base views and listeners are set and before the engine
     * handler is installed, so subclass views are ready when engine events arrive.
     */
    protected abstract void initExtraViews(@NonNull View view);

    /**
     * 拨打语音活动页面。
     */
    private BaseLingJiActivity activity;
    /**
     * Each request is bound to this owner through bindLifecycle so its subscription follows the
     * page's lifecycle.
     */
    private LifecycleOwner lifecycleOwner;

    /**
     * 拨打语音服务类。
     */
    private CallController callService;

    /**
     * Because code is an Integer compared with int literals, it is unboxed and compared by value;
     * a null code would throw. For the four listed codes the engine log is uploaded before the
     * report, and every code is then sent with callId and msg, with the response passed to the
     * default consumer.
     */
    private void reportError(Integer code, String msg) {
        if (code == 1002099 || code == 1003099 || code == 1004099
                || code == 1006099) {
            zegoEngine.uploadLog();
        }
        CallApi.reportVocError(activity, sTag, callId, code, msg)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(RxClickUtils.defaultConsumer());
    }

    /**
     * 初始化即构引擎回调
     */
    private void initEngine() {
        // getEngine returns the engine that was already created, or null; in the null case no
        // handler is installed and the status views never change from engine events.
        zegoEngine = ZegoExpressEngine.getEngine();
        if (null == zegoEngine) {
            return;
        }
        // Clears any handler left by an earlier page before this page's handler is set, so events
        // go to the views bound here.
        zegoEngine.setEventHandler(null);
        zegoEngine.setEventHandler(new IZegoEventHandler() {
            /**
             * 拉流状态更新回调。
             * @param streamID 流ID。
             * @param state 状态。
             * @param errorCode 错误码。
             * @param extendedData 扩展信息。
             */
            @Override
            public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
                // Only a non-zero error code is reported; the player state itself is not used.
                if (0 != errorCode) {
                    reportError(errorCode, activity.getResources().getString(R.string.call_play_stream_callback));
                }
            }

            /**
             * 推流状态更新回调。
             * @param streamID 流ID。
             * @param state 状态。
             * @param errorCode 错误码。
             * @param extendedData 拓展字段。
             */
            @Override
            public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
                // As with playing, only non-zero publish error codes are reported.
                if (0 != errorCode) {
                    reportError(errorCode, activity.getResources().getString(R.string.call_publish_stream_callback));
                }
            }

            /**
             * 其他用户麦克风状态更新回调。
             * @param userID 用户ID。
             * @param state 状态。
             */
            @Override
            public void onRemoteMicStateUpdate(String userID, ZegoRemoteDeviceState state) {
                String log = "onRemoteMicStateUpdate state = " + state;
                // Stored in the static field so a page bound later starts its icon from the last
                // known remote state.
                remoteMicState = state;
                updateMicIcon(state);
            }

            /**
             * 房间状态更新回调。
             * @param roomID 房间ID
             * @param state 房间状态
             * @param errorCode 错误码。
             * @param extendedData 拓展字段。
             */
            @Override
            public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
                String log = "onRoomStateUpdate state = " + state.value() + " errorCode = " + errorCode;
                if (0 != errorCode) {
                    reportError(errorCode, activity.getResources().getString(R.string.call_login_voc_room_callback));
                }
                // Every room update, whatever its state or error, resets the stored remote mic
                // state to OPEN; the icon itself changes here only in the CONNECTED branch.
                remoteMicState = ZegoRemoteDeviceState.OPEN;
                // CONNECTED shows the calling icon, hides the banner and shows the problem button;
                // CONNECTING and DISCONNECTED show the banner with reconnect or break text on
                // different backgrounds; other states leave the views as they are.
                if (state == ZegoRoomState.CONNECTED) {
                    statusIcon.setImageResource(R.drawable.call_calling_icon);
                    statusIcon.setVisibility(View.VISIBLE);
                    statusText.setVisibility(View.GONE);
                    questionText.setVisibility(View.VISIBLE);
                } else if (state == ZegoRoomState.CONNECTING) {
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText(activity.getResources().getString(R.string.call_calling_reconnect_txt));
                    statusText.setBackgroundResource(R.drawable.base_bg_11corner_ffae0b);
                } else if (state == ZegoRoomState.DISCONNECTED) {
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText(activity.getResources().getString(R.string.call_calling_break_txt));
                    statusText.setBackgroundResource(R.drawable.base_bg_11corner_eb4646);
                }
            }

            /**
             * 房间流额外信息更新回调。
             * @param roomID 房间ID
             * @param streamList 流信息列表
             */
            @Override
            public void onRoomStreamExtraInfoUpdate(String roomID, ArrayList<ZegoStream> streamList) {
                super.onRoomStreamExtraInfoUpdate(roomID, streamList);
                for (ZegoStream zegoStream : streamList) {
                    String log = "onRoomStreamExtraInfoUpdate roomID = " + zegoStream.user.userName + " extraInfo = " + zegoStream.extraInfo;
                }
            }

            /**
             * 房间内音视频流有更新的回调。
             * @param roomID 房间ID
             * @param updateType 流变化类型
             * @param streamList 流信息列表
             * @param extendedData 额外数据
             */
            @Override
            public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
                // Each stream in the list writes its stream ID as the manager's room id and its
                // user ID as the user id, so with several streams the last one wins. DELETE stops
                // playing that stream; every other update type starts playing it with a canvas
                // that has no view, which is enough for audio.
                for (ZegoStream zegoStream : streamList) {
                    String log = "onRoomStreamUpdate streamID = " + zegoStream.streamID;
                    log += " isTeacherClient = " + LoginStore.getInstance().getTeacher();
                    ZegoEngineManager.getInstance().setRoomId(zegoStream.streamID);
                    ZegoEngineManager.getInstance().setUserId(zegoStream.user.userID);
                    if (updateType == ZegoUpdateType.DELETE) {
                        zegoEngine.stopPlayingStream(zegoStream.streamID);
                    } else {
                        zegoEngine.startPlayingStream(zegoStream.streamID, new ZegoCanvas(null));
                    }
                }
            }
        });
    }

    /**
     * The icon is always made visible; a state other than OPEN or MUTE keeps whatever image was
     * shown before.
     */
    private void updateMicIcon(ZegoRemoteDeviceState state) {
        statusIcon.setVisibility(View.VISIBLE);
        if (state == ZegoRemoteDeviceState.OPEN) {
            statusIcon.setImageResource(R.drawable.call_calling_icon);
        } else if (state == ZegoRemoteDeviceState.MUTE) {
            statusIcon.setImageResource(R.drawable.call_mute_enable_mic_icon);
        }
    }

    /**
     * 调用通话服务连接语音房间
     */
    private void tryConnect(@NonNull CallController callService, @Nullable String callId) {
        // Status 1 shows the call_already_connect toast; any other status is ignored here.
        callService.startVoiceCall(getActivity(), getLifecycleOwner(), callId, new CallStatusCallback() {
            @Override
            public void onResult(int status) {
                if (1 == status) {
                    ToastUtils2.showToast(getActivity(), R.string.call_already_connect);
                }
            }
        });
    }


    /**
     * Ring player built from the activity in the constructor; setMuted, stopCall and onDestroy all
     * act through it.
     */
    private CallRingPlayer callHelper;

    /**
     * Only the activity, lifecycle owner, ring player, image loader and log buffers are set here;
     * views need bindViews and the controller needs setCallService.
     */
    public AbstractCallPage(@NonNull BaseLingJiActivity activity, @NonNull LifecycleOwner lifecycleOwner) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.callHelper = new CallRingPlayer(activity);
        this.imageLoader = ImageLoader2.getInstance();
        callLog = new StringBuffer();
        eventLog = new StringBuffer();
    }

    /**
     * Passes the flag to the ring player's stop; onVocConnected passes false and onDestroy passes
     * true.
     */
    public void setMuted(boolean muted) {
        callHelper.stop(muted);
    }

    /**
     * Delegates to the ring player's play; onUserVocCall calls it while the call is still INIT or
     * WAIT.
     */
    public void stopCall() {
        callHelper.play();
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public CallController getCallService() {
        return callService;
    }

    public BaseLingJiActivity getActivity() {
        return activity;
    }

    /**
     * Forwards to the controller only when one has been set.
     */
    @Override
    public void onCallStarted() {
        CallController callService = getCallService();

        if (null != callService) {
            callService.onCallStarted();
        }
    }

    /**
     * Timeouts need no page-level handling in this base class.
     */
    @Override
    public void onCallTimeout() {
    }

    @Override
    public void onCallCancelled() {
        CallController callService = getCallService();

        if (null != callService) {
            callService.onCallCancelled();
        }
    }

    /**
     * The view changes happen before the state check, so a repeated connected notice while the
     * state is ING only refreshes the views. Otherwise the chain is: vibrate, enable the mic, and
     * on success turn the speaker off and then connect to the voice room. A teacher first requests
     * stream data and connects only if that request succeeds; a user connects at once.
     */
    @Override
    public void onVocConnected(final IMVocConnectedModel model) {
        callId = model.getId() + "";
        setMuted(false);
        micButton.setVisibility(View.VISIBLE);
        speakerButton.setVisibility(View.VISIBLE);
        callWaitTipText.setVisibility(View.GONE);
        final CallController callService = getCallService();

        if (null != callService) {
            // Returning here keeps a call already in ING from running the mic, speaker and
            // room-connect sequence a second time.
            if (CallStateEnum.ING == callService.getCallState()) {
                return;
            }

            // A short vibration marks the moment the call connects.
            DeviceUtils.vibrate(200L);
            callService.startCallForUser(getActivity(), getLifecycleOwner(), true, new CallStatusCallback() {
                private void handleStreamResult(CallController service, IMVocConnectedModel connectedModel,
                        HttpModel httpModel) throws Exception {
                    // The stream id is stored and the room joined only for a successful response
                    // with data; on any other response the teacher side never calls tryConnect.
                    if (null != httpModel && httpModel.success() && null != httpModel.getData()) {
                        ZegoEngineManager.getInstance().setStreamId(((ZegoStreamModel) httpModel.getData()).getStreamId());
                        tryConnect(service, connectedModel.getVocRoomid());
                    }
                }

                @Override
                public void onResult(int flag) {
                    // The mic button is marked selected only after the controller confirms with
                    // flag 1, and the speaker step and room connect also depend on that
                    // confirmation.
                    if (1 == flag) {
                        setMicSelected(true);
                        // The speaker starts off; its button is cleared only when the controller
                        // confirms.
                        callService.startCallWithFlag(getActivity(), getLifecycleOwner(), false, new CallStatusCallback() {
                            @Override
                            public void onResult(int flag) {
                                if (1 == flag) {
                                    setSpeakerSelected(false);
                                }
                            }
                        });

                        // The teacher side must obtain the stream id from the server before it
                        // joins, while the user side joins the room id from the model directly.
                        if (AppConfig.isTeacher()) {
                            String log = "CallPageImpl id = " + model.getId();
                            CallTracker.trackEvent(getActivity(), sTag, "" + model.getId(), "")
                                    .compose(ProviderFactory.create())
                                    .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                                    .subscribe(httpModel -> handleStreamResult(callService, model, httpModel));
                        } else {
                            tryConnect(callService, model.getVocRoomid());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void setSpeakerSelected(boolean selected) {
        speakerButton.setSelected(selected);
    }

    @Override
    public void onCallState(final int callTime) {
        // Teachers see the tip layout rather than a timer. Users see elapsed seconds turned to
        // milliseconds and formatted as mm:ss; for example, callTime 75 gives 75000 ms and shows
        // 01:15.
        if (LoginStore.getInstance().getTeacher()) {
            teacherTipLayout.setVisibility(View.VISIBLE);
        } else {
            callTimeText.setVisibility(View.VISIBLE);
            callTimeText.setText(TimeFormatter.formatDate("mm:ss", callTime * 1000));
        }

        // prepareCall runs on every tick, but only on the user client, only for a call not started
        // by the teacher, and only after onUserVocCall has stored an instruct.
        if (null != userVocCallInstruct &&
                (!userVocCallInstruct.fromTeacher() && !AppConfig.isTeacher())) {
            final CallController callService = getCallService();

            if (null != callService) {
                callService.prepareCall(getActivity(), getLifecycleOwner());
            }
        }
    }

    /**
     * The controller must be set before the call notices arrive; until then, every method that
     * checks it for null skips the controller's work.
     */
    @Override
    public void setCallService(@NonNull CallController callService) {
        this.callService = callService;
    }

    /**
     * Call creation needs no handling in this base class.
     */
    @Override
    public void onCallCreate(@NonNull IMCallCreateInstuctModel callCreateInstuctModel) {
    }

    /**
     * The id is taken at once. The ring player's play is called only while the call is still INIT
     * or WAIT, and the instruct is stored after that.
     */
    @Override
    public void onUserVocCall(@NonNull IMUserVocCallInstructModel userVocCallInstruct) {
        this.callId = userVocCallInstruct.getId();
        CallController callService = getCallService();

        if (null != callService) {
            CallStateEnum callState = callService.getCallState();

            if (CallStateEnum.INIT == callState || CallStateEnum.WAIT == callState) {
                stopCall();
            }
        }
        this.userVocCallInstruct = userVocCallInstruct;
    }

    /**
     * Up-voice instructs are ignored in this base class.
     */
    @Override
    public void onUpVocInstruct(IMUpVocInstruct instruct) {
    }

    /**
     * Applies only when this side is the calling user; the coin tip is hidden in the foreground
     * and shown in the background.
     */
    @Override
    public void onForegroundChanged(boolean foreground) {
        if (callService != null && CallRoleEnum.ROLE_USER_CALLER == callService.getCallRole()) {
            if (foreground) {
                coinTipText.setVisibility(View.GONE);
            } else {
                coinTipText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only the button's selected state changes here; the actual mic change goes through the
     * controller.
     */
    @Override
    public void setMicSelected(boolean selected) {
        micButton.setSelected(selected);
    }

    /**
     * A null parent returns at once and leaves every view field null, so later notices that touch
     * views would fail; bind before any call notice or engine event arrives. The mic starts
     * selected, and initEngine runs last so the handler is installed only after the views it
     * writes to exist.
     */
    @Override
    public void bindViews(@Nullable View parent) {
        if (parent == null) {
            return;
        }
        minimumImage = parent.findViewById(R.id.minimum);
        coinTipText = parent.findViewById(R.id.tv_coin_tip);
        rechargeText = parent.findViewById(R.id.go_recharge);
        avatarImage = parent.findViewById(R.id.avatar);
        callTimeText = parent.findViewById(R.id.call_time);
        nameText = parent.findViewById(R.id.name);
        callWaitTipText = parent.findViewById(R.id.call_wait_tip);
        callTipText = parent.findViewById(R.id.call_tip);
        teacherTipLayout = parent.findViewById(R.id.teacher_tip);
        relaxGuideLayout = parent.findViewById(R.id.call_relax_guide);
        micButton = parent.findViewById(R.id.mic);
        cancelButton = parent.findViewById(R.id.callstate_cancel);
        connectButton = parent.findViewById(R.id.callstate_connect);
        speakerButton = parent.findViewById(R.id.speaker);
        statusIcon = parent.findViewById(R.id.ivCallStatusIcon);
        statusText = parent.findViewById(R.id.tvCallingStatus);
        questionText = parent.findViewById(R.id.tvCallingQuestion);

        micButton.setSelected(true);
        micButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // Tracking happens before the toggle, whatever the controller's result.
                if (null != userVocCallInstruct) {
                    if (AppConfig.isTeacher()) {
                        CallTracker2.trackTeacherMic(userVocCallInstruct.getUid(), userVocCallInstruct.getTeacherId());
                    } else {
                        CallTracker2.trackCallUserMicClose(userVocCallInstruct.getTeacherId());
                    }
                }

                // The target state is the opposite of the current one, but the button changes only
                // when the controller confirms with flag 1, so it reflects the confirmed mic
                // state.
                final boolean selected = !micButton.isSelected();
                final CallController callService = getCallService();

                if (null != callService) {
                    callService.startCallForUser(getActivity(), getLifecycleOwner(), selected, new CallStatusCallback() {
                        @Override
                        public void onResult(int flag) {
                            if (1 == flag) {
                                setMicSelected(selected);
                            }
                        }
                    });
                }
            }
        });
        speakerButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                if (null != userVocCallInstruct) {
                    if (AppConfig.isTeacher()) {
                        CallTracker2.trackTeacherSpeaker(userVocCallInstruct.getUid(), userVocCallInstruct.getTeacherId());
                    } else {
                        CallTracker2.trackCallUserSpeaker(userVocCallInstruct.getTeacherId());
                    }
                }

                // As with the mic, the speaker button flips only after the controller confirms the
                // requested state with flag 1.
                final boolean selected = !speakerButton.isSelected();
                final CallController callService = getCallService();

                if (null != callService) {
                    callService.startCallWithFlag(getActivity(), getLifecycleOwner(), selected, new CallStatusCallback() {
                        @Override
                        public void onResult(int flag) {
                            if (1 == flag) {
                                setSpeakerSelected(selected);
                            }
                        }
                    });
                }
            }
        });
        // The chosen problem is reported with code -1, which is not one of the codes that trigger
        // a log upload in reportError.
        questionText.setOnClickListener(new LoginGuardClickListener() {
            private void reportQuestion(String question) {
                reportError(-1, question);
            }

            @Override
            public void doClick(View v) {
                new CallingQuestionDialog(activity, question -> reportQuestion(question)).show();
            }
        });

        // Restores the icon from the static remote mic state, which may come from a previous page.
        updateMicIcon(remoteMicState);
        initExtraViews(parent);
        initEngine();
    }

    /**
     * Passes true to the ring player's stop when the page is destroyed.
     */
    @Override
    public void onDestroy() {
        setMuted(true);
    }
}
