package com.lanvovo.dashi.share.item;

import android.content.Context;
import android.graphics.Bitmap;

import com.lanvovo.dashi.share.element.ImageElement;

import java.io.File;

/**
 * An image of a share, from a URL, bitmap, file or drawable resource.
 */
public class ImageItem extends ImageElement {

    public ImageItem(Context context, String url) {
        super(url);
    }

    public ImageItem(Context context, Bitmap bitmap) {
        super(bitmap);
    }

    public ImageItem(Context context, File file) {
        super(file);
    }

    public ImageItem(Context context, int resId) {
        super(resId);
    }
}
