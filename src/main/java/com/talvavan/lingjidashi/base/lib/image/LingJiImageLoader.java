/*
 * Loads images through Glide into ImageView widgets, or delivers them as a Bitmap to a
 * LoadCallback, for the ImageLoader interface. Most loaders start from the shared mOptions and
 * clone it before adding placeholders or transformations. URL strings, except in loadGif, first
 * pass through replaceEscape. The two nested BitmapTransformation classes draw the loaded bitmap
 * into a pool bitmap clipped to rounded corners or a circle. getInstance hands out one lazily
 * created instance through SingletonHolder.
 */
package com.talvavan.lingjidashi.base.lib.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.talvavan.lingjidashi.base.R;

import java.io.File;
import java.security.MessageDigest;

import mmc.image.ImageLoader;
import mmc.image.LoadCallback;

public class LingJiImageLoader implements ImageLoader {

    private static final long serialVersionUID = 6785386342729186225L;

    /**
     * Shared base options with the memory cache on and DiskCacheStrategy.ALL, which caches both
     * the fetched data and the transformed result. Glide's option setters change a RequestOptions
     * in place, so each loader clones this before customizing it; without the clone, one call's
     * placeholder or transform would carry into later calls.
     */
    private RequestOptions mOptions = new RequestOptions()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * SingletonHolder is initialized only on the first call here, and JVM class initialization
     * makes that creation thread-safe without locking.
     */
    public static final LingJiImageLoader getInstance() {
        return SingletonHolder.INSTANCE;
    }

    // Strips backslashes left over from escaped JSON urls
    private String replaceEscape(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url.replaceAll("\\\\", "");
    }

    @Override
    public void clearMemoryCache(Activity activity) {
        // Glide requires clearMemory to run on the main thread.
        Glide.get(activity).clearMemory();
    }

    @Override
    public void loadDrawableResId(Activity activity, ImageView iv, int resId) {
        // Uses Glide's defaults rather than mOptions, so no placeholder, error image or disk-cache
        // setting from mOptions applies.
        Glide.with(activity)
                .load(resId)
                .into(iv);
    }

    @Override
    public void loadFileImage(Activity activity, ImageView iv, String uri, int errorRg) {
        RequestOptions options = mOptions.clone();

        // A positive id serves as both placeholder and error image; zero or negative leaves
        // neither set.
        if (errorRg > 0) {
            options = options.placeholder(errorRg)
                    .error(errorRg);
        }

        Glide.with(activity)
                .load(new File(uri))
                .apply(options)
                .into(iv);
    }

    public void loadGif(Context context, String uri, ImageView view) {
        // asGif makes Glide decode the source only as an animated GIF; the request also skips
        // mOptions.
        Glide.with(context)
                .asGif()
                .load(uri)
                .into(view);
    }

    @Override
    public void loadImageToBitmap(Activity activity, String uri, LoadCallback loadCallback) {
        String sImgUrl = replaceEscape(uri);
        // The image goes to a SimpleTarget rather than a view, so the bitmap reaches the caller
        // only through loadCallback; a null callback makes both outcomes silent.
        Glide.with(activity)
                .asBitmap()
                .load(sImgUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Calls the superclass handler before notifying the callback, so Target's
                        // default failure handling still runs.
                        super.onLoadFailed(errorDrawable);
                        if (loadCallback != null) {
                            loadCallback.onFailed();
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (loadCallback != null) {
                            loadCallback.onSuccess(resource);
                        }
                    }
                });
    }

    public void loadImageToGif(Context context, int resId, ImageView view) {
        Glide.with(context)
                .load(resId)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(view);
    }

    public void loadImageToGif(Context context, int resId, ImageView view, final boolean isLoop) {
        Glide.with(context)
                .load(resId)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // With isLoop false, a GifDrawable is set to play once; other drawables,
                        // such as a static image from the same id, pass through unchanged.
                        if (!isLoop) {
                            if (resource instanceof GifDrawable) {
                                ((GifDrawable) resource).setLoopCount(1);
                            }
                        }
                        // Returning false lets Glide still set the drawable on the view after the
                        // loop count is changed.
                        return false;
                    }
                })
                .into(view);
    }


    /**
     * CheckResult lint is suppressed because the returned option objects are reassigned in some
     * branches and not used in others.
     */
    @SuppressLint("CheckResult")
    @Override
    public void loadUrlImage(Activity activity, ImageView iv, String url, int placeholder) {
        String sImgUrl = replaceEscape(url);
        RequestOptions options = mOptions.clone();

        // A negative value selects the default image, zero means none
        if (placeholder > 0) {
            // Trace: a drawable id such as R.drawable.x (positive) is used as is, -1 takes
            // base_def_img_rect, and 0 sets no placeholder.
            options = options.placeholder(placeholder)
                    .error(placeholder);
        } else if (placeholder != 0) {
            int defaultImg = R.drawable.base_def_img_rect;
            options = options.placeholder(defaultImg)
                    .error(defaultImg);
        }

        Glide.with(activity)
                .load(sImgUrl)
                .apply(options)
                .into(iv);
    }


    @Override
    public void loadUrlImageToRound(Activity activity, ImageView iv, String url, int placeholder) {
        String sImgUrl = replaceEscape(url);
        RequestOptions options = mOptions.clone();

        if (placeholder > 0) {
            options = options.placeholder(placeholder)
                    .error(placeholder)
                    .circleCrop();
        } else if (placeholder != 0) {
            // Negative placeholders fall back to the round avatar image instead of the rectangular
            // default.
            int defaultImg = R.drawable.base_avatar_round;
            options = options.placeholder(defaultImg)
                    .error(defaultImg)
                    .circleCrop();
        }

        // Added in every case, including placeholder 0, so the loaded image is circular even when
        // no placeholder or circleCrop was set.
        options = options.transform(new CircleTransformation(activity));

        Glide.with(activity)
                .load(sImgUrl)
                .apply(options)
                .into(iv);
    }


    @Override
    public void loadUrlImageToCorner(Activity activity, ImageView iv, String url, int placeholder) {
        String sImgUrl = replaceEscape(url);
        RequestOptions options = mOptions.clone();

        if (placeholder > 0) {
            options = options.placeholder(placeholder)
                    .error(placeholder);
        } else if (placeholder != 0) {
            int defaultImg = R.drawable.base_def_img_rect;
            options = options.placeholder(defaultImg)
                    .error(defaultImg);
        }

        // This overload uses RoundCornerTransformation's default radius of 8 dp.
        options = options.transform(new RoundCornerTransformation(activity));

        Glide.with(activity)
                .load(sImgUrl)
                .apply(options)
                .into(iv);
    }


    public void loadUrlImageToCorner(Activity activity, ImageView iv, String url, int placeholder, int radius) {
        String sImgUrl = replaceEscape(url);
        RequestOptions options = mOptions.clone();

        if (placeholder > 0) {
            options = options.placeholder(placeholder)
                    .error(placeholder);
        } else if (placeholder != 0) {
            int defaultImg = R.drawable.base_def_img_rect;
            options = options.placeholder(defaultImg)
                    .error(defaultImg);
        }

        // radius is in dp and is converted to pixels inside the transformation.
        options = options.transform(new RoundCornerTransformation(activity, radius));

        Glide.with(activity)
                .load(sImgUrl)
                .apply(options)
                .into(iv);
    }

    public void loadUrlImageToCornerWithCrop(Activity activity, ImageView iv, String url, int placeholder, int radius) {
        String sImgUrl = replaceEscape(url);
        RequestOptions options = mOptions.clone();

        if (placeholder > 0) {
            options = options.placeholder(placeholder)
                    .error(placeholder);
        } else if (placeholder != 0) {
            int defaultImg = R.drawable.base_def_img_rect;
            options = options.placeholder(defaultImg)
                    .error(defaultImg);
        }

        // The true flag center-crops to the target size before the corners are rounded.
        options = options.transform(new RoundCornerTransformation(activity, radius, true));

        Glide.with(activity)
                .load(sImgUrl)
                .apply(options)
                .into(iv);
    }

    private static class SingletonHolder {
        private static final LingJiImageLoader INSTANCE = new LingJiImageLoader();
    }

    public static class RoundCornerTransformation extends BitmapTransformation {

        /**
         * Corner radius in pixels, already multiplied by screen density.
         */
        private float radius;
        private boolean centerCrop;

        public RoundCornerTransformation(Context context) {
            this(context, 8);
        }

        // radius is given in dp
        public RoundCornerTransformation(Context context, int radius) {
            // Uses the system display density, not the given context: radius 8 at density 2.0
            // gives 16 px. The context is not used.
            this.radius = radius * Resources.getSystem().getDisplayMetrics().density;
        }

        public RoundCornerTransformation(Context context, int radius, boolean centerCrop) {
            this(context, radius);
            this.centerCrop = centerCrop;
        }

        /**
         * Paints the source through a shader into a same-size pool bitmap, drawing only inside the
         * rounded rectangle. ARGB_8888 keeps an alpha channel so the cut-off corners can be
         * transparent.
         */
        private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            // pool.get returns a bitmap cleared to transparent, so nothing from a reused bitmap
            // shows in the corners.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(),
                    Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();

            // The rectangle below equals the source bounds, so the shader maps source pixels
            // one-to-one and CLAMP edge stretching never shows.
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);

            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());

            canvas.drawRoundRect(rectF, radius, radius, paint);

            return result;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Center-cropping to outWidth by outHeight first puts the rounded corners on the edges
            // the view actually shows; otherwise the full source is rounded at its own size.
            if (centerCrop) {
                Bitmap cropBitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
                return roundCorners(pool, cropBitmap);
            }
            return roundCorners(pool, toTransform);
        }

        /**
         * Adds no bytes to the digest, so the disk cache key holds nothing about radius or
         * centerCrop.
         */
        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

        }
    }

    public static class CircleTransformation extends BitmapTransformation {

        /**
         * The context is ignored; the transformation has no settings.
         */
        public CircleTransformation(Context context) {}

        private Bitmap cropCircle(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            // The circle's diameter is the shorter side of the source: for 300 by 200, size is
            // 200.
            int size = Math.min(source.getWidth(), source.getHeight());

            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);

            // Centered square cut from the source
            Bitmap bitmap = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                    (source.getHeight() - size) / 2, size, size);

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();

            paint.setShader(new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);

            // With size 200, r is 100, so the circle centered at (100, 100) touches all four edges
            // of the square result.
            float r = size/2f;
            canvas.drawCircle(r, r , r , paint);

            return result;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // outWidth and outHeight are not used, so the output size follows the source's shorter
            // side, not the view.
            return cropCircle(pool, toTransform);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

        }
    }
}
