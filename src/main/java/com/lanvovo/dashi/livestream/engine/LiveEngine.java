/*
 * Declares the audio live-room engine as a ServiceProvider. Setup and state queries such as
 * isEngineReady, getRoomId and getStreamId return plain values at once. Room, microphone, speaker
 * and publishing changes, and the event feeds, come back as RxJava Observables.
 */
package com.lanvovo.dashi.livestream.engine;

import android.content.Context;

import com.lanvovo.dashi.livestream.base.config.LiveEngineConfig;
import com.lanvovo.dashi.livestream.base.config.ZegoConfig;
import com.lanvovo.dashi.livestream.event.AudioAVEngineInfo;
import com.lanvovo.dashi.livestream.event.AudioRoomStatusInfo;
import com.lanvovo.dashi.livestream.event.SoundLevelEvent;
import com.lanvovo.dashi.livestream.event.StreamStatusEvent;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.ZegoSdkModel;
import com.talvavan.lingjidashi.base.lib.utils.ServiceProvider;

import io.reactivex.Observable;

/**
 * Audio live-room engine contract; methods returning Observable act only when subscribed, and
 * initEngine should run before prepareEngine or room calls.
 */
public interface LiveEngine extends ServiceProvider {/**
     * 初始化引擎.
     *
     * @param context       上下文对象.
     * @param liveEngineConfig 配置.
     */
    void initEngine(Context context, LiveEngineConfig liveEngineConfig);

    boolean isEngineReady();

    boolean isInRoom(String roomId);

    /**
     * Emits a Boolean when subscribed, after the engine has been set up through initEngine.
     */
    Observable<Boolean> prepareEngine();

    Observable<Boolean> leaveRoom();

    String getRoomId();

    /**
     * Sets microphone state and speaking state together in one call, where setMicrophoneEnabled
     * covers the microphone alone.
     */
    Observable<Boolean> setAudioState(boolean isOn, boolean isSpeaking);

    Observable<Boolean> setMicrophoneEnabled(boolean isOn);

    Observable<Boolean> setSpeakerEnabled(boolean isOn);

    /**
     * Returns its boolean at once, unlike the other state setters, which wrap their result in an
     * Observable.
     */
    boolean updateMicState(boolean isInControl);

    Observable<AudioRoomStatusInfo> getRoomStatus();

    Observable<SoundLevelEvent> observeSoundLevel();

    /**
     * observeStreamStatus and observeStreamEvents both emit StreamStatusEvent, so callers must
     * pick the feed they mean.
     */
    Observable<StreamStatusEvent> observeStreamStatus();

    Observable<AudioAVEngineInfo> getAudioAvEngineInfo();

    Observable<IMControlmicModel> getControlMicEvent();

    void pauseAudioModule();

    void resumeAudioModule();

    Observable<ZegoSdkModel> requestZegoSdk(ZegoConfig zegoConfig);

    Observable<Boolean> setPublishing(boolean isPublish);

    Observable<StreamStatusEvent> observeStreamEvents();

    String getStreamId();

    /**
     * Takes an auth token, a room id and a stream id, and returns nothing, so callers get no
     * completion signal from it.
     */
    void startStream(String token, String roomId, String streamId);

}
