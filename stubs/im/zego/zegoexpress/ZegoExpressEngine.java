// Stand-in for ZEGO Express (im.zego.zegoexpress, not served): plain classes that let the app run without the audio engine.
// No engine exists until one is created, so getEngine() answers null like the SDK before createEngine.
package im.zego.zegoexpress;

import im.zego.zegoexpress.callback.IZegoDataRecordEventHandler;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoDataRecordConfig;

public class ZegoExpressEngine {
    private static ZegoExpressEngine engine;
    private IZegoDataRecordEventHandler dataRecordEventHandler;

    public static ZegoExpressEngine getEngine() {
        return engine;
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
}
