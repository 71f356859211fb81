/*
 * Loads images by URL with a local cache. loadImage first asks an ImageCache. On a miss, it
 * fetches the bytes through an HTTP client, decodes them, saves the bitmap as PNG and reports
 * through ImageCallback. The single instance comes from a holder class, and it keeps one
 * HttpClient that is created on the first download.
 */
package oms.mmc.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.velviria.base.http.DefaultHttpListener;
import com.velviria.base.http.HttpClient;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.MMCHttpClient;
import com.velviria.base.http.error.HttpError;

/**
 * 图片下载器。
 * <p>使用方法：ImageLoader2.getInstance().loadImage(context, imgUrl, callback);</p>
 */
public class ImageLoader2 {
    /**
     * Created on the first download and then reused by every later loadImage call on the
     * singleton.
     */
    private HttpClient httpClient;

    /**
     * 静态内部类单例
     *
     * @return
     */
    public static ImageLoader2 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 加载图片
     *
     * @param context  上下文
     * @param url      图片的地址
     * @param callback 回调接口
     */
    public void loadImage(Context context, final String url, final ImageCallback callback) {
        // The cache and HTTP client built below receive the application context rather than the
        // Activity.
        if (context instanceof Activity) {
            context = context.getApplicationContext();
        }
        // Blank URLs, and an image neither cached nor downloadable for want of a network, return
        // without calling the callback, so callers get neither onSuccess nor onError.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url.trim())) {
            return;
        }

        final ImageCache cache = new ImageCache(context);
        Bitmap bitmap = cache.getBitmap(url);
        // With a null callback, a cached bitmap is not used, and the image is downloaded and saved
        // again.
        if (bitmap != null && callback != null) {
            callback.onSuccess(bitmap);
        } else {
            if (!NetworkUtils.isNetworkAvailable(context, false)) return;
            if (httpClient == null) {
                httpClient = MMCHttpClient.getInstance(context);
            }
            HttpRequest request = new HttpRequest.Builder(url).build();
            httpClient.byteRequest(request, new DefaultHttpListener<byte[]>() {
                @Override
                public void onSuccess(byte[] bytes) {
                    super.onSuccess(bytes);
                    // A body that does not decode to a bitmap, such as non-image bytes, reports
                    // onError and saves nothing.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap != null) {
                        cache.saveBitmap(url, bitmap, Bitmap.CompressFormat.PNG);
                        if (callback != null) {
                            callback.onSuccess(bitmap);
                        }
                    } else {
                        if (callback != null) {
                            callback.onError();
                        }
                    }
                }

                @Override
                public void onError(HttpError error) {
                    // The superclass handler runs first, then the caller gets onError without the
                    // HttpError details.
                    super.onError(error);
                    if (callback != null) {
                        callback.onError();
                    }
                }
            }, url);
        }
    }

    /**
     * 将构造方法私有化、该类只支持单例模式。
     */
    private ImageLoader2() {
    }

    /**
     * 静态内部类单例，默认调用该类的时候实例化一次
     */
    private static final class InstanceHolder {
        private static final ImageLoader2 INSTANCE = new ImageLoader2();
    }

    /**
     * 网络图片下载成功或者失败后的回调接口
     */
    public interface ImageCallback {

        /**
         * 图片下载失败
         */
        void onError();

        /**
         * 图片下载成功
         *
         * @param bitmap 下载好的图片
         */
        void onSuccess(Bitmap bitmap);
    }
}
