/*
 * Blurs images loaded through Glide. transform passes each bitmap with the configured radius to
 * BitmapBlurHelper, while radius and sampling together form the disk cache key, equality and hash
 * code.
 */
package com.talvavan.lingjidashi.base.lib.view.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 图片高斯模糊
 */
public class BlurTransformation extends BitmapTransformation {

    /**
     * The constructors that leave these values out use radius 25 and sampling 1.
     */
    private static  int defaultRadius = 25;
    private static  int defaultSampling = 1;

    /**
     * VERSION is folded into ID; raising it changes every disk cache key, so earlier cached
     * blurred results are no longer found.
     */
    private static final int VERSION = 1;
    private static final String ID = "BlurTransformation." + VERSION;

    private int radius;
    private int sampling;

    public BlurTransformation() {
        this(defaultRadius, defaultSampling);
    }

    public BlurTransformation(int radius) {
        this(radius, defaultSampling);
    }

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
                               int outHeight) {
        return BitmapBlurHelper.blur(toTransform, 1.0f, radius);
    }

    private static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        RenderScript rs = RenderScript.create(context);

        final Allocation input = Allocation.createFromBitmap(rs, bitmap);
        final Allocation output = Allocation.createTyped(rs, input.getType());
        final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        script.setInput(input);
        script.setRadius(radius);
        script.forEach(output);

        output.copyTo(bitmap);

        rs.destroy();

        return bitmap;
    }


    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // For radius 25 and sampling 1 the digest receives the UTF-8 bytes of
        // "BlurTransformation.1251", so a change of settings gives a different key.
        messageDigest.update((ID + radius + sampling).getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation) o;
            // Comparing the same two values as the cache key lets Glide's memory cache treat
            // separately built instances with equal settings as one transformation.
            return other.radius == radius && other.sampling == sampling;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal settings give equal hashes: radius 25 and sampling 1 yield 589067571 + 25000 + 10
        // = 589092581.
        return 589067571 + radius * 1000 + sampling * 10;
    }

    @Override
    public String toString() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
