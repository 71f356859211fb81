package com.lanvovo.dashi.livestream.audioengine;

import android.content.Context;

import com.lanvovo.dashi.livestream.audioengine.config.AudioConfigView;
import com.lanvovo.dashi.livestream.audioengine.config.RoomMarker;
import com.lanvovo.dashi.livestream.event.AudioAVEngineInfo;
import com.lanvovo.dashi.livestream.event.AudioRoomStatusInfo;
import com.lanvovo.dashi.livestream.event.StreamLabelStyle;
import com.lanvovo.dashi.livestream.event.StreamOptions;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.ZegoSdkModel;
import com.talvavan.lingjidashi.base.lib.utils.LoadingCallback;

import io.reactivex.Observable;

/**
 * Audio room engine contract; it extends LoadingCallback, so implementations also take the onShow
 * and onDismiss calls. Most operations return a reactive Observable type rather than a direct
 * value.
 */
public interface AudioRoomEngine extends LoadingCallback {
    /**
     * 语音房登录ZegoSDK
     */
    Observable<ZegoSdkModel> loginZegoSdk(AudioConfigView config);

    Observable<StreamOptions> getStreamOptions();

    String getStreamUrl();

    Observable<Boolean> muteMicrophone(boolean mute);

    /**
     * Takes a stream id, title and extra info; unlike most methods here it returns nothing, so
     * outcomes are not reported through a return value.
     */
    void startPublishing(String streamId, String title,
                         String extraInfo);

    void startStreaming(Context context, RoomMarker marker);

    Observable<StreamOptions> getPendingStreamOptions();

    String getRoomId();

    Observable<AudioAVEngineInfo> getAudioAvEngineInfo();

    Observable<Boolean> setSpeakerEnabled(boolean enable, boolean isPublish);

    Observable<AudioRoomStatusInfo> getRoomStatus();

    Observable<StreamLabelStyle> getStreamLabelStyle();

    Observable<Boolean> setHeadphoneEnabled(boolean open);

    Observable<Boolean> isAudioMuted();

    /**
     * Unlike the reactive mic and speaker calls, this and isAudioReady answer synchronously with a
     * plain boolean.
     */
    boolean setAudioEnabled(boolean open);

    boolean isAudioReady();
    Observable<Boolean> hasMicPermission();

    Observable<IMControlmicModel> getMicControl();

    Observable<Boolean> setMicOpen(boolean open);

    void pauseAudioModule();

    void resumeAudioModule();

    /** Leaves the room: stops publishing and playing and logs out of the SDK's room. */
    Observable<Boolean> leaveRoom();

    /** Stops everything at once (the room was taken over elsewhere). */
    void stopAll();

    /** Starts or stops publishing the mic, with the camera when withVideo. */
    Observable<Boolean> publishMic(boolean publish, boolean withVideo);

    Observable<Boolean> publishAudioOnly(boolean publish);

    Observable<Boolean> startPublish();

    Observable<Boolean> stopPublish();

    /** The room and the user the next login uses. */
    void setUserInfo(String roomId, String uid, String nickname);
}
