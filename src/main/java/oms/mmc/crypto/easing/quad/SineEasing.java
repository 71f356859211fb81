package oms.mmc.crypto.easing.quad;

import android.view.animation.Interpolator;

/**
 * 正弦曲线缓动效果
 */
public class SineEasing implements Interpolator {
    //定义缓动类型标识
    private int type;//easeIn = 0;easeOut = 1;easeInOut = 2;

    public SineEasing(int type) {
        this.type = type;
    }

    /**
     * Modeled after quarter-cycle of sine wave
     */
    private float easeOutSine(float input) {
        return (float) Math.sin(input * (Math.PI / 2));
    }

    /**
     * Modeled after half sine wave
     */
    private float easeInOutSine(float input) {
        return (float) (-0.5 * (Math.cos(Math.PI * input) - 1));
    }

    /**
     * Modeled after quarter-cycle of sine wave (different phase)
     */
    private float easeInSine(float input) {
        return (float) (-Math.cos(input * (Math.PI / 2)) + 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (this.type == 0) {
            return easeInSine(input);
        } else if (this.type == 1) {
            return easeOutSine(input);
        } else if (this.type == 2) {
            return easeInOutSine(input);
        }
        return 0;
    }
}
