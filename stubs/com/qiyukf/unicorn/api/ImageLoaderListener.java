// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, not served): result of an image load,
// a bitmap or a failure.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable cause);
}
