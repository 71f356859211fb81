package com.lanvovo.dashi.live;

import android.view.animation.Interpolator;

import com.talvavan.lingjidashi.base.lib.bus.LoginStore;

/**
 * Small helpers of the room's danmu and notices under the names their callers use.
 */
public final class LiveTextStyle {

    private LiveTextStyle() {
    }

    /** The masked nickname of {@link com.lanvovo.dashi.live.util.NicknameFormatter}. */
    public static class NicknameFormatter extends com.lanvovo.dashi.live.util.NicknameFormatter {
    }

    /** What the debug panel puts on a test seat: the signed-in user's avatar. */
    public static final class ApiContracts {

        private ApiContracts() {
        }

        public static String getAvatar() {
            return LoginStore.getAvatar();
        }
    }

    /**
     * Overshoots and settles like a spring: {@code 2^(-10x) * sin((x - f/4) * 2pi / f) + 1}; a smaller
     * factor gives more bounces.
     */
    public static class SpringInterpolator implements Interpolator {

        private static final double DEFAULT_FACTOR = 0.4D;

        private final double factor;

        public SpringInterpolator() {
            this(DEFAULT_FACTOR);
        }

        public SpringInterpolator(double factor) {
            this.factor = factor;
        }

        @Override
        public float getInterpolation(float input) {
            return (float) (Math.pow(2, -10 * input) * Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
        }
    }
}
