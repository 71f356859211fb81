package mmc.image;

/**
 * 图片加载结果（Bitmap），见 {@link ImageCallback}。
 */
public interface BitmapLoadListener extends ImageCallback {
}
