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

import io.reactivex.Wwwwwwwww;

/**
 * Audio live-room engine contract; methods returning Wwwwwwwww act only when subscribed, and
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

    Wwwwwwwww<Boolean> prepareEngine();

    Wwwwwwwww<Boolean> leaveRoom();

    String getRoomId();

    /**
     * Sets microphone and speaking state together, so separate microphone and speaker calls are
     * not needed for a combined change.
     */
    Wwwwwwwww<Boolean> setAudioState(boolean isOn, boolean isSpeaking);

    Wwwwwwwww<Boolean> setMicrophoneEnabled(boolean isOn);

    Wwwwwwwww<Boolean> setSpeakerEnabled(boolean isOn);

    /**
     * Returns synchronously, unlike the other state setters, so callers get the result without
     * subscribing.
     */
    boolean updateMicState(boolean isInControl);

    Wwwwwwwww<AudioRoomStatusInfo> getRoomStatus();

    Wwwwwwwww<SoundLevelEvent> observeSoundLevel();

    Wwwwwwwww<StreamStatusEvent> observeStreamStatus();

    Wwwwwwwww<AudioAVEngineInfo> getAudioAvEngineInfo();

    Wwwwwwwww<IMControlmicModel> getControlMicEvent();

    void pauseAudioModule();

    void resumeAudioModule();

    Wwwwwwwww<ZegoSdkModel> requestZegoSdk(ZegoConfig zegoConfig);

    Wwwwwwwww<Boolean> setPublishing(boolean isPublish);

    Wwwwwwwww<StreamStatusEvent> observeStreamEvents();

    String getStreamId();

    /**
     * Needs a token, room id and stream id; getRoomId and getStreamId report the values in use.
     */
    void startStream(String token, String roomId, String streamId);

}
