package com.talvavan.lingjidashi.base.lib;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * Holds a Bitmap behind a Serializable type so it can be passed where a Serializable is required.
 */
public class BitmapModel implements Serializable {
    private static final long serialVersionUID = -9086732406521240665L;

    public BitmapModel() {
    }

    public BitmapModel(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    private Bitmap mBitmap;

    public Bitmap getBitmap() {
        return mBitmap;
    }
}
