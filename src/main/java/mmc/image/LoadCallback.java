package mmc.image;

import android.graphics.Bitmap;

/**
 * Result of loading an image into a Bitmap.
 */
public interface LoadCallback {
    void onSuccess(Bitmap bitmap);

    void onFailed();
}
