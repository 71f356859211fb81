package com.talvavan.lingjidashi.base.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Holds a Bitmap behind a Serializable type so it can be passed where a Serializable is required;
 * the bitmap, not Serializable itself, is written as PNG bytes and decoded again when read.
 */
public class BitmapModel implements Serializable {
    private static final long serialVersionUID = -9086732406521240665L;

    public BitmapModel() {
    }

    public BitmapModel(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    private transient Bitmap mBitmap;

    public Bitmap getBitmap() {
        return mBitmap;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        if (mBitmap != null) {
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        out.writeObject(mBitmap == null ? null : png.toByteArray());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        byte[] png = (byte[]) in.readObject();
        mBitmap = png == null ? null : BitmapFactory.decodeByteArray(png, 0, png.length);
    }
}
