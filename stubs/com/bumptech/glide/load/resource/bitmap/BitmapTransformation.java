// Stand-in for Glide 4.x (com.bumptech.glide), not served: a transformation of the loaded bitmap
// (subclasses implement transform); out sizes are the target's, or the bitmap's own when the target
// wants the original size.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.target.Target;

public abstract class BitmapTransformation implements Key {

    protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    /** Applies the transformation as a request does. */
    public final Bitmap transform(Bitmap toTransform, int outWidth, int outHeight) {
        int w = outWidth == Target.SIZE_ORIGINAL || outWidth <= 0 ? toTransform.getWidth() : outWidth;
        int h = outHeight == Target.SIZE_ORIGINAL || outHeight <= 0 ? toTransform.getHeight() : outHeight;
        Bitmap result = transform(new BitmapPool(), toTransform, w, h);
        return result != null ? result : toTransform;
    }
}
