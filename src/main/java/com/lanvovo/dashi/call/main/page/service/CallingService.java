/*
 * Keeps the state of one voice call behind a bound service: callState goes INIT to WAIT when a
 * call instruct is taken in, WAIT to ING when enterRoom joins the ZEGO room, and to END on cancel,
 * hang-up or endCall. Page commands come in through the CallController methods, and IM call
 * instructs come in through imListener and onIMMessage. Both lead into the on* event methods,
 * which update the shared fields (callState, connectedModel, vocConnectedModel, roomId) and then
 * notify each registered CallServiceListener. The seconds tick is posted to a main-looper Handler.
 * leaveRoom undoes enterRoom only when roomId was set.
 */
package com.lanvovo.dashi.call.main.page.service;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.call.CallApi;
import com.lanvovo.dashi.call.CallRouter;
import com.lanvovo.dashi.call.state.callstate.CallRoleEnum;
import com.lanvovo.dashi.call.state.callstate.CallStateEnum;
import com.lanvovo.dashi.call.state.callstate.VocStateEnum;
import com.lanvovo.dashi.livestream.im.IMManager;
import com.lanvovo.dashi.livestream.im.listener.ImMessageListener;
import com.lanvovo.dashi.livestream.model.IIMBaseModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMCallCreateInstuctModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMCallInstructModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUpVocInstruct;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMVocConnectedModel;
import com.lanvovo.dashi.service.pay.PayService;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.click.listener.StatusListener;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoUser;

/**
 * The voice call with a master. The call page starts this service and binds to it; the binder is the
 * {@link CallController} the page drives. The call itself: the call to a master is created at the backend
 * (the call instruct, state WAIT); the IM call instructs (created, connected, hung up) come in through the IM
 * listener and are passed on to the registered listeners; once connected the voice runs in the ZEGO room of the
 * call (publish own stream, play the other's, state ING, a tick each second, the call notification); a hang-up,
 * cancel or end leaves the room (state END).
 */
public class CallingService extends Service implements CallController {

    /**
     * Used as the request tag of every CallApi call made here.
     */
    private static final String TAG = "CallingService";

    /**
     * The page listeners; addListener skips one already present, and the event methods go over a
     * copy taken by listeners().
     */
    private final List<CallServiceListener> listeners = new ArrayList<>();
    /**
     * Main-looper handler that runs the once-a-second tick; leaveRoom removes any tick still
     * pending on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created once in onCreate and returned to every bind, so all bound pages drive the same call.
     */
    private CallControllerBinder binder;
    /**
     * Shows the call notification when a room is entered and hides it when a room is left.
     */
    private CallForegroundNotifier notifier;

    /**
     * INIT until the first call instruct; isCalling is true for WAIT and ING, and isCallActive is
     * true only for ING.
     */
    private CallStateEnum callState = CallStateEnum.INIT;
    private CallRoleEnum callRole;
    /**
     * The current call's instruct; enterRoom reads its uid and teacherId to pick the other party's
     * stream, and setCallViewVisible needs it to open the recharge pages.
     */
    private IMUserVocCallInstructModel connectedModel;
    /**
     * The last connected event, kept only so getVocConnectedModel can return it.
     */
    private IMVocConnectedModel vocConnectedModel;
    /**
     * The room logged into, or null; leaveRoom stops publishing and logs out only when this is
     * set.
     */
    private String roomId;
    /**
     * Mirrors the engine microphone: true means it is not muted there.
     */
    private boolean micSelected = true;
    /**
     * The speaker flag, stored for isMuted and reset to false by the hang-up reset.
     */
    private boolean muted;
    /**
     * Seconds since the room was entered; enterRoom sets it to 0 and tick adds one.
     */
    private int callSeconds;

    /**
     * Stops posting itself once the state leaves ING, so the timer ends with the call. Example:
     * three runs after enterRoom report 1, 2 and 3 through onCallState.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (callState != CallStateEnum.ING) {
                return;
            }
            callSeconds++;
            onCallState(callSeconds);
            handler.postDelayed(this, 1000L);
        }
    };

    /**
     * Only call instructs pass this filter; each one is handled in arrival order by onIMMessage,
     * and other message kinds are ignored.
     */
    private final ImMessageListener imListener = new ImMessageListener() {
        @Override
        public void onNewMessages(List<IMMessageInfoModel> models) {
            for (IMMessageInfoModel model : models) {
                if (model.getMsgInfo() instanceof IMCallInstructModel) {
                    onIMMessage(model.getMsgInfo());
                }
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new CallControllerBinder(this);
        notifier = new CallForegroundNotifier(this);
        // The engine is created only when none exists yet, so a later service instance reuses the
        // one already there.
        if (ZegoExpressEngine.getEngine() == null) {
            ZegoExpressEngine.createEngine(0L, "", false, ZegoScenario.COMMUNICATION, (Application) getApplicationContext(), null);
        }
        // Registered here and unregistered first thing in onDestroy, so instructs reach the
        // service only while it lives.
        IMManager.registerMessageListener(imListener);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Unregistered before endCall so no instruct arrives while the room is being left; endCall
        // then leaves the room and sets END, and the listeners are dropped last.
        IMManager.unregisterMessageListener(imListener);
        endCall();
        listeners.clear();
        super.onDestroy();
    }

    @Override
    public void addListener(CallServiceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(CallServiceListener listener) {
        listeners.remove(listener);
    }

    /**
     * A copy, so a listener that removes itself while being notified does not change the list
     * being iterated.
     */
    private List<CallServiceListener> listeners() {
        return new ArrayList<>(listeners);
    }

    // ---- commands ----

    /** A master calls a user (or the call was created for this side): join the call's voice room. */
    @Override
    public void startCall(Activity context, LifecycleOwner lifecycleOwner, String vocRoomId) {
        enterRoom(vocRoomId);
    }

    @Override
    public void startCallAndNotify(Activity context, LifecycleOwner lifecycleOwner, boolean startSelf, StatusListener listener) {
        // With startSelf the room of the stored instruct is entered; the listener gets 1 in every
        // case, even when enterRoom did nothing.
        if (startSelf && connectedModel != null) {
            enterRoom(connectedModel.getVocRoomid());
        }
        listener.onStatusChanged(1);
    }

    /** The speaker: on or off (the call page's speaker button). */
    @Override
    public void startCallWithFlag(Activity context, LifecycleOwner lifecycleOwner, boolean speakerOn, StatusListener listener) {
        muted = !speakerOn;
        listener.onStatusChanged(1);
    }

    /** The microphone: on or off (the call page's mic button). */
    @Override
    public void startCallForUser(Activity activity, LifecycleOwner lifecycleOwner, boolean micOn, StatusListener listener) {
        micSelected = micOn;
        // With micOn false the engine mutes the microphone; without an engine only the flag
        // changes.
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
        if (engine != null) {
            engine.muteMicrophone(!micOn);
        }
        listener.onStatusChanged(1);
    }

    /** Connects the voice of the call: reports 1 once this side is in the room. */
    @Override
    public void startVoiceCall(Activity context, LifecycleOwner lifecycleOwner, String vocRoomId, StatusListener listener) {
        enterRoom(vocRoomId);
        // enterRoom returns early when already ING, when the id is null or when there is no
        // engine, so the state is read afterwards: 1 also covers a call already in a room, and 0
        // means nothing was joined.
        listener.onStatusChanged(callState == CallStateEnum.ING ? 1 : 0);
    }

    /** Hangs up a connected call (the page's hang-up button). */
    @Override
    public void startCallForUser(Activity activity, LifecycleOwner lifecycleOwner, String vocRoomId, boolean byUser) {
        hangUp(vocRoomId);
    }

    @Override
    public void reconnectCall(Activity context, LifecycleOwner lifecycleOwner, String vocRoomId) {
        // Leaves first and drops ING back to WAIT because enterRoom refuses to run while ING; the
        // seconds count starts again from 0.
        leaveRoom();
        if (callState == CallStateEnum.ING) {
            callState = CallStateEnum.WAIT;
        }
        enterRoom(vocRoomId);
    }

    /** Answers an incoming call: the backend connects the call's room, then the voice starts. */
    @Override
    public void joinCall(Activity context, LifecycleOwner lifecycleOwner, String callId) {
        // The stored call's room is used when one is known, otherwise the callId serves as the
        // room id.
        String vocRoomId = connectedModel != null ? connectedModel.getVocRoomid() : callId;
        CallApi.createConnect(context, TAG, vocRoomId)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(httpModel -> {
                    // On success a connected event is built here with only the room id and passed
                    // to the listeners, without waiting for the IM instruct.
                    if (HttpModel.dataSuccess(httpModel)) {
                        IMVocConnectedModel model = new IMVocConnectedModel();
                        model.setVocRoomid(vocRoomId);
                        onVocConnected(model);
                    } else {
                        ToastUtils2.showToast(context, httpModel.getMsg());
                    }
                }, error -> ToastUtils2.showToast(context, error.getMessage()));
    }

    /** Calls a master: the backend creates the call (state WAIT) and the page shows it; a refusal ends the page. */
    @Override
    public void joinCall(Activity context, LifecycleOwner lifecycleOwner, String toUid, boolean fromVocPkg, boolean video) {
        CallApi.getVocCallInstruct(context, TAG, toUid, fromVocPkg, false, false)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(httpModel -> {
                    IMUserVocCallInstructModel model = httpModel.getData();
                    // A failed reply, a disabled master or one already live cancels: a toast with
                    // the reply's message, then onCallCancelled sets END and tells the listeners.
                    if (!HttpModel.dataSuccess(httpModel) || model.isDisable() || model.isLiving()) {
                        ToastUtils2.showToast(context, httpModel.getMsg());
                        onCallCancelled();
                    } else if (model.isInsufficient()) {
                        connectedModel = model;
                        setCallViewVisible(context, model.isVocPkg());
                    } else {
                        // A normal reply is handled like an incoming instruct: it is stored, the
                        // state goes to WAIT and the listeners are told.
                        onUserVocCall(model);
                    }
                }, error -> {
                    ToastUtils2.showToast(context, error.getMessage());
                    onCallCancelled();
                });
    }

    /** An incoming call (the call page opened from its IM instruct). */
    @Override
    public void launchCall(IMCallInstructModel callInstructModel) {
        onIMMessage(callInstructModel);
    }

    @Override
    public void launchCall(Activity context, LifecycleOwner lifecycleOwner, String vocRoomId, boolean launchReplace, boolean launchVideo) {
        enterRoom(vocRoomId);
    }

    @Override
    public void endCall() {
        leaveRoom();
        callState = CallStateEnum.END;
    }

    @Override
    public boolean isCalling() {
        return callState == CallStateEnum.WAIT || callState == CallStateEnum.ING;
    }

    @Override
    public boolean isCallActive() {
        return callState == CallStateEnum.ING;
    }

    /** Recharge during a call: the call recharge page (a voice-package call: the package page). */
    @Override
    public void setCallViewVisible(Activity context, boolean vocPkg) {
        // Without a call instruct there is no master id to route to, so nothing opens.
        if (connectedModel == null) {
            return;
        }
        if (vocPkg) {
            CallRouter.navigateToVocPkg(connectedModel.getTeacherId());
            return;
        }
        // The pay service is found by its route; its list needs a FragmentActivity, so any other
        // Activity opens nothing.
        PayService payService = (PayService) NavigationHelper.navigation("/pays/main");
        if (payService != null && context instanceof FragmentActivity) {
            payService.goVocFixList((FragmentActivity) context, connectedModel.getTeacherId());
        }
    }

    /** The recharge page closed: the call goes on with the new balance. */
    @Override
    public void recharge() {
    }

    /** An IM call instruct: passed on as the listener event of its kind. */
    @Override
    public void onIMMessage(IIMBaseModel baseModel) {
        // Only these four instruct kinds are handled; any other model is dropped without notice.
        if (baseModel instanceof IMCallCreateInstuctModel) {
            onCallCreate((IMCallCreateInstuctModel) baseModel);
        } else if (baseModel instanceof IMUserVocCallInstructModel) {
            onUserVocCall((IMUserVocCallInstructModel) baseModel);
        } else if (baseModel instanceof IMVocConnectedModel) {
            onVocConnected((IMVocConnectedModel) baseModel);
        } else if (baseModel instanceof IMUpVocInstruct) {
            onUpVocInstruct((IMUpVocInstruct) baseModel);
        }
    }

    /** The ringing call is cancelled by this side. */
    @Override
    public void cancelCall(Activity context, LifecycleOwner lifecycleOwner) {
        // The room is left before the cancel event, so listeners see END with no room held.
        leaveRoom();
        onCallCancelled();
    }

    @Override
    public void cancelCall(Activity context, LifecycleOwner lifecycleOwner, String callId) {
        cancelCall(context, lifecycleOwner);
    }

    @Override
    public void connectCall(Activity context, LifecycleOwner lifecycleOwner, StatusListener callBean,
            StatusListener chatOrderBean, StatusListener callAnswerModel) {
        // All three listeners get the same value: 1 while ING, otherwise 0.
        int connected = callState == CallStateEnum.ING ? 1 : 0;
        callBean.onStatusChanged(connected);
        chatOrderBean.onStatusChanged(connected);
        callAnswerModel.onStatusChanged(connected);
    }

    @Override
    public void finishCall(Activity context, LifecycleOwner lifecycleOwner) {
        // The room is left and END is set before the listeners get onCallStarted.
        endCall();
        onCallStarted();
    }

    /** The waiting call is given up by the caller. */
    @Override
    public void resumeCall(Activity context, LifecycleOwner lifecycleOwner) {
        cancelCall(context, lifecycleOwner);
    }

    @Override
    public void prepareCall(Activity context, LifecycleOwner lifecycleOwner) {
    }

    /** After a hang-up instruct: the mic and speaker are reset (reported 1 each), then the online count. */
    @Override
    public void onUpVocInstruct(Activity context, LifecycleOwner lifecycleOwner, StatusListener micListener,
            StatusListener speakerListener, StatusListener onlineNumListener) {
        // The reset unmutes at the engine as well as in the flag; the online count reported is 2
        // while ING, otherwise 0.
        micSelected = true;
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
        if (engine != null) {
            engine.muteMicrophone(false);
        }
        micListener.onStatusChanged(1);
        muted = false;
        speakerListener.onStatusChanged(1);
        onlineNumListener.onStatusChanged(callState == CallStateEnum.ING ? 2 : 0);
    }

    @Override
    public CallStateEnum getCallState() {
        return callState;
    }

    @Override
    public CallRoleEnum getCallRole() {
        return callRole;
    }

    @Override
    public void setCallRole(CallRoleEnum callRoleEnum) {
        this.callRole = callRoleEnum;
    }

    @Override
    public IMVocConnectedModel getVocConnectedModel() {
        return vocConnectedModel;
    }

    @Override
    public IMUserVocCallInstructModel getConnectedModel() {
        return connectedModel;
    }

    @Override
    public boolean isMicSelected() {
        return micSelected;
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    // ---- events: kept, then passed on to the listeners ----

    @Override
    public void onCallStarted() {
        for (CallServiceListener listener : listeners()) {
            listener.onCallStarted();
        }
    }

    @Override
    public void onCallCancelled() {
        // END is set before notifying, so a listener that reads getCallState or isCalling sees the
        // call as over.
        callState = CallStateEnum.END;
        for (CallServiceListener listener : listeners()) {
            listener.onCallCancelled();
        }
    }

    @Override
    public void onVocConnected(IMVocConnectedModel model) {
        // Stored before the listeners run, so they can read it back through getVocConnectedModel.
        vocConnectedModel = model;
        for (CallServiceListener listener : listeners()) {
            listener.onVocConnected(model);
        }
    }

    @Override
    public void onUpVocInstruct(IMUpVocInstruct upVocInstruct) {
        // Any hang-up, from the other side by IM or from this side through hangUp, leaves the room
        // and sets END before the listeners hear of it.
        leaveRoom();
        callState = CallStateEnum.END;
        for (CallServiceListener listener : listeners()) {
            listener.onUpVocInstruct(upVocInstruct);
        }
    }

    @Override
    public void onCallState(int state) {
        for (CallServiceListener listener : listeners()) {
            listener.onCallState(state);
        }
    }

    @Override
    public void onCallCreate(IMCallCreateInstuctModel callCreateInstuctModel) {
        for (CallServiceListener listener : listeners()) {
            listener.onCallCreate(callCreateInstuctModel);
        }
    }

    @Override
    public void onUserVocCall(IMUserVocCallInstructModel userVocCallInstructModel) {
        // The instruct always replaces connectedModel, but the state moves to WAIT only from INIT
        // or END, so an instruct during a running call does not pull it back out of ING.
        connectedModel = userVocCallInstructModel;
        if (callState == CallStateEnum.INIT || callState == CallStateEnum.END) {
            callState = CallStateEnum.WAIT;
        }
        for (CallServiceListener listener : listeners()) {
            listener.onUserVocCall(userVocCallInstructModel);
        }
    }

    @Override
    public void onCallTimeout() {
        for (CallServiceListener listener : listeners()) {
            listener.onCallTimeout();
        }
    }

    @Override
    public void onForegroundChanged(boolean foreground) {
        for (CallServiceListener listener : listeners()) {
            listener.onForegroundChanged(foreground);
        }
    }

    // ---- the ZEGO room ----

    private void enterRoom(String vocRoomId) {
        // A no-op while ING, so repeated calls from startCall, launchCall and startVoiceCall do
        // not join twice; reconnectCall drops to WAIT first to get past this.
        if (callState == CallStateEnum.ING || vocRoomId == null) {
            return;
        }
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
        if (engine == null) {
            return;
        }
        // Set before login so leaveRoom can undo this entry.
        roomId = vocRoomId;
        String uid = LoginStore.getUid();
        engine.loginRoom(vocRoomId, new ZegoUser(uid));
        // Stream ids are the room id, an underscore and the user id; for example room r1 and uid
        // 42 publish r1_42.
        engine.startPublishingStream(vocRoomId + "_" + uid);
        if (connectedModel != null) {
            // The other party is the teacher when this user is the call's uid, otherwise the
            // call's uid; for example uid 42 on a call with uid 42 and teacher 7 plays r1_7.
            String other = uid != null && uid.equals(connectedModel.getUid()) ? connectedModel.getTeacherId() : connectedModel.getUid();
            engine.startPlayingStream(vocRoomId + "_" + other, new ZegoCanvas(null));
        }
        callState = CallStateEnum.ING;
        // The count restarts and the first tick runs a second later; after that the tick keeps
        // posting itself while ING.
        callSeconds = 0;
        handler.postDelayed(tick, 1000L);
        // The notification shows the master's nickname, or an empty string when the call or its
        // teacher is unknown.
        String nickname = connectedModel != null && connectedModel.getTeacher() != null ? connectedModel.getTeacher().getNickname() : "";
        notifier.showForeground(nickname);
    }

    private void hangUp(String vocRoomId) {
        IMUpVocInstruct instruct = new IMUpVocInstruct();
        instruct.setVocRoomid(vocRoomId);
        instruct.setUid(LoginStore.getUid());
        instruct.setHandleUid(LoginStore.getUid());
        // Either caller role sends the caller hang-up status; every other role, null included,
        // sends the receiver status.
        boolean caller = callRole == CallRoleEnum.ROLE_USER_CALLER || callRole == CallRoleEnum.ROLE_TEA_CALLER;
        instruct.setVocStatus((caller ? VocStateEnum.CALLER_HANG_UP : VocStateEnum.RECEIVER_HANG_UP).getStatus());
        // Handled like an incoming hang-up instruct, so this side's own hang-up takes the same
        // path to END.
        onUpVocInstruct(instruct);
    }

    private void leaveRoom() {
        // Pending ticks are removed in every case; the engine calls and hiding the notification
        // happen only when a room was entered.
        handler.removeCallbacks(tick);
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
        if (roomId != null && engine != null) {
            engine.stopPublishingStream();
            engine.logoutRoom(roomId);
            notifier.hideForeground();
        }
        // Cleared in every case, so a second leaveRoom does nothing.
        roomId = null;
    }
}
