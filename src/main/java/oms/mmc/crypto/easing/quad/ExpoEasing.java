package oms.mmc.crypto.easing.quad;

import android.view.animation.Interpolator;

/**
 * 指数曲线缓动效果
 */
public class ExpoEasing implements Interpolator {
    //定义缓动类型标识
    private int type;//easeIn = 0;easeOut = 1;easeInOut = 2;

    public ExpoEasing(int type) {
        this.type = type;
    }

    /**
     * Modeled after the exponential function y = -2^(-10x) + 1
     */
    private float easeOutExpo(float input) {
        return (input >= 1) ? 1 : (float) (1 + -Math.pow(2, -10 * input));
    }

    /**
     * Modeled after the piecewise exponential
     * y = (1/2)2^(10(2 * x - 1))         ; [0,0.5)
     * y = -(1/2)*2^(-10(2 * x - 1))) + 1 ; [0.5,1]
     */
    private float easeInOutExpo(float input) {
        if (input == 0) return 0;
        if (input >= 1) return 1;
        if ((input *= 2) < 1) {
            return (float) (0.5 * Math.pow(2, 10 * (input - 1)));
        }
        return (float) (0.5 * (-Math.pow(2, -10 * (input - 1)) + 2));
    }

    /**
     * Modeled after the exponential function y = 2^(10(x - 1))
     */
    private float easeInExpo(float input) {
        return (input == 0) ? 0 : (float) Math.pow(2, 10 * (input - 1));
    }

    @Override
    public float getInterpolation(float input) {
        if (this.type == 0) {
            return easeInExpo(input);
        } else if (this.type == 1) {
            return easeOutExpo(input);
        } else if (this.type == 2) {
            return easeInOutExpo(input);
        }
        return 0;
    }
}
