// Stand-in for Glide 4.x (com.bumptech.glide), not served: the app's Glide set-up: options for the
// builder and components (model loaders) for the registry. Glide finds such a module through the class
// its annotation processor generates; this stand-in looks for none, so a module takes part only when
// its methods are called.
package com.bumptech.glide.module;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

public abstract class AppGlideModule {
    public boolean isManifestParsingEnabled() {
        return true;
    }

    public void applyOptions(Context context, GlideBuilder builder) {
    }

    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
