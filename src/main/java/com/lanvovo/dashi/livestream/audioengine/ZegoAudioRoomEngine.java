/*
 * Drives one ZEGO room for the live audio. init creates the engine and starts listening to IM;
 * setUserInfo stores the ids that loginZegoSdk then uses to log in, set the mic and optionally
 * publish. Publishing on and off goes through the private publish helper, and stopAll undoes both
 * steps. Shared state is micOpen, which holds the wanted mic state, and publishingStreamId, which
 * is non-null while this class has started a stream. Most Observable methods wrap their work in
 * fromCallable, so nothing happens until subscription, and each subscription repeats it.
 */
package com.lanvovo.dashi.livestream.audioengine;

import android.app.Application;
import android.content.Context;

import com.lanvovo.dashi.livestream.LivestreamConstants;
import com.lanvovo.dashi.livestream.audioengine.config.AudioConfigView;
import com.lanvovo.dashi.livestream.audioengine.config.RoomMarker;
import com.lanvovo.dashi.livestream.event.AudioAVEngineInfo;
import com.lanvovo.dashi.livestream.event.AudioRoomStatusInfo;
import com.lanvovo.dashi.livestream.event.StreamLabelStyle;
import com.lanvovo.dashi.livestream.event.StreamOptions;
import com.lanvovo.dashi.livestream.im.IMManager;
import com.lanvovo.dashi.livestream.im.listener.ImMessageListener;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.ZegoSdkModel;
import com.lanvovo.dashi.livestream.profile.AudioRoomProfile;

import java.util.List;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoUser;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The live room's audio engine (LivestreamConstants.getAudioRoomEngine): joins the ZEGO room of the live, publishes
 * the user's mic under the stream id the server gave (LivestreamConstants.getPublishStreamId) and passes on the mic
 * control messages that arrive over IM.
 */
public class ZegoAudioRoomEngine implements AudioRoomEngine {
    /**
     * Hot subject: a subscriber only gets mic control messages that arrive after it subscribed.
     */
    private final PublishSubject<IMControlmicModel> micControl = PublishSubject.create();
    /**
     * A single instance that login, publish and stopAll update in place; getRoomStatus hands out
     * this same object each time.
     */
    private final AudioRoomStatusInfo status = new AudioRoomStatusInfo();
    /**
     * Passes on only IMControlmicModel payloads; a null list and null entries are skipped.
     */
    private final ImMessageListener imListener = new ImMessageListener() {
        @Override
        public void onNewMessages(List<IMMessageInfoModel> models) {
            if (models == null) {
                return;
            }
            for (IMMessageInfoModel model : models) {
                if (model != null && model.getMsgInfo() instanceof IMControlmicModel) {
                    micControl.onNext((IMControlmicModel) model.getMsgInfo());
                }
            }
        }
    };
    private ZegoExpressEngine engine;
    private String roomId;
    private String userId;
    private String userName;
    private String publishingStreamId;
    /**
     * The wanted mic state; pauseAudioModule mutes without changing it, so resumeAudioModule can
     * restore it.
     */
    private boolean micOpen = true;

    /** Creates the SDK engine with the profile's app id and sign. */
    public void init(Context context, AudioRoomProfile profile) {
        Application app = (Application) context.getApplicationContext();
        engine = ZegoExpressEngine.createEngine(profile.getAppId(), profile.getAppSign(), false,
                ZegoScenario.GENERAL, app, null);
        // Mic control messages are forwarded only once init has registered this listener.
        IMManager.registerMessageListener(imListener);
    }

    /**
     * Falls back to the SDK's existing engine when init was not called; the result may still be
     * null, so every caller checks it.
     */
    private ZegoExpressEngine engine() {
        if (engine == null) {
            engine = ZegoExpressEngine.getEngine();
        }
        return engine;
    }

    @Override
    public void setUserInfo(String roomId, String uid, String nickname) {
        this.roomId = roomId;
        this.userId = uid;
        this.userName = nickname;
    }

    @Override
    public Observable<ZegoSdkModel> loginZegoSdk(AudioConfigView config) {
        return Observable.fromCallable(() -> {
            ZegoExpressEngine sdk = engine();
            if (sdk == null) {
                return new ZegoSdkModel(-1, "engine not created");
            }
            // A room id in the config replaces the one from setUserInfo; null keeps the stored
            // one.
            if (config.getRoomId() != null) {
                roomId = config.getRoomId();
            }
            sdk.loginRoom(roomId, new ZegoUser(userId, userName));
            status.setRoomId(roomId).setUserId(userId);
            // The mute state is applied before publishing, so a stream starts already muted or
            // open as configured.
            micOpen = config.isMicEnabled();
            sdk.muteMicrophone(!micOpen);
            // Publishes only when both flags are set; the returned model is code 0 whether or not
            // publish succeeded.
            if (config.isPublish() && config.isPublishMic()) {
                publish(true);
            }
            return new ZegoSdkModel(0, "");
        });
    }

    /**
     * Returns false when there is no engine or LivestreamConstants has no publish stream id;
     * stopping clears publishingStreamId but leaves the status stream id as it was.
     */
    private boolean publish(boolean on) {
        ZegoExpressEngine sdk = engine();
        if (sdk == null) {
            return false;
        }
        if (on) {
            String streamId = LivestreamConstants.getInstance().getPublishStreamId();
            if (streamId == null) {
                return false;
            }
            sdk.startPublishingStream(streamId);
            publishingStreamId = streamId;
            status.setStreamId(streamId);
        } else {
            sdk.stopPublishingStream();
            publishingStreamId = null;
        }
        return true;
    }

    @Override
    public Observable<Boolean> publishMic(boolean publish, boolean withVideo) {
        return Observable.fromCallable(() -> {
            ZegoExpressEngine sdk = engine();
            if (sdk != null) {
                // The camera is enabled only when publishing with video, and is turned off in
                // every other case.
                sdk.enableCamera(publish && withVideo);
            }
            return publish(publish);
        });
    }

    @Override
    public Observable<Boolean> publishAudioOnly(boolean publish) {
        return publishMic(publish, false);
    }

    @Override
    public Observable<Boolean> startPublish() {
        return Observable.fromCallable(() -> publish(true));
    }

    @Override
    public Observable<Boolean> stopPublish() {
        return Observable.fromCallable(() -> publish(false));
    }

    @Override
    public Observable<Boolean> leaveRoom() {
        return Observable.fromCallable(() -> {
            stopAll();
            return Boolean.TRUE;
        });
    }

    @Override
    public void stopAll() {
        ZegoExpressEngine sdk = engine();
        if (sdk == null) {
            return;
        }
        // Stops the stream only if one is running, then logs out of the stored room; the
        // disconnect flag is set even when there is no room id.
        if (publishingStreamId != null) {
            publish(false);
        }
        if (roomId != null) {
            sdk.logoutRoom(roomId);
        }
        status.setDisconnect(true);
    }

    @Override
    public Observable<StreamOptions> getStreamOptions() {
        // Built when called, not when subscribed, so it reflects the stream and mute state at that
        // moment.
        return Observable.just(new StreamOptions().setStreamId(publishingStreamId).setMuted(!micOpen));
    }

    @Override
    public String getStreamUrl() {
        return publishingStreamId;
    }

    @Override
    public Observable<Boolean> muteMicrophone(boolean mute) {
        return setMicOpen(!mute);
    }

    @Override
    public void startPublishing(String streamId, String title, String extraInfo) {
        // Uses the caller's stream id instead of LivestreamConstants' and does not update status.
        ZegoExpressEngine sdk = engine();
        if (sdk != null) {
            sdk.startPublishingStream(streamId);
            publishingStreamId = streamId;
        }
    }

    @Override
    public void startStreaming(Context context, RoomMarker marker) {
        publish(true);
    }

    @Override
    public Observable<StreamOptions> getPendingStreamOptions() {
        return getStreamOptions();
    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public Observable<AudioAVEngineInfo> getAudioAvEngineInfo() {
        // Reports the engine as stopped exactly when none exists.
        return Observable.just(new AudioAVEngineInfo().setAvEngineStop(engine() == null));
    }

    @Override
    public Observable<Boolean> setSpeakerEnabled(boolean enable, boolean isPublish) {
        // Does nothing and always answers true; setHeadphoneEnabled passes through to this.
        return Observable.just(Boolean.TRUE);
    }

    @Override
    public Observable<AudioRoomStatusInfo> getRoomStatus() {
        return Observable.just(status);
    }

    @Override
    public Observable<StreamLabelStyle> getStreamLabelStyle() {
        return Observable.just(new StreamLabelStyle());
    }

    @Override
    public Observable<Boolean> setHeadphoneEnabled(boolean open) {
        return setSpeakerEnabled(!open, publishingStreamId != null);
    }

    @Override
    public Observable<Boolean> isAudioMuted() {
        return Observable.just(!micOpen);
    }

    @Override
    public boolean setAudioEnabled(boolean open) {
        // micOpen is stored even with no engine, so the next login or resume still applies it; the
        // return value tells whether the engine was reached.
        micOpen = open;
        ZegoExpressEngine sdk = engine();
        if (sdk != null) {
            sdk.muteMicrophone(!open);
        }
        return sdk != null;
    }

    @Override
    public boolean isAudioReady() {
        return engine() != null;
    }

    @Override
    public Observable<Boolean> hasMicPermission() {
        return Observable.just(Boolean.TRUE);
    }

    @Override
    public Observable<IMControlmicModel> getMicControl() {
        return micControl;
    }

    @Override
    public Observable<Boolean> setMicOpen(boolean open) {
        return Observable.fromCallable(() -> setAudioEnabled(open));
    }

    @Override
    public void pauseAudioModule() {
        ZegoExpressEngine sdk = engine();
        if (sdk != null) {
            sdk.muteMicrophone(true);
        }
    }

    @Override
    public void resumeAudioModule() {
        ZegoExpressEngine sdk = engine();
        if (sdk != null) {
            sdk.muteMicrophone(!micOpen);
        }
    }

    @Override
    public void onShow(Context context) {
    }

    @Override
    public void onDismiss() {
    }
}
