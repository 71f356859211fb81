// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which no registry serves:
// the drawable an SVGAImageView plays; with no decoded frames it draws nothing.
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class SVGADrawable extends Drawable {
    private final SVGAVideoEntity mVideoItem;

    public SVGADrawable(@NonNull SVGAVideoEntity videoItem) {
        mVideoItem = videoItem;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
