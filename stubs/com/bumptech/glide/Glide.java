// Stand-in for Glide 4.x (com.bumptech.glide), not served: the image loader: with(..) starts a request;
// one instance holds the registry, a memory cache of decoded network images, the OkHttp client and the
// background executor for network loads.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

public class Glide {
    private static volatile Glide glide;

    private final Context context;
    private final Registry registry = new Registry();
    final LruCache<String, Bitmap> memoryCache;
    final OkHttpClient client = new OkHttpClient();
    final Handler main = new Handler(Looper.getMainLooper());
    final ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "glide-load");
        t.setDaemon(true);
        return t;
    });

    private Glide(Context context) {
        this.context = context;
        memoryCache = new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 8, 64L << 20)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public static Glide get(Context context) {
        if (glide == null) {
            synchronized (Glide.class) {
                if (glide == null) {
                    glide = new Glide(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return glide;
    }

    public static RequestManager with(Context context) {
        return new RequestManager(get(context), context);
    }

    /**
     * Unlike Glide, which ties requests to the view's fragment or activity lifecycle, this stub
     * only takes the view's context, so nothing here pauses or clears a request with a lifecycle.
     */
    public static RequestManager with(View view) {
        return with(view.getContext());
    }

    public Registry getRegistry() {
        return registry;
    }

    public Context getContext() {
        return context;
    }

    public void clearMemory() {
        memoryCache.evictAll();
    }
}
