/*
 * Wraps another AudioRoomEngine and forwards each interface call to it, so a subclass can override
 * only the calls it wants to change and keep pass-through behaviour for the rest. Decorators can
 * be stacked: the engine given to setDelegate may itself be another decorator, and a call travels
 * down the chain until it reaches a concrete engine. The delegate must be assigned before any
 * forwarding method runs. Only onShow and onDismiss check it for null; the other methods use it
 * directly.
 */
package com.lanvovo.dashi.livestream.decorate;

import android.content.Context;

import androidx.annotation.CallSuper;

import com.lanvovo.dashi.livestream.audioengine.AudioRoomEngine;
import com.lanvovo.dashi.livestream.event.AudioAVEngineInfo;
import com.lanvovo.dashi.livestream.event.AudioRoomStatusInfo;
import com.lanvovo.dashi.livestream.event.StreamOptions;
import com.lanvovo.dashi.livestream.event.StreamUpdateInfo;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.ZegoSdkModel;
import com.lanvovo.dashi.livestream.audioengine.config.AudioConfigView;
import com.lanvovo.dashi.livestream.audioengine.config.RoomMarker;

import io.reactivex.Observable;

/**
 * <p>语音房 装饰者实现抽象类</p>
 */
public abstract class AbstractLiveStreamDecorator implements AudioRoomEngine {

    /**
     * Next engine in the chain. It is null until setDelegate is called and is replaced outright by
     * any later call.
     */
    private AudioRoomEngine delegate;

    /**
     * Links this decorator to the engine it wraps. Call it before the forwarding methods, because
     * every method except onShow and onDismiss dereferences the delegate without a null check.
     */
    public void setDelegate(AudioRoomEngine decorator) {
        this.delegate = decorator;
    }

    /**
     * Gives subclasses direct access to the wrapped engine, so an overriding method can add its
     * own steps and still reach the next layer.
     */
    protected AudioRoomEngine getDelegate() {
        return delegate;
    }

    @Override
    public Observable<ZegoSdkModel> loginZegoSdk(AudioConfigView configView) {
        return delegate.loginZegoSdk(configView);
    }

    @Override
    public Observable<StreamOptions> getStreamOptions() {
        return delegate.getStreamOptions();
    }

    @Override
    @CallSuper
    public void onDismiss() {
        // The null check lets a decorator that was never linked still be dismissed. A subclass
        // that overrides this must call super, as @CallSuper requires, or the dismissal stops at
        // this layer and no engine lower in the chain receives it.
        if (delegate != null)
            delegate.onDismiss();
    }

    @Override
    public String getStreamUrl() {
        return delegate.getStreamUrl();
    }

    @Override
    public Observable<Boolean> switchMic(boolean on) {
        // Calls this object's own setSpeakerOn rather than the delegate's, so a subclass override
        // of setSpeakerOn also runs during a mic switch. The speaker is set to match the mic
        // request (on=true turns the speaker on) before the request is forwarded.
        setSpeakerOn(on);
        return delegate.switchMic(on);
    }

    @Override
    public void bindStream(String userId, String userName, String userAvatar) {
        delegate.bindStream(userId, userName, userAvatar);
    }

    @Override
    public void enterRoom(Context context, RoomMarker roomMarker) {
        delegate.enterRoom(context, roomMarker);
    }

    @Override
    public Observable<StreamOptions> getRoomStreamOptions() {
        return delegate.getRoomStreamOptions();
    }

    @Override
    public String getStreamId() {
        return delegate.getStreamId();
    }

    @Override
    public Observable<AudioAVEngineInfo> getAvEngineInfo() {
        return delegate.getAvEngineInfo();
    }

    @Override
    public Observable<Boolean> updateMicAndCamera(boolean enableMic, boolean enableCamera) {
        return delegate.updateMicAndCamera(enableMic, enableCamera);
    }

    @Override
    public Observable<AudioRoomStatusInfo> observeRoomStatus() {
        return delegate.observeRoomStatus();
    }

    @Override
    @CallSuper
    public void onShow(Context context) {
        // Same null-tolerant pattern as onDismiss. An overriding subclass must call super so the
        // show event reaches every engine lower in the chain.
        if (delegate != null)
            delegate.onShow(context);
    }

    @Override
    public Observable<StreamUpdateInfo> getStreamOptionsUpdate() {
        return delegate.getStreamOptionsUpdate();
    }

    @Override
    public Observable<Boolean> setMicMuted(boolean isMuted) {
        return delegate.setMicMuted(isMuted);
    }

    @Override
    public Observable<Boolean> observeMicState() {
        return delegate.observeMicState();
    }

    @Override
    public boolean setSpeakerOn(boolean open) {
        // switchMic also invokes this method, so overriding it changes the speaker behaviour of
        // mic switching as well.
        return delegate.setSpeakerOn(open);
    }

    @Override
    public boolean isAudioRunning() {
        return delegate.isAudioRunning();
    }

    @Override
    public Observable<Boolean> checkCameraState() {
        return delegate.checkCameraState();
    }

    @Override
    public Observable<IMControlmicModel> observeMicControl() {
        return delegate.observeMicControl();
    }

    @Override
    public Observable<Boolean> setCameraEnabled(boolean isEnabled) {
        return delegate.setCameraEnabled(isEnabled);
    }

    @Override
    public void pauseAudioModule() {
        delegate.pauseAudioModule();
    }

    @Override
    public void resumeAudioModule() {
        delegate.resumeAudioModule();
    }
}
