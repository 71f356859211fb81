package mmc.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 图片加载器（基于 Glide）。用法：ImageLoader2.getInstance().load(context, url, callback)。
 */
public class ImageLoader2 implements ImageLoader {
    private static final ImageLoader2 INSTANCE = new ImageLoader2();

    public static ImageLoader2 getInstance() {
        return INSTANCE;
    }

    /**
     * The loader the calls below go to; without one, images load with plain Glide.
     */
    private ImageLoader imageLoader;

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public void clearMemoryCache(Activity activity) {
        if (imageLoader != null) {
            imageLoader.clearMemoryCache(activity);
        }
    }

    @Override
    public void loadDrawableResId(Activity activity, ImageView iv, int resId) {
        if (imageLoader != null) {
            imageLoader.loadDrawableResId(activity, iv, resId);
        } else {
            iv.setImageResource(resId);
        }
    }

    @Override
    public void loadFileImage(Activity activity, ImageView iv, String uri, int errorRes) {
        if (imageLoader != null) {
            imageLoader.loadFileImage(activity, iv, uri, errorRes);
        } else {
            Glide.with(activity).load(uri).into(iv);
        }
    }

    @Override
    public void loadImageToBitmap(Activity activity, String uri, final LoadCallback loadCallback) {
        if (imageLoader != null) {
            imageLoader.loadImageToBitmap(activity, uri, loadCallback);
            return;
        }
        load(activity, uri, new ImageCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                loadCallback.onSuccess(bitmap);
            }

            @Override
            public void onFailed() {
                loadCallback.onFailed();
            }
        });
    }

    @Override
    public void loadUrlImage(Activity activity, ImageView iv, String url, int placeholder) {
        if (imageLoader != null) {
            imageLoader.loadUrlImage(activity, iv, url, placeholder);
        } else {
            Glide.with(activity).load(url).into(iv);
        }
    }

    @Override
    public void loadUrlImageToRound(Activity activity, ImageView iv, String url, int placeholder) {
        if (imageLoader != null) {
            imageLoader.loadUrlImageToRound(activity, iv, url, placeholder);
        } else {
            Glide.with(activity).load(url).into(iv);
        }
    }

    @Override
    public void loadUrlImageToCorner(Activity activity, ImageView iv, String url, int placeholder) {
        if (imageLoader != null) {
            imageLoader.loadUrlImageToCorner(activity, iv, url, placeholder);
        } else {
            Glide.with(activity).load(url).into(iv);
        }
    }

    public void display(Activity activity, String url, ImageView iv, int placeholder) {
        loadUrlImage(activity, iv, url, placeholder);
    }

    public void load(Context context, String url, ImageView iv, int placeholder) {
        if (iv == null) {
            return;
        }
        if (context instanceof Activity) {
            loadUrlImage((Activity) context, iv, url, placeholder);
        } else {
            Glide.with(context).load(url).into(iv);
        }
    }

    public void loadImage(Activity activity, String url, final ImageCallback callback) {
        loadImageToBitmap(activity, url, new LoadCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                callback.onSuccess(bitmap);
            }

            @Override
            public void onFailed() {
                callback.onFailed();
            }
        });
    }

    public void loadBitmap(Activity activity, String url, ImageCallback callback) {
        loadImage(activity, url, callback);
    }

    /**
     * 把 url 的图片加载为 Bitmap，结果交给 callback；已销毁的 Activity 不再加载。
     */
    public void load(Context context, String url, final ImageCallback callback) {
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onSuccess(resource);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (callback != null) {
                    callback.onFailed();
                }
            }
        });
    }
}
