/*
 * A successful load runs onSuccess, then onBitmapLoaded, then onLoaded, then onBitmap, and a
 * failure runs onFailed through onError. Both chains end in empty methods, so with nothing
 * overridden the result is dropped. An override stops the forwarding at that point.
 */
package mmc.image;

import android.graphics.Bitmap;

/**
 * 图片加载结果（Bitmap）。调用方按不同的名字接收结果，这里每种写法都有：加载器只调 onSuccess / onFailed，
 * 其余名字由默认实现依次转过去，实现类只需覆写其中一对。
 */
public interface ImageCallback {
    default void onSuccess(Bitmap bitmap) {
        onBitmapLoaded(bitmap);
    }

    default void onBitmapLoaded(Bitmap bitmap) {
        onLoaded(bitmap);
    }

    default void onLoaded(Bitmap bitmap) {
        onBitmap(bitmap);
    }

    default void onBitmap(Bitmap bitmap) {
    }

    default void onFailed() {
        onLoadFailed();
    }

    default void onLoadFailed() {
        onFailure();
    }

    default void onFailure() {
        onFail();
    }

    default void onFail() {
        onError();
    }

    default void onError() {
    }
}
