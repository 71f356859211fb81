// Stand-in for ZEGO Express (im.zego.zegoexpress, not served): plain classes that let the app run without the audio engine.
package im.zego.zegoexpress.constants;

public enum ZegoVideoConfigPreset {
    PRESET_180P(320, 180), PRESET_270P(480, 270), PRESET_360P(640, 360), PRESET_540P(960, 540),
    PRESET_720P(1280, 720), PRESET_1080P(1920, 1080);

    public final int longSide;
    public final int shortSide;

    ZegoVideoConfigPreset(int longSide, int shortSide) {
        this.longSide = longSide;
        this.shortSide = shortSide;
    }
}
