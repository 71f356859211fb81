// Stand-in for APNG4Android (com.github.penfeizhou.animation), which no registry serves:
// draws the loader's image still (an APNG's default frame; the frames are not animated here).
package com.github.penfeizhou.animation.apng;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.github.penfeizhou.animation.loader.ResourceStreamLoader;

/**
 * Extends a plain Drawable, so unlike the library's APNGDrawable it offers no start, stop or
 * animation callbacks.
 */
public class APNGDrawable extends Drawable {
    private final Drawable mFrame;

    public APNGDrawable(ResourceStreamLoader loader) {
        Drawable frame = null;
        try {
            frame = loader.loadDrawable();
        } catch (RuntimeException ignored) {
            frame = null;
        }
        mFrame = frame;
    }

    @Override
    protected void onBoundsChange(@NonNull Rect bounds) {
        if (mFrame != null) {
            mFrame.setBounds(bounds);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return mFrame != null ? mFrame.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return mFrame != null ? mFrame.getIntrinsicHeight() : -1;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (mFrame != null) {
            mFrame.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (mFrame != null) {
            mFrame.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (mFrame != null) {
            mFrame.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
