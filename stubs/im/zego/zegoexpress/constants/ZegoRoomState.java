// Stand-in for ZEGO Express (im.zego.zegoexpress, not served): plain classes that let the app run without the audio engine.
package im.zego.zegoexpress.constants;

public enum ZegoRoomState {
    DISCONNECTED, CONNECTING, CONNECTED;

    public int value() {
        return ordinal();
    }
}
