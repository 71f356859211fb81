/*
 * Wraps a CallController in an android.os.Binder, so a Service can hand it out from onBind while
 * the real work stays in the wrapped object. Every method, including the CallServiceListener
 * callbacks, calls straight through to the controller with the same arguments and returns its
 * result unchanged; nothing is cached, checked or moved to another thread. State, role and
 * connected models therefore live only in the wrapped controller, and the binder adds no call
 * order of its own.
 */
package com.lanvovo.dashi.call.main.page.service;

import android.app.Activity;
import android.os.Binder;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.call.state.callstate.CallRoleEnum;
import com.lanvovo.dashi.call.state.callstate.CallStateEnum;
import com.lanvovo.dashi.livestream.model.IIMBaseModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMCallInstructModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMCallCreateInstuctModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUpVocInstruct;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMVocConnectedModel;
import com.talvavan.lingjidashi.base.lib.click.listener.StatusListener;

public class CallControllerBinder extends Binder implements CallController {

    /**
     * Set once in the constructor and never reassigned here; it is not null-checked, so a null
     * controller makes the first forwarded call throw NullPointerException.
     */
    private CallController controller;

    /**
     * The binder keeps the reference itself, not a snapshot, so every caller holding this binder
     * sees the controller's current state.
     */
    public CallControllerBinder(CallController controller) {
        this.controller = controller;
    }

    @Override
    public void addListener(CallServiceListener listener) {
        controller.addListener(listener);
    }

    @Override
    public void removeListener(CallServiceListener listener) {
        controller.removeListener(listener);
    }

    @Override
    public void startCall(Activity context, LifecycleOwner lifecycleOwner, String targetPage) {
        controller.startCall(context, lifecycleOwner, targetPage);
    }

    @Override
    public void startCallAndNotify(Activity context, LifecycleOwner lifecycleOwner, boolean b, StatusListener statusListener) {
        controller.startCallAndNotify(context, lifecycleOwner, b, statusListener);
    }

    @Override
    public void startCallWithFlag(Activity context, LifecycleOwner lifecycleOwner, boolean b, StatusListener statusListener) {
        controller.startCallWithFlag(context, lifecycleOwner, b, statusListener);
    }

    @Override
    public void startVoiceCall(Activity context, LifecycleOwner lifecycleOwner, String targetPage, StatusListener statusListener) {
        controller.startVoiceCall(context, lifecycleOwner, targetPage, statusListener);
    }

    @Override
    public void startCallForUser(Activity activity, LifecycleOwner lifecycleOwner, String targetPage, boolean en) {
        controller.startCallForUser(activity, lifecycleOwner, targetPage, en);
    }

    @Override
    public void endCall() {
        controller.endCall();
    }

    /**
     * recharge is not declared in CallController or CallServiceListener, so it is inherited from
     * CallPageService; it is forwarded like the rest.
     */
    @Override
    public void recharge() {
        controller.recharge();
    }

    @Override
    public void reconnectCall(Activity context, LifecycleOwner lifecycleOwner, String targetPage) {
        controller.reconnectCall(context, lifecycleOwner, targetPage);
    }

    @Override
    public void joinCall(Activity context, LifecycleOwner lifecycleOwner, String targetPage) {
        controller.joinCall(context, lifecycleOwner, targetPage);
    }

    /**
     * Both state queries read the live controller on each call and the binder keeps no copy, so
     * results can change between calls.
     */
    @Override
    public boolean isCalling() {
        return controller.isCalling();
    }

    @Override
    public boolean isCallActive() {
        return controller.isCallActive();
    }

    @Override
    public void launchCall(Activity context, LifecycleOwner lifecycleOwner, String targetPage, boolean launchReplace, boolean launchVideo) {
        controller.launchCall(context, lifecycleOwner, targetPage, launchReplace, launchVideo);
    }

    @Override
    public void setCallViewVisible(Activity context, boolean visible) {
        controller.setCallViewVisible(context, visible);
    }

    @Override
    public void onIMMessage(IIMBaseModel baseModel) {
        controller.onIMMessage(baseModel);
    }

    @Override
    public void cancelCall(Activity context, LifecycleOwner lifecycleOwner) {
        controller.cancelCall(context, lifecycleOwner);
    }

    @Override
    public void connectCall(Activity context, LifecycleOwner lifecycleOwner, StatusListener callBean, StatusListener chatOrderBean, StatusListener callAnswerModel) {
        controller.connectCall(context, lifecycleOwner, callBean, chatOrderBean, callAnswerModel);
    }

    @Override
    public void finishCall(Activity context, LifecycleOwner lifecycleOwner) {
        controller.finishCall(context, lifecycleOwner);
    }

    @Override
    public void resumeCall(Activity context, LifecycleOwner lifecycleOwner) {
        controller.resumeCall(context, lifecycleOwner);
    }

    @Override
    public void prepareCall(Activity context, LifecycleOwner lifecycleOwner) {
        controller.prepareCall(context, lifecycleOwner);
    }

    @Override
    public CallStateEnum getCallState() {
        return controller.getCallState();
    }

    @Override
    public CallRoleEnum getCallRole() {
        return controller.getCallRole();
    }

    @Override
    public void setCallRole(CallRoleEnum callRoleEnum) {
        controller.setCallRole(callRoleEnum);
    }

    @Override
    public IMVocConnectedModel getVocConnectedModel() {
        return controller.getVocConnectedModel();
    }

    @Override
    public IMUserVocCallInstructModel getConnectedModel() {
        return controller.getConnectedModel();
    }

    /**
     * Overload of startCallForUser that takes a StatusListener instead of a target page; Java
     * picks it by argument types, so a call passing a boolean and then a listener lands here.
     */
    @Override
    public void startCallForUser(Activity activity, LifecycleOwner lifecycleOwner, boolean en, StatusListener statusListener) {
        controller.startCallForUser(activity, lifecycleOwner, en, statusListener);
    }

    @Override
    public void cancelCall(Activity context, LifecycleOwner lifecycleOwner, String callId) {
        controller.cancelCall(context, lifecycleOwner, callId);
    }

    @Override
    public void joinCall(Activity context, LifecycleOwner lifecycleOwner, String toUid, boolean fromVocPkg, boolean video) {
        controller.joinCall(context, lifecycleOwner, toUid, fromVocPkg, video);
    }

    @Override
    public void launchCall(IMCallInstructModel callInstructModel) {
        controller.launchCall(callInstructModel);
    }

    @Override
    public boolean isMicSelected() {
        return controller.isMicSelected();
    }

    @Override
    public boolean isMuted() {
        return controller.isMuted();
    }

    /**
     * Page-side overload of onUpVocInstruct; the one-argument version further down is the
     * CallServiceListener callback that takes the instruct model.
     */
    @Override
    public void onUpVocInstruct(Activity context, LifecycleOwner lifecycleOwner, StatusListener micListener,
            StatusListener speakerListener, StatusListener onlineNumListener) {
        controller.onUpVocInstruct(context, lifecycleOwner, micListener, speakerListener, onlineNumListener);
    }

    /**
     * From here to the end are the CallServiceListener callbacks, forwarded the same way, so an
     * event delivered to the binder reaches the wrapped controller.
     */
    @Override
    public void onCallStarted() {
        controller.onCallStarted();
    }

    @Override
    public void onVocConnected(IMVocConnectedModel vocConnectedModel) {
        controller.onVocConnected(vocConnectedModel);
    }

    @Override
    public void onUpVocInstruct(IMUpVocInstruct upVocInstruct) {
        controller.onUpVocInstruct(upVocInstruct);
    }

    /**
     * The state arrives as a raw int and is passed on as it is, with no conversion to
     * CallStateEnum.
     */
    @Override
    public void onCallState(int state) {
        controller.onCallState(state);
    }

    @Override
    public void onCallCreate(IMCallCreateInstuctModel callCreateInstuctModel) {
        controller.onCallCreate(callCreateInstuctModel);
    }

    @Override
    public void onUserVocCall(IMUserVocCallInstructModel userVocCallInstructModel) {
        controller.onUserVocCall(userVocCallInstructModel);
    }

    @Override
    public void onCallCancelled() {
        controller.onCallCancelled();
    }

    @Override
    public void onCallTimeout() {
        controller.onCallTimeout();
    }

    /**
     * The foreground flag is forwarded without being stored, so the binder holds no view of
     * whether the app is in front.
     */
    @Override
    public void onForegroundChanged(boolean foreground) {
        controller.onForegroundChanged(foreground);
    }
}
