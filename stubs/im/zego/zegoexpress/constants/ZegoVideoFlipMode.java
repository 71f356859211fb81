// Stand-in for ZEGO Express (im.zego.zegoexpress, not served): plain classes that let the app run without the audio engine.
package im.zego.zegoexpress.constants;

public enum ZegoVideoFlipMode {
    NONE, X, Y, XY
}
