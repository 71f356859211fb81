// Stand-in for Glide 4.x (com.bumptech.glide), not served: starts requests for one context: load(model)
// gives a Drawable, asBitmap() a Bitmap, asGif() a GifDrawable, downloadOnly() the image as a File.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;

public class RequestManager {
    private final Glide glide;
    private final Context context;

    RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<>(glide, context, Drawable.class).load(model);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(glide, context, Bitmap.class);
    }

    public RequestBuilder<GifDrawable> asGif() {
        return new RequestBuilder<>(glide, context, GifDrawable.class);
    }

    public RequestBuilder<File> downloadOnly() {
        return new RequestBuilder<>(glide, context, File.class);
    }
}
