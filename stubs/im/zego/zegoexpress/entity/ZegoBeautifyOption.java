// Stand-in for ZEGO Express (im.zego.zegoexpress, not served): plain classes that let the app run without the audio engine.
package im.zego.zegoexpress.entity;

public class ZegoBeautifyOption {
    public double polishStep = 0.2;
    public double whitenFactor = 0.5;
    public double sharpenFactor = 0.1;
}
