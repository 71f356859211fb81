package mmc.image;

import android.graphics.Bitmap;

/**
 * 图片加载结果。
 */
public interface ImageCallback {
    void onSuccess(Bitmap bitmap);

    void onFailed();
}
