package mmc.image;

import android.graphics.Bitmap;

/**
 * Result of loading an image into a Bitmap.
 */
public interface BitmapCallback {
    void onBitmap(Bitmap bitmap);

    void onError();
}
