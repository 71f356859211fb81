// Stand-in for Glide 4.x (com.bumptech.glide), not served: where transformations get their bitmaps;
// this stand-in pools nothing and makes a new bitmap each time.
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

public class BitmapPool {
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config != null ? config : Bitmap.Config.ARGB_8888);
    }
}
