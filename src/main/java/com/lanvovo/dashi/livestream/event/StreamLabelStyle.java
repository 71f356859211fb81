/*
 * Holds a live-stream label's text, color string and float size in a mutable object. Each setter
 * returns the same instance for chaining, and reset clears all three fields so one object can be
 * refilled.
 */
package com.lanvovo.dashi.livestream.event;

import com.talvavan.lingjidashi.base.lib.utils.cache.Resettable;

/**
 * 直播标签样式参数
 */
public class StreamLabelStyle implements Resettable<StreamLabelStyle> {

    private String labelText, labelColor;
    private float labelSize;


    public StreamLabelStyle setLabelText(String labelText) {
        this.labelText = labelText;
        return this;
    }

    public StreamLabelStyle setLabelColor(String labelColor) {
        this.labelColor = labelColor;
        return this;
    }

    public StreamLabelStyle setLabelSize(float labelSize) {
        this.labelSize = labelSize;
        return this;
    }

    @Override
    public StreamLabelStyle reset() {
        this.labelColor = null;
        this.labelSize = 0;
        this.labelText = null;

        return this;
    }

    public String getLabelText() {
        return labelText;
    }

    public String getLabelColor() {
        return labelColor;
    }

    public float getLabelSize() {
        return labelSize;
    }
}
