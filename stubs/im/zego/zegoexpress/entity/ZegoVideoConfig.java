// Stand-in for ZEGO Express (im.zego.zegoexpress, not served): plain classes that let the app run without the audio engine.
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoConfigPreset;

/** Capture and encode size (portrait), frame rate and bit rate of the published video. */
public class ZegoVideoConfig {
    public int captureWidth = 360;
    public int captureHeight = 640;
    public int encodeWidth = 360;
    public int encodeHeight = 640;
    public int fps = 15;
    public int bitrate = 600;

    public ZegoVideoConfig() {
    }

    public ZegoVideoConfig(ZegoVideoConfigPreset preset) {
        captureWidth = encodeWidth = preset.shortSide;
        captureHeight = encodeHeight = preset.longSide;
    }
}
