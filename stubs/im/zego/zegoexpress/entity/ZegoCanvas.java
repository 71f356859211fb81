// Stand-in for ZEGO Express (im.zego.zegoexpress, not served): plain classes that let the app run without the audio engine.
package im.zego.zegoexpress.entity;

public class ZegoCanvas {
    public Object view;
    public im.zego.zegoexpress.constants.ZegoViewMode viewMode = im.zego.zegoexpress.constants.ZegoViewMode.ASPECT_FIT;

    public ZegoCanvas(Object view) {
        this.view = view;
    }
}
