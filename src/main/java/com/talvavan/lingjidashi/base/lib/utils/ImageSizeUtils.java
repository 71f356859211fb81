/*
 * Converts sizes from a 228 base to a 330 base, and font and line sizes from a 330 base down to 22
 * and 3, then applies the converted value to an ImageView as a square size.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.view.ViewGroup;
import android.widget.ImageView;

public class ImageSizeUtils {

    /**
     * The one value sets both width and height, so the image always ends up square, and the view
     * must already have layout params to edit.
     */
    public static void setImageSize(ImageView image, int originalWHIdentity) {
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams() ;
        layoutParams.width = scaleWidth(originalWHIdentity);
        layoutParams.height = scaleHeight(originalWHIdentity) ;
        image.setLayoutParams(layoutParams);
    }

    public static float scaleFontSize(int originalFontSize) {
        // For example 165 gives 165 / 330 * 22 = 11.0.
        return (float)(originalFontSize / 330.00d * 22.00d);
    }

    public static float scaleLineWidth(int originalLineWidth) {
        // For example 110 gives 110 / 330 * 3 = 1.0.
        return (float)(originalLineWidth / 330.00d * 3.00d);
    }

    public static int scaleWidth(int originalWidth) {
        // The cast truncates toward zero, so 100 gives 100 / 228 * 330 = 144.7 and returns 144.
        return (int)((originalWidth / 228.00) * 330 );
    }

    public static int scaleHeight(int originalHeight) {
        return (int)((originalHeight / 228.00) * 330);
    }



}
