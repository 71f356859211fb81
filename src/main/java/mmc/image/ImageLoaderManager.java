/*
 * A second singleton of the same type. It shares the installed backend because ImageLoader2 keeps
 * it in a static field.
 */
package mmc.image;

/**
 * {@link ImageLoader2} 的另一名字（同一装入的实现）。
 */
public class ImageLoaderManager extends ImageLoader2 {
    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }
}
