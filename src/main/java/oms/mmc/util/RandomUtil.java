/*
 * Thin wrappers over one shared Random.
 */
package oms.mmc.util;

import java.util.Random;

public class RandomUtil {

    private static Random random = new Random();

    /**
     * 生成[min,max)之间的随机数
     */
    public static long nextLong(long min, long max) {
        // The remainder lies in (-(max-min), max-min), and abs maps it into [0, max-min); e.g.
        // with min 10 and max 15, a remainder of -2 gives 12.
        return min + Math.abs(random.nextLong() % (max - min));
    }

    public static int nextInt(int n) {
        return random.nextInt(n);
    }

    public static float nextFloat(float f) {
        return random.nextFloat() * f;
    }
}
