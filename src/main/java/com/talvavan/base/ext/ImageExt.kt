package com.talvavan.base.ext

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the image at url into imageView; nothing happens without a view.
 */
fun loadImage(url: String?, imageView: ImageView?) {
    if (imageView == null) {
        return
    }
    Glide.with(imageView.context).load(url).into(imageView)
}
