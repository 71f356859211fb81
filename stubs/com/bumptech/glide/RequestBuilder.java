// Stand-in for Glide 4.x (com.bumptech.glide), not served: one request: its model (resource id, file,
// path, Uri, URL, GlideUrl, Drawable or Bitmap), options and listener. Local models are decoded at once
// with BitmapFactory; http(s) models are fetched through OkHttp (or the registered GlideUrl loader) on
// Glide's executor and delivered on the main thread. Drawable loads of GIF data give a GifDrawable.
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class RequestBuilder<T> {
    private final Glide glide;
    private final Context context;
    private final Class<T> resourceClass;
    private Object model;
    private RequestOptions options = new RequestOptions();
    private RequestListener<T> listener;

    RequestBuilder(Glide glide, Context context, Class<T> resourceClass) {
        this.glide = glide;
        this.context = context;
        this.resourceClass = resourceClass;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        // Unlike Glide, where apply merges the given options into those already set, this stub
        // replaces them with a copy, so a second apply drops the first one's placeholder or size.
        this.options = options.clone();
        return this;
    }

    public RequestBuilder<T> listener(RequestListener<T> listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the placeholder, then the image (or the error drawable) in the view. */
    public ViewTarget<ImageView, T> into(ImageView view) {
        ImageTarget<T> target = new ImageTarget<>(view);
        // Takes the view's size as it is now; before layout that is 0, which start turns into
        // SIZE_ORIGINAL, whereas Glide waits for the view to be measured. Glide also adds the
        // scale type's crop or fit transformation, which this stub does not.
        start(target, view.getWidth(), view.getHeight());
        return target;
    }

    public <Y extends Target<T>> Y into(Y target) {
        int width = Target.SIZE_ORIGINAL;
        int height = Target.SIZE_ORIGINAL;
        // Only a SimpleTarget's fixed size is read here; Glide asks every target for its size
        // through getSize.
        if (target instanceof SimpleTarget) {
            width = ((SimpleTarget<?>) target).width;
            height = ((SimpleTarget<?>) target).height;
        }
        start(target, width, height);
        return target;
    }

    /** Loads on Glide's executor; get() blocks until the resource is there (ExecutionException on failure). */
    public Future<T> submit() {
        // Unlike Glide's submit, which returns a FutureTarget and runs a full request, this runs
        // decode directly, so the listener is never called.
        return glide.executor.submit(() -> decode(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).resource);
    }

    private void start(final Target<T> target, int width, int height) {
        final Object request = new Object();
        if (target instanceof ViewTarget) {
            ((ViewTarget<?, ?>) target).setRequest(request);
        }
        target.onLoadStarted(drawable(options.getPlaceholderId()));
        final int w = options.getOverrideWidth() != -1 ? options.getOverrideWidth() : width > 0 ? width : Target.SIZE_ORIGINAL;
        final int h = options.getOverrideHeight() != -1 ? options.getOverrideHeight() : height > 0 ? height : Target.SIZE_ORIGINAL;
        if (remoteUrl() != null) {
            glide.executor.execute(() -> {
                Result<T> result = tryDecode(w, h);
                glide.main.post(() -> deliver(target, request, result));
            });
        } else {
            // Local models are decoded on the calling thread and delivered before into returns,
            // while Glide always loads off the main thread and delivers later.
            deliver(target, request, tryDecode(w, h));
        }
    }

    private void deliver(Target<T> target, Object request, Result<T> result) {
        if (target instanceof ViewTarget && ((ViewTarget<?, ?>) target).getRequest() != request) {
            return;
        }
        if (result.error == null) {
            if (listener == null || !listener.onResourceReady(result.resource, model, target, result.source, true)) {
                // The transition is always null here, so no cross-fade or other animation plays,
                // unlike Glide.
                target.onResourceReady(result.resource, null);
            }
        } else if (listener == null
                || !listener.onLoadFailed(new GlideException("Failed to load " + model, result.error), model, target, true)) {
            Drawable error = drawable(options.getErrorId());
            target.onLoadFailed(error != null ? error : drawable(options.getPlaceholderId()));
        }
    }

    private Result<T> tryDecode(int w, int h) {
        try {
            return decode(w, h);
        } catch (Exception | OutOfMemoryError e) {
            Result<T> result = new Result<>();
            result.error = e instanceof Exception ? (Exception) e : new IOException(e);
            return result;
        }
    }

    private Result<T> decode(int w, int h) throws Exception {
        if (model == null) {
            throw new IOException("no model");
        }
        Result<T> result = new Result<>();
        result.source = remoteUrl() != null ? DataSource.REMOTE : DataSource.LOCAL;
        if (resourceClass == File.class) {
            result.resource = resourceClass.cast(model instanceof File ? model : download());
            return result;
        }
        if (model instanceof Drawable && resourceClass == Drawable.class && options.getTransformation() == null) {
            result.resource = resourceClass.cast(model);
            return result;
        }
        Bitmap bitmap;
        boolean gif = false;
        if (model instanceof Bitmap) {
            bitmap = (Bitmap) model;
        } else if (model instanceof Drawable) {
            bitmap = draw((Drawable) model, w, h);
        } else {
            // The memory cache is keyed by the URL alone, not also by size and transformation as
            // in Glide, so a bitmap sampled down for one request is reused for a later one of
            // another size.
            String key = remoteUrl() != null && !options.isSkipMemoryCache() ? remoteUrl() : null;
            bitmap = key != null ? glide.memoryCache.get(key) : null;
            if (bitmap != null) {
                result.source = DataSource.MEMORY_CACHE;
            } else {
                byte[] data = bytes(w, h);
                gif = data.length > 3 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F';
                bitmap = decodeBytes(data, w, h);
                if (bitmap == null && model instanceof Integer) {
                    // not a bitmap file (e.g. an XML shape or vector): the resource's own drawable
                    Drawable d = context.getDrawable((Integer) model);
                    if (resourceClass == Drawable.class && options.getTransformation() == null) {
                        result.resource = resourceClass.cast(d);
                        return result;
                    }
                    bitmap = draw(d, w, h);
                }
                if (bitmap == null) {
                    throw new IOException("cannot decode " + model);
                }
                if (key != null && !gif) {
                    glide.memoryCache.put(key, bitmap);
                }
            }
        }
        if (resourceClass == GifDrawable.class && !gif) {
            throw new IOException("not a GIF: " + model);
        }
        if (gif && resourceClass != Bitmap.class) {
            // BitmapFactory decodes only a GIF's first frame, so this GifDrawable wraps that
            // single bitmap, and no transformation is applied to it.
            result.resource = resourceClass.cast(new GifDrawable(context.getResources(), bitmap));
            return result;
        }
        BitmapTransformation transformation = options.getTransformation();
        if (transformation != null) {
            bitmap = transformation.transform(bitmap, w, h);
        }
        result.resource = resourceClass == Bitmap.class ? resourceClass.cast(bitmap)
                : resourceClass.cast(new BitmapDrawable(context.getResources(), bitmap));
        return result;
    }

    /** The model's http(s) URL, null when it is local. */
    private String remoteUrl() {
        if (model instanceof String || model instanceof Uri || model instanceof GlideUrl) {
            String s = model.toString();
            if (s.startsWith("http://") || s.startsWith("https://")) {
                return s;
            }
        }
        return null;
    }

    private byte[] bytes(int w, int h) throws Exception {
        if (model instanceof Integer) {
            return read(context.getResources().openRawResource((Integer) model));
        }
        if (model instanceof File) {
            return read(new FileInputStream((File) model));
        }
        String url = remoteUrl();
        if (url != null) {
            return fetch(url, w, h);
        }
        String s = model.toString();
        if (model instanceof Uri || Uri.parse(s).getScheme() != null) {
            Uri uri = Uri.parse(s);
            if ("file".equals(uri.getScheme())) {
                return read(new FileInputStream(uri.getPath()));
            }
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            return read(in);
        }
        return read(new FileInputStream(s));
    }

    private byte[] fetch(String url, int w, int h) throws Exception {
        ModelLoaderFactory<GlideUrl, InputStream> factory = glide.getRegistry().getFactory(GlideUrl.class, InputStream.class);
        if (factory == null) {
            try (okhttp3.Response response = glide.client.newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                return response.body().bytes();
            }
        }
        ModelLoader.LoadData<InputStream> loadData = factory.build(new MultiModelLoaderFactory())
                .buildLoadData(new GlideUrl(url), w, h, new Options());
        final byte[][] data = new byte[1][];
        final Exception[] error = new Exception[1];
        final CountDownLatch done = new CountDownLatch(1);
        loadData.fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
            @Override
            public void onDataReady(InputStream in) {
                try {
                    data[0] = read(in);
                } catch (IOException e) {
                    error[0] = e;
                }
                done.countDown();
            }

            @Override
            public void onLoadFailed(Exception e) {
                error[0] = e;
                done.countDown();
            }
        });
        try {
            if (!done.await(60, TimeUnit.SECONDS)) {
                loadData.fetcher.cancel();
                throw new IOException("timeout loading " + url);
            }
        } finally {
            loadData.fetcher.cleanup();
        }
        if (error[0] != null) {
            throw error[0];
        }
        return data[0];
    }

    /** The model's data saved under the cache directory. */
    private File download() throws Exception {
        byte[] data = bytes(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        File dir = new File(context.getCacheDir(), "glide_download");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        StringBuilder name = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("SHA-1").digest(model.toString().getBytes("UTF-8"))) {
            name.append(String.format("%02x", b));
        }
        File file = new File(dir, name.toString());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }

    private static byte[] read(InputStream input) throws IOException {
        try (InputStream in = input; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Decodes, halving the size while it stays at least w x h (the full size for SIZE_ORIGINAL). */
    private static Bitmap decodeBytes(byte[] data, int w, int h) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        int sample = 1;
        if (w > 0 && h > 0 && bounds.outWidth > 0 && bounds.outHeight > 0) {
            while (bounds.outWidth / (sample * 2) >= w && bounds.outHeight / (sample * 2) >= h) {
                sample *= 2;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    private static Bitmap draw(Drawable drawable, int w, int h) {
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : w > 0 ? w : 1;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : h > 0 ? h : 1;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    private Drawable drawable(int id) {
        if (id == 0) {
            return null;
        }
        try {
            return context.getDrawable(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private static final class Result<T> {
        T resource;
        DataSource source;
        Exception error;
    }

    /** Puts the placeholder, the resource or the error drawable into an ImageView. */
    private static final class ImageTarget<Z> extends ViewTarget<ImageView, Z> {
        ImageTarget(ImageView view) {
            super(view);
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            view.setImageDrawable(placeholder);
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            view.setImageDrawable(errorDrawable);
        }

        @Override
        public void onResourceReady(Z resource, Transition<? super Z> transition) {
            if (resource instanceof Bitmap) {
                view.setImageBitmap((Bitmap) resource);
            } else if (resource instanceof Drawable) {
                view.setImageDrawable((Drawable) resource);
            }
        }
    }
}
