/*
 * Blurs a bitmap at reduced size: the source is scaled by scale, then box-blurred with the given
 * radius, first along rows into a scratch buffer and then along columns back into the pixel array.
 * The result keeps the scaled size, not the source size.
 */
package com.talvavan.lingjidashi.base.lib.view.blur;

import android.graphics.Bitmap;

/**
 * 位图模糊：按比例缩放后做横、纵两遍均值模糊
 */
public class BitmapBlurHelper {

    public static Bitmap blur(Bitmap source, float scale, int radius) {
        // Math.max keeps each side at least 1 pixel; e.g. a 101x40 source at scale 0.25 gives
        // 25x10 (round(25.25), round(10.0)).
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        // copy with mutable=true gives an ARGB_8888 bitmap that setPixels can write into.
        Bitmap bitmap = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[pixels.length];
        boxBlur(pixels, temp, width, height, radius, true);
        boxBlur(temp, pixels, width, height, radius, false);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 一遍均值模糊：horizontal 为 true 时沿行，否则沿列
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clipped at the edges, so count varies: with radius 2, i=0 averages
                // 3 pixels (k=0..2) while interior pixels average 5.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = in[horizontal ? line * width + k : k * width + line];
                    // The unsigned shift keeps alpha positive; a signed shift would turn alpha 255
                    // negative.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    count++;
                }
                // Integer division truncates each channel mean, and each mean stays within 0..255,
                // so repacking does not spill into the next channel.
                out[horizontal ? line * width + i : i * width + line] =
                        ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
            }
        }
    }
}
