/*
 * Maps animation progress through quadratic curves; the type fixed at construction picks ease-in,
 * ease-out or ease-in-out, and getInterpolation sends each call to the matching private formula.
 */
package oms.mmc.crypto.easing.quad;

import android.view.animation.Interpolator;

/** 二次方曲线缓动效果
 */
public class QuadEasing implements Interpolator {
    //定义缓动类型标识
    private int type;//easeIn = 0;easeOut = 1;easeInOut = 2;

    public QuadEasing(int type) {
        this.type = type;
    }

    @Override
    public float getInterpolation(float input) {
        if (this.type == 0) {
            return easeInQuad(input);
        } else if (this.type == 1) {
            return easeOutQuad(input);
        } else if (this.type == 2) {
            return easeInOutQuad(input);
        }
        // Any type other than 0, 1 or 2 yields 0 for every input, so the animated value stays at
        // its start.
        return 0;
    }

    private float easeOutQuad(float input) {
        return -input * (input - 2);
    }

    private float easeInOutQuad(float input) {
        input = input * 2;
        if (input < 1) {
            return 0.5f * input * input;
        }

        // Second half: input 0.75 doubles to 1.5, --input makes it 0.5, giving -0.5*(0.5*-1.5-1) =
        // 0.875.
        return -0.5f * ((--input) * (input - 2) - 1);
    }

    private float easeInQuad(float input) {
        return input * input;
    }
}
