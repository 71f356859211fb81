package com.lanvovo.dashi.live.room.core.contract;

import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.talvavan.lingjidashi.base.lib.SafeClick;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.ZegoSdkModel;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * The room's live core: audio room login, publishing, mic and camera, remote streams, sound levels, minimise and reload.
 */
public interface LiveMediaController {

    void startLocalPreview();

    void stopLocalPreview();

    Observable<Boolean> toggleMic();

    boolean isMicEnabled();

    Observable<Boolean> startPublish();

    Observable<Boolean> stopPublish();

    boolean isCameraEnabled();

    boolean isPublishing();

    boolean isMicSwitchEnabled();

    void toggleCamera();

    Observable<Boolean> toggleMicSwitch();

    void playRemoteStream(boolean feature, String streamId);

    void enableCameraLater();

    void switchCamera();

    void reopenCameraDelayed();

    void setUserCameraState(boolean isOpen, String userId);

    boolean isCameraOn();

    ObservableSource<Boolean> minimizeLive();

    void stopSoundLevelMonitor();

    void enterRoom(IMRoomInfoModel detailModel, SafeClick.CodeCallback<IMRoomInfoModel> listener, boolean mayPlayingLiveRecord);

    void startSoundLevelMonitor();

    void pauseAudioModule();

    void resumeAudioModule();

    Observable<ZegoSdkModel> loginZegoRoom(IMSendUserModel userIdAndName, String gid);

    void reloadRoom(boolean isReLive);

    /** Whether the beauty panel is showing (the tool box tells the core); nothing in the core depends on it. */
    default void setBeautifyShowing(boolean showing) {
    }
}
