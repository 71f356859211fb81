// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, not served): the image loader the app gives it.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface UnicornImageLoader {
    void loadImage(String uri, int width, int height, ImageLoaderListener listener);

    Bitmap loadImageSync(String uri, int width, int height);
}
