package oms.mmc.crypto.easing.quad;

import android.view.animation.Interpolator;

/** 四次方曲线缓动效果
 */
public class QuartEasing implements Interpolator {
    //定义缓动类型标识
    private int type;//easeIn = 0;easeOut = 1;easeInOut = 2;

    public QuartEasing(int type) {
        this.type = type;
    }

    @Override
    public float getInterpolation(float input) {
        if (this.type == 0) {
            return easeInQuart(input);
        } else if (this.type == 1) {
            return easeOutQuart(input);
        } else if (this.type == 2) {
            return easeInOutQuart(input);
        }
        return 0;
    }

    /**
     * Modeled after the quartic y = 1 - (x - 1)^4
     *
     * @return -((x-1)^4-1)
     */
    private float easeOutQuart(float input) {
        float f = (input - 1);
        return -(f * f * f * f - 1);
    }

    /**
     * Modeled after the piecewise quartic
     * y = (1/2)((2x)^4)        ;  [0, 0.5)
     * y = -(1/2)((2x-2)^4 - 2) ; [0.5, 1]
     */
    private float easeInOutQuart(float input) {
        if ((input *= 2) < 1) {
            return 0.5f * input * input * input * input;
        }
        float f = (input - 2);
        return -0.5f * (f * f * f * f - 2);
    }

    /**
     * Modeled after the quartic y = x^4
     */
    private float easeInQuart(float input) {
        return input * input * input * input;
    }
}
