/*
 * Decorator over LiveEngine that holds one engine set through setEngine, and each interface method
 * delegates to it, so subclasses override only what they change. Only init and release check for a
 * null engine. Every other method uses the engine directly and throws NullPointerException if
 * setEngine was not called first. enableAudio does more than forward: it calls this.toggleCamera
 * with the same flag before enabling audio.
 */
package com.lanvovo.dashi.livestream.decorate;

import android.content.Context;

import androidx.annotation.CallSuper;

import com.lanvovo.dashi.livestream.config.options.JoinRoomOptions;
import com.lanvovo.dashi.livestream.config.options.StartLiveOptions;
import com.lanvovo.dashi.livestream.engine.LiveEngine;
import com.lanvovo.dashi.livestream.event.AudioAVEngineInfo;
import com.lanvovo.dashi.livestream.event.AudioRoomStatusInfo;
import com.lanvovo.dashi.livestream.event.LiveEvent;
import com.lanvovo.dashi.livestream.event.SoundLevelEvent;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.ZegoSdkModel;

import io.reactivex.Observable;

/**
 * Base engine decorator that forwards every call to the wrapped engine.
 */
public abstract class LiveEngineWrapper implements LiveEngine {
    /**
     * Stays null until setEngine is called; the wrapper keeps no other state.
     */
    private LiveEngine engine;

    public void setEngine(LiveEngine engineImpl) {
        this.engine = engineImpl;
    }

    protected LiveEngine getEngine() {
        return engine;
    }

    @Override
    @CallSuper
    public void release() {
        if (engine != null) {
            engine.release();
        }
    }

    @Override
    public Observable<Boolean> enableAudio(boolean isEnable) {
        // Calls the overridable toggleCamera, so a subclass override also runs here. Its boolean
        // result is dropped. For example, enableAudio(false) turns the camera off, then returns
        // the engine's observable for disabling audio.
        toggleCamera(isEnable);
        return engine.enableAudio(isEnable);
    }

    @Override
    public boolean hasRoom(String roomId) {
        return engine.hasRoom(roomId);
    }

    @Override
    public void startLive(Context context, StartLiveOptions options) {
        engine.startLive(context, options);
    }

    @Override
    public Observable<Boolean> isStreaming() {
        return engine.isStreaming();
    }

    @Override
    public String getStreamId() {
        return engine.getStreamId();
    }

    @Override
    public Observable<Boolean> enableAudioVideo(boolean isEnable, boolean isEnableCamera) {
        return engine.enableAudioVideo(isEnable, isEnableCamera);
    }

    @Override
    public Observable<AudioRoomStatusInfo> getRoomStatus() {
        return engine.getRoomStatus();
    }

    @Override
    @CallSuper
    public void init(Context context) {
        if (engine != null) {
            engine.init(context);
        }
    }

    @Override
    public Observable<SoundLevelEvent> getSoundLevelEvent() {
        return engine.getSoundLevelEvent();
    }

    @Override
    public Observable<Boolean> setMicEnabled(boolean isEnable) {
        return engine.setMicEnabled(isEnable);
    }

    /**
     * Also reached through enableAudio, so overriding it changes that path too.
     */
    @Override
    public boolean toggleCamera(boolean isEnable) {
        return engine.toggleCamera(isEnable);
    }

    @Override
    public boolean isMicEnabled() {
        return engine.isMicEnabled();
    }

    @Override
    public Observable<Boolean> stopLive() {
        return engine.stopLive();
    }

    @Override
    public Observable<Boolean> setSpeakerEnabled(boolean isEnable) {
        return engine.setSpeakerEnabled(isEnable);
    }

    @Override
    public Observable<ZegoSdkModel> joinRoom(JoinRoomOptions joinRoomOptions) {
        return engine.joinRoom(joinRoomOptions);
    }

    @Override
    public Observable<LiveEvent> getStreamStatusEvent() {
        return engine.getStreamStatusEvent();
    }

    @Override
    public String getRoomId() {
        return engine.getRoomId();
    }

    /**
     * Passes the room and user ids straight through; the wrapper keeps no copy.
     */
    @Override
    public void setRoomUser(String roomId, String userId, String userName) {
        engine.setRoomUser(roomId, userId, userName);
    }

    @Override
    public Observable<LiveEvent> getUserEvent() {
        return engine.getUserEvent();
    }

    @Override
    public Observable<AudioAVEngineInfo> getAudioAvEngineInfo() {
        return engine.getAudioAvEngineInfo();
    }

    @Override
    public Observable<IMControlmicModel> getControlMicModel() {
        return engine.getControlMicModel();
    }

    /**
     * pauseAudioModule and resumeAudioModule only forward; any pairing between them is up to the
     * wrapped engine.
     */
    @Override
    public void pauseAudioModule() {
        engine.pauseAudioModule();
    }

    @Override
    public void resumeAudioModule() {
        engine.resumeAudioModule();
    }

}
