// Stand-in for ZEGO Express (im.zego.zegoexpress, not served): plain classes that let the app run without the audio engine.
// No engine exists until one is created, so getEngine() answers null like the SDK before createEngine.
// Rooms, publishing and playing only report their state to the event handler (on the main thread): a login reaches
// CONNECTED, a publish PUBLISHING, a play PLAYING; no audio flows.
package im.zego.zegoexpress;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoDataRecordEventHandler;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoDataRecordConfig;
import im.zego.zegoexpress.entity.ZegoUser;

import org.json.JSONObject;

public class ZegoExpressEngine {
    private static ZegoExpressEngine engine;
    private IZegoDataRecordEventHandler dataRecordEventHandler;
    private IZegoEventHandler eventHandler;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ZegoExpressEngine getEngine() {
        return engine;
    }

    public static synchronized ZegoExpressEngine createEngine(long appID, String appSign, boolean isTestEnv,
                                                              ZegoScenario scenario, Application application,
                                                              IZegoEventHandler eventHandler) {
        if (engine == null) {
            engine = new ZegoExpressEngine();
        }
        engine.eventHandler = eventHandler;
        return engine;
    }

    public static synchronized void destroyEngine(Runnable callback) {
        engine = null;
        if (callback != null) {
            callback.run();
        }
    }

    public void setEventHandler(IZegoEventHandler handler) {
        eventHandler = handler;
    }

    /**
     * Only CONNECTED is posted, with error code 0; the real SDK reports CONNECTING first and can
     * end in DISCONNECTED with an error.
     */
    public void loginRoom(String roomID, ZegoUser user) {
        report(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTED, 0, new JSONObject()));
    }

    public void logoutRoom(String roomID) {
        report(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.DISCONNECTED, 0, new JSONObject()));
    }

    /**
     * PUBLISHING is posted at once, skipping the PUBLISH_REQUESTING state the real SDK reports
     * first; playing likewise skips PLAY_REQUESTING.
     */
    public void startPublishingStream(String streamID) {
        report(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, new JSONObject()));
    }

    public void stopPublishingStream() {
    }

    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        report(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAYING, 0, new JSONObject()));
    }

    public void stopPlayingStream(String streamID) {
    }

    private void report(java.util.function.Consumer<IZegoEventHandler> event) {
        main.post(() -> {
            IZegoEventHandler handler = eventHandler;
            if (handler != null) {
                event.accept(handler);
            }
        });
    }

    public void setDataRecordEventHandler(IZegoDataRecordEventHandler handler) {
        dataRecordEventHandler = handler;
    }

    public void enableCamera(boolean enable) {
    }

    public void startPreview(ZegoCanvas canvas) {
    }

    public void enableAGC(boolean enable) {
    }

    public void enableAEC(boolean enable) {
    }

    public void muteMicrophone(boolean mute) {
    }

    public void enableAudioDataCallback(boolean enable, int callbackBitMask, ZegoAudioFrameParam param) {
    }

    public void startRecordingCapturedData(ZegoDataRecordConfig config, ZegoPublishChannel channel) {
    }

    public void stopRecordingCapturedData(ZegoPublishChannel channel) {
    }

    public void uploadLog() {
    }

    public void startPlayingStream(String streamID) {
        startPlayingStream(streamID, null);
    }

    public void setVideoConfig(im.zego.zegoexpress.entity.ZegoVideoConfig config) {
    }

    public void useFrontCamera(boolean enable) {
    }

    public void enableBeautify(int featureBitmask) {
    }

    public void setBeautifyOption(im.zego.zegoexpress.entity.ZegoBeautifyOption option) {
    }

    public void setCustomVideoCaptureFlipMode(im.zego.zegoexpress.constants.ZegoVideoFlipMode mode) {
    }

    /** The extra info is accepted at once (error code 0). */
    public void setStreamExtraInfo(String extraInfo,
                                   im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback callback) {
        if (callback != null) {
            main.post(() -> callback.onPublisherSetStreamExtraInfoResult(0));
        }
    }

    /**
     * The real SDK calls onCapturedSoundLevelUpdate and onRemoteSoundLevelUpdate at the given
     * interval; here no sound level is ever reported.
     */
    public void startSoundLevelMonitor(int millisecond) {
    }

    public void stopSoundLevelMonitor() {
    }

    public void stopPreview() {
    }
}
