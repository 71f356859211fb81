package mmc.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * The image loading the app plugs in (ImageLoader2.setImageLoader); ImageLoader2 hands its calls to it.
 */
public interface ImageLoader extends Serializable {

    /**
     * The app-wide loader.
     */
    static ImageLoader2 getInstance() {
        return ImageLoader2.getInstance();
    }

    void clearMemoryCache(Activity activity);

    void loadDrawableResId(Activity activity, ImageView iv, int resId);

    void loadFileImage(Activity activity, ImageView iv, String uri, int errorRes);

    void loadImageToBitmap(Activity activity, String uri, LoadCallback loadCallback);

    void loadUrlImage(Activity activity, ImageView iv, String url, int placeholder);

    void loadUrlImageToRound(Activity activity, ImageView iv, String url, int placeholder);

    void loadUrlImageToCorner(Activity activity, ImageView iv, String url, int placeholder);

    default void loadImage(Activity activity, String url, ImageView iv, int placeholder) {
        loadUrlImage(activity, iv, url, placeholder);
    }

    default void loadBitmap(Activity activity, String url, final BitmapCallback callback) {
        loadImageToBitmap(activity, url, new LoadCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                callback.onBitmap(bitmap);
            }

            @Override
            public void onFailed() {
                callback.onError();
            }
        });
    }
}
