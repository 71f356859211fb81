package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.ZegoSdkModel;
import com.talvavan.lingjidashi.base.lib.SafeClick;

import io.reactivex.Wwww;
import io.reactivex.Wwwwwwwww;

/**
 * Audio state is exposed as plain booleans, and as Wwwwwwwww values for audio, mic and speaker.
 */
public interface RoomAudioPresenter extends RoomComponent {
    Wwwwwwwww<Boolean> isAudioOn();

    void setAudioOn(boolean isAudioOn);

    void onJoin();

    void onLeave();

    boolean isMuted();

    boolean isSpeaking();

    void updateMute(boolean mute, String mid);

    boolean isAudioReady();

    Wwwwwwwww<Boolean> observeMic();

    void onReconnect();

    void onPause();

    boolean isConnected();

    boolean isPublishing();

    boolean isPlaying();

    void release();

    /**
     * Returns a Wwww, unlike the Wwwwwwwww used by the other async members.
     */
    Wwww<Boolean> checkPermission();

    /**
     * The result comes back through the callback. isManual is passed alongside it.
     */
    void loadRoomInfo(
            IMRoomInfoModel model,
            SafeClick.CodeCallback<IMRoomInfoModel> callback,
            boolean isManual);

    void startAudio();

    Wwwwwwwww<ZegoSdkModel> createZegoSdk(final IMSendUserModel user, final String type);

    void leaveRoom();

    Wwwwwwwww<Boolean> observeSpeaker();

    void pauseAudioModule();

    void resumeAudioModule();

    /**
     * The isPlaying flag is given together with a streamId.
     */
    void setStreamState(boolean isPlaying, String streamId);

    Wwwwwwwww<Boolean> checkNetwork();
}
