/*
 * The abstract methods all take an Activity and are what ImageLoader2 calls on an installed
 * backend for String URLs. The Context-based default methods send their work to the ImageLoader2
 * singleton rather than to the implementing object. So a backend gets plain, round and corner
 * requests from show, and its inherited conveniences pass back through ImageLoader2.
 */
package mmc.image;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载实现（应用启动时由 {@link ImageLoader2#setImageLoader} 装入，如 LingJiImageLoader）。
 * {@link #getInstance()} 给出门面 {@link ImageLoader2}；按 (context, url, view, placeholder) 顺序的便捷方法都交给它。
 * placeholder：大于 0 为占位/出错图，0 为不设，负数为实现的默认图。
 */
public interface ImageLoader {

    /**
     * Returns the shared ImageLoader2, not the installed backend; ImageLoader2.getLoader gives
     * that.
     */
    static ImageLoader2 getInstance() {
        return ImageLoader2.getInstance();
    }

    void clearMemoryCache(Activity activity);

    void loadDrawableResId(Activity activity, ImageView iv, int resId);

    void loadFileImage(Activity activity, ImageView iv, String uri, int errorRg);

    void loadImageToBitmap(Activity activity, String uri, LoadCallback loadCallback);

    void loadUrlImage(Activity activity, ImageView iv, String url, int placeholder);

    void loadUrlImageToRound(Activity activity, ImageView iv, String url, int placeholder);

    void loadUrlImageToCorner(Activity activity, ImageView iv, String url, int placeholder);

    /**
     * Goes to the ImageLoader2 singleton even when called on another implementation. The next four
     * aliases call display, so overriding display changes all of them.
     */
    default void display(Context context, Object url, ImageView view, int placeholder) {
        ImageLoader2.getInstance().display(context, url, view, placeholder);
    }

    default void displayImage(Context context, Object url, ImageView view, int placeholder) {
        display(context, url, view, placeholder);
    }

    default void loadImage(Context context, Object url, ImageView view, int placeholder) {
        display(context, url, view, placeholder);
    }

    default void loadImageToView(Context context, Object url, ImageView view, int placeholder) {
        display(context, url, view, placeholder);
    }

    /**
     * This overload is told apart by parameter order: (Context, Object, ImageView, int) is this
     * alias, while (Activity, ImageView, String, int) is the abstract backend call.
     */
    default void loadUrlImage(Context context, Object url, ImageView view, int placeholder) {
        display(context, url, view, placeholder);
    }

    /**
     * Avatars take ImageLoader2's circle path, which uses the backend's round method or a Glide
     * circle crop.
     */
    default void loadAvatarImage(Context context, Object url, ImageView view, int placeholder) {
        ImageLoader2.getInstance().displayCircleImage(context, url, view, placeholder);
    }
}
