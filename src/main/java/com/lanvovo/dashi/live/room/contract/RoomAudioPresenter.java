/*
 * Room component contract for the room's audio session. It covers joining and leaving, mute,
 * publish and play state, reconnection, pausing and resuming the audio module, and release.
 * Network and permission checks are delivered as streams, alongside the audio, mic and speaker
 * values.
 */
package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.ZegoSdkModel;
import com.talvavan.lingjidashi.base.lib.SafeClick;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

/**
 * Audio state is exposed as plain booleans, and as Observable values for audio, mic and speaker.
 */
public interface RoomAudioPresenter extends RoomComponent {
    Observable<Boolean> isAudioOn();

    void setAudioOn(boolean isAudioOn);

    void onJoin();

    void onLeave();

    boolean isMuted();

    boolean isSpeaking();

    void updateMute(boolean mute, String mid);

    boolean isAudioReady();

    Observable<Boolean> observeMic();

    void onReconnect();

    void onPause();

    boolean isConnected();

    boolean isPublishing();

    boolean isPlaying();

    void release();

    /**
     * Returns a ObservableSource, unlike the Observable used by the other async members.
     */
    ObservableSource<Boolean> checkPermission();

    /**
     * Results come back through a SafeClick.CodeCallback typed on IMRoomInfoModel rather than a
     * returned stream; isManual travels with the request.
     */
    void loadRoomInfo(
            IMRoomInfoModel model,
            SafeClick.CodeCallback<IMRoomInfoModel> callback,
            boolean isManual);

    void startAudio();

    /**
     * Takes the sending user and a type string and emits the ZegoSdkModel built from them.
     */
    Observable<ZegoSdkModel> createZegoSdk(final IMSendUserModel user, final String type);

    void leaveRoom();

    Observable<Boolean> observeSpeaker();

    void pauseAudioModule();

    void resumeAudioModule();

    /**
     * The stream id goes with the playing flag, so each report names the stream it concerns.
     */
    void setStreamState(boolean isPlaying, String streamId);

    Observable<Boolean> checkNetwork();
}
