/*
 * Glide module that swaps Glide's default GlideUrl-to-InputStream loader for one backed by OkHttp.
 * Network image loads go through an OkHttpClient carrying a ProgressInterceptor. The other two
 * overrides only defer to the superclass.
 */
package com.talvavan.lingjidashi.base.lib.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class OkHttpGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return super.isManifestParsingEnabled();
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // A dedicated client is built here, so these images do not use the static shared client in
        // OkHttpUrlLoader.Factory.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new ProgressInterceptor())
                .build();
        // replace drops the existing loaders for this model and data pair, so every GlideUrl fetch
        // uses this factory.
        registry
                .replace(GlideUrl.class,
                        InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));

    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
    }
}
