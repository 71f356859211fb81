/*
 * A static accessor with a private constructor that returns the ImageLoader2 singleton.
 */
package mmc.image;

/**
 * 取图片加载器（{@link ImageLoader2}）。
 */
public final class ImageLoaderProvider {
    private ImageLoaderProvider() {
    }

    public static ImageLoader2 getImageLoader() {
        return ImageLoader2.getInstance();
    }
}
