/*
 * Declares the call service's control surface: starting, joining, launching, cancelling, finishing
 * and resuming a call, reading its state, role and connected models, and showing or hiding the
 * call view. Because it extends CallServiceListener, every implementation also receives that
 * interface's event callbacks, so the same object can be registered as a listener or have events
 * forwarded to it. Most operations take the Activity and LifecycleOwner of the calling page, and
 * several report results through StatusListener callbacks rather than return values.
 */
package com.lanvovo.dashi.call.main.page.service;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.call.state.callstate.CallRoleEnum;
import com.lanvovo.dashi.call.state.callstate.CallStateEnum;
import com.lanvovo.dashi.livestream.model.IIMBaseModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMCallInstructModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMVocConnectedModel;
import com.talvavan.lingjidashi.base.lib.click.listener.StatusListener;

/**
 * Members of CallPageService are inherited here as well; recharge, which CallControllerBinder
 * overrides, is declared in neither this interface nor CallServiceListener, so it comes from
 * there.
 */
public interface CallController extends CallServiceListener, CallPageService {
    void addListener(CallServiceListener listener);

    void removeListener(CallServiceListener listener);

    void startCall(Activity context, LifecycleOwner lifecycleOwner, String targetPage);

    void startCallAndNotify(Activity context, LifecycleOwner lifecycleOwner, boolean startSelf, StatusListener cbStatusListener);

    void startCallWithFlag(Activity context, LifecycleOwner lifecycleOwner, boolean isP, StatusListener statusListener);

    void endCall();

    void startVoiceCall(Activity context, LifecycleOwner lifecycleOwner, String targetPage, final StatusListener statusListener);

    void startCallForUser(final Activity activity, final LifecycleOwner lifecycleOwner, String targetPage, boolean en);

    void reconnectCall(Activity context, LifecycleOwner lifecycleOwner, String targetPage);

    void joinCall(Activity context, LifecycleOwner lifecycleOwner, String targetPage);

    boolean isCalling();

    boolean isCallActive();

    void launchCall(Activity context, LifecycleOwner lifecycleOwner, String targetPage, boolean launchReplace, boolean launchVideo);

    void setCallViewVisible(final Activity context, final boolean visible);

    /**
     * Takes the base IM model type, so one entry point accepts every instruct model that
     * implements IIMBaseModel.
     */
    void onIMMessage(final IIMBaseModel baseModel);

    void cancelCall(Activity context, LifecycleOwner lifecycleOwner);

    /**
     * Takes three separate StatusListener callbacks, one for each outcome named by its parameter,
     * rather than a single result.
     */
    void connectCall(Activity context, LifecycleOwner lifecycleOwner,
            final StatusListener callBean, final StatusListener chatOrderBean,
            final StatusListener callAnswerModel);

    void finishCall(Activity context, LifecycleOwner lifecycleOwner);

    void resumeCall(Activity context, LifecycleOwner lifecycleOwner);

    void prepareCall(Activity context, LifecycleOwner lifecycleOwner);

    CallStateEnum getCallState();

    CallRoleEnum getCallRole();

    /**
     * Role has a setter here but state does not, so through this interface state changes only by
     * way of the call operations and callbacks.
     */
    void setCallRole(CallRoleEnum callRoleEnum);

    IMVocConnectedModel getVocConnectedModel();

    IMUserVocCallInstructModel getConnectedModel();

    /** The call page's forms: the user's answer to a call by boolean, a cancel or join by call id, a call to a
     * master (from a voice package or not), an incoming call's instruct, the mic and mute state, and the checks
     * after an up-voc instruct (mic, speaker, online count), each reported to its listener. */
    void startCallForUser(Activity activity, LifecycleOwner lifecycleOwner, boolean en, StatusListener statusListener);

    void cancelCall(Activity context, LifecycleOwner lifecycleOwner, String callId);

    void joinCall(Activity context, LifecycleOwner lifecycleOwner, String toUid, boolean fromVocPkg, boolean video);

    void launchCall(IMCallInstructModel callInstructModel);

    boolean isMicSelected();

    boolean isMuted();

    /**
     * Overloads the onUpVocInstruct(IMUpVocInstruct) callback inherited from CallServiceListener;
     * this one takes the page context and three listeners instead of the instruct model.
     */
    void onUpVocInstruct(Activity context, LifecycleOwner lifecycleOwner, StatusListener micListener,
            StatusListener speakerListener, StatusListener onlineNumListener);
}
