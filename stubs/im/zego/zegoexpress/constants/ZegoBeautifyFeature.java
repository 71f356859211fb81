// Stand-in for ZEGO Express (im.zego.zegoexpress, not served): plain classes that let the app run without the audio engine.
package im.zego.zegoexpress.constants;

/** Beauty effects; value() is the bit each sets in the mask enableBeautify takes. */
public enum ZegoBeautifyFeature {
    NONE(0), POLISH(1), WHITEN(2), SKIN_WHITEN(4), SHARPEN(8);

    private final int value;

    ZegoBeautifyFeature(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
