/*
 * Every ImageView call ends in show, which chooses one of two paths. An installed ImageLoader
 * backend handles String or null URLs on a live Activity, and Glide handles everything else. The
 * shape code chooses the backend's plain, round or corner method, and on the Glide path it can add
 * a circle crop. Bitmap requests go through load and always use Glide. The many public names are
 * aliases that end in show or load, and the ImageLoader overrides give the backend's own methods a
 * Glide-based body.
 */
package mmc.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 图片加载器（基于 Glide）。用法：ImageLoader2.getInstance().display(context, url, imageView, placeholder)，
 * 或 load/loadBitmap(context, url, callback) 取 Bitmap。装入了 {@link ImageLoader} 实现（setImageLoader）时，
 * Activity 上的网址图片交给它（它的占位规则：负数为默认图）；否则直接用 Glide，placeholder 大于 0 才设。
 * 已结束的 Activity 不再加载。
 */
public class ImageLoader2 implements ImageLoader {
    /**
     * Created eagerly with the class. The protected constructor lets ImageLoaderManager make a
     * second instance.
     */
    private static final ImageLoader2 INSTANCE = new ImageLoader2();
    /**
     * This field is static, so a backend set through any instance, including ImageLoaderManager's,
     * is shared by all of them. Null means no backend is installed.
     */
    private static ImageLoader loader;

    protected ImageLoader2() {
    }

    public static ImageLoader2 getInstance() {
        return INSTANCE;
    }

    public static ImageLoader2 instance() {
        return INSTANCE;
    }

    /**
     * An instance method that writes the static field. Passing null sends later calls back to the
     * Glide path.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        loader = imageLoader;
    }

    /** 装入的实现；未装入时为本加载器。 */
    public ImageLoader getLoader() {
        // With no backend installed this returns the loader itself, so callers always get a usable
        // ImageLoader.
        return loader != null ? loader : this;
    }

    public ImageLoader getImageLoader() {
        return getLoader();
    }

    /**
     * Shape codes passed to show. CIRCLE and CORNER choose the backend's round and corner methods,
     * and PLAIN chooses loadUrlImage.
     */
    private static final int PLAIN = 0;
    private static final int CIRCLE = 1;
    private static final int CORNER = 2;

    private void show(Context context, Object url, ImageView view, int placeholder, int shape) {
        // A null view or a gone context drops the request without reaching the backend or Glide.
        if (view == null || gone(context)) {
            return;
        }
        // For example, a String URL on a live Activity with a backend installed goes to the
        // backend with the placeholder unchanged, even -1. The same URL with an Application
        // context, or a File or Integer model, falls through to Glide.
        if (loader != null && context instanceof Activity && (url == null || url instanceof String)) {
            Activity activity = (Activity) context;
            if (shape == CIRCLE) {
                // A null URL passes the check above and reaches the backend as a null String.
                loader.loadUrlImageToRound(activity, view, (String) url, placeholder);
            } else if (shape == CORNER) {
                loader.loadUrlImageToCorner(activity, view, (String) url, placeholder);
            } else {
                loader.loadUrlImage(activity, view, (String) url, placeholder);
            }
            return;
        }
        RequestOptions options = new RequestOptions();
        // Only positive ids are set, as both the loading and the error image. 0 and negatives
        // leave Glide's defaults, so -1 on this path shows no placeholder.
        if (placeholder > 0) {
            options.placeholder(placeholder).error(placeholder);
        }
        if (shape == CIRCLE) {
            options.circleCrop();
        }
        // When the Context is an Activity or a Fragment's host, Glide.with ties the request to its
        // lifecycle.
        Glide.with(context).load(url).apply(options).into(view);
    }

    private static boolean gone(Context context) {
        // && binds tighter than ||, so only a null context or a finishing or destroyed Activity
        // counts as gone. An Application context is never gone.
        return context == null || context instanceof Activity
                && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    @Override
    public void display(Context context, Object url, ImageView view, int placeholder) {
        show(context, url, view, placeholder, PLAIN);
    }

    public void load(Context context, Object url, ImageView view, int placeholder) {
        display(context, url, view, placeholder);
    }

    public void loadIcon(Context context, Object url, ImageView view, int placeholder) {
        display(context, url, view, placeholder);
    }

    public void displayAvatar(Context context, Object url, ImageView view, int placeholder) {
        displayCircleImage(context, url, view, placeholder);
    }

    public void displayCircleImage(Context context, Object url, ImageView view, int placeholder) {
        show(context, url, view, placeholder, CIRCLE);
    }

    public void displayRound(Context context, Object url, ImageView view, int placeholder) {
        displayCircleImage(context, url, view, placeholder);
    }

    public void loadAvatar(Context context, Object url, ImageView view, int placeholder) {
        displayCircleImage(context, url, view, placeholder);
    }

    public void loadCircle(Context context, Object url, ImageView view, int placeholder) {
        displayCircleImage(context, url, view, placeholder);
    }

    public void loadCircleImage(Context context, Object url, ImageView view, int placeholder) {
        displayCircleImage(context, url, view, placeholder);
    }

    public void loadRound(Context context, Object url, ImageView view, int placeholder) {
        displayCircleImage(context, url, view, placeholder);
    }

    public void loadRoundImage(Context context, Object url, ImageView view, int placeholder) {
        displayCircleImage(context, url, view, placeholder);
    }

    public void displayRoundedImage(Context context, Object url, ImageView view, int placeholder) {
        show(context, url, view, placeholder, CORNER);
    }

    /**
     * 把 url 的图片加载为 Bitmap，结果交给 callback；已销毁的 Activity 不再加载。
     */
    public void load(Context context, Object url, final ImageCallback callback) {
        // A gone context returns without calling the callback, so the caller gets neither success
        // nor failure.
        if (gone(context)) {
            return;
        }
        // Uses Glide even when a backend is installed. The decoded Bitmap enters the callback's
        // success chain.
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // A null callback is allowed: the image still loads and the result is dropped.
                if (callback != null) {
                    callback.onSuccess(resource);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (callback != null) {
                    // Enters ImageCallback's failure chain, which forwards down to onError.
                    callback.onFailed();
                }
            }
        });
    }

    public void loadBitmap(Context context, Object url, ImageCallback callback) {
        load(context, url, callback);
    }

    public void loadImage(Context context, Object url, ImageCallback callback) {
        load(context, url, callback);
    }

    // ImageLoader: the plugged implementation's own calls, done here with Glide when none is plugged.

    @Override
    public void clearMemoryCache(Activity activity) {
        Glide.get(activity).clearMemory();
    }

    @Override
    public void loadDrawableResId(Activity activity, ImageView iv, int resId) {
        // The resource id is boxed to an Integer, which is not a String, so this always uses
        // Glide. A placeholder of 0 sets none.
        show(activity, resId, iv, 0, PLAIN);
    }

    @Override
    public void loadFileImage(Activity activity, ImageView iv, String uri, int errorRg) {
        // A File model likewise always uses Glide. errorRg serves as both the loading image and
        // the error image when it is positive.
        show(activity, new java.io.File(uri), iv, errorRg, PLAIN);
    }

    @Override
    public void loadImageToBitmap(Activity activity, String uri, LoadCallback loadCallback) {
        // LoadCallback is an ImageCallback, so the results reach it through load's success and
        // failure chains.
        load(activity, uri, loadCallback);
    }

    @Override
    public void loadUrlImage(Activity activity, ImageView iv, String url, int placeholder) {
        // On this loader with a backend installed, show passes these calls on to that backend.
        show(activity, url, iv, placeholder, PLAIN);
    }

    @Override
    public void loadUrlImageToRound(Activity activity, ImageView iv, String url, int placeholder) {
        show(activity, url, iv, placeholder, CIRCLE);
    }

    @Override
    public void loadUrlImageToCorner(Activity activity, ImageView iv, String url, int placeholder) {
        show(activity, url, iv, placeholder, CORNER);
    }
}
