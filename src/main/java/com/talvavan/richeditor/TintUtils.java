/*
 * Wraps a drawable with DrawableCompat and tints it with either a colour state list or a single
 * colour. The wrapper is returned, and the caller installs it in place of the original.
 */
package com.talvavan.richeditor;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

public class TintUtils {
    public static Drawable tintDrawable(@NonNull Drawable drawable, ColorStateList color) {
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, color);
        return wrappedDrawable;
    }

    public static Drawable tintDrawable(@NonNull Drawable drawable, int color) {
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable, color);
        return wrappedDrawable;
    }
}
