package com.lanvovo.dashi.live.room.queue;

public class ColorPacker {

    // Places the color's 32 bits in the upper half of the long.
    public static long colorToLong(int color) {
        // Masking stops sign extension; for example 0xFF000000 becomes 0xFF00000000000000, not a
        // negative upper fill.
        return ((long) color & 0xFFFFFFFFL) << 32;
    }

}
