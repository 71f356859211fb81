package com.talvavan.base.ext

import android.widget.ImageView

/**
 * Loads the image at url into imageView; nothing happens without a view.
 */
fun loadImage(url: String?, imageView: ImageView?) {
    if (imageView != null) {
        ImageLoader.loadImage(url, imageView)
    }
}
