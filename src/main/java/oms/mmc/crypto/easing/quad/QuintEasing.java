package oms.mmc.crypto.easing.quad;

import android.view.animation.Interpolator;

/** 五次方曲线缓动效果
 */
public class QuintEasing implements Interpolator {
    //定义缓动类型标识
    private int type;//easeIn = 0;easeOut = 1;easeInOut = 2;

    public QuintEasing(int type) {
        this.type = type;
    }

    @Override
    public float getInterpolation(float input) {
        if (this.type == 0) {
            return easeInQuint(input);
        } else if (this.type == 1) {
            return easeOutQuint(input);
        } else if (this.type == 2) {
            return easeInOutQuint(input);
        }
        return 0;
    }

    /**
     * Modeled after the quintic y = (x - 1)^5 + 1
     */
    private float easeOutQuint(float input) {
        float f = (input - 1);
        return (f * f * f * f * f + 1);
    }

    /**
     * Modeled after the piecewise quintic
     * y = (1/2)((2x)^5)       ; [0, 0.5)
     * y = (1/2)((2x-2)^5 + 2) ; [0.5, 1]
     */
    private float easeInOutQuint(float input) {
        if ((input *= 2) < 1) {
            return 0.5f * input * input * input * input * input;
        }

        float f = (input - 2);
        return 0.5f * (f * f * f * f * f + 2);
    }

    /**
     * Modeled after the quintic y = x^5
     */
    private float easeInQuint(float input) {
        return input * input * input * input * input;
    }
}
