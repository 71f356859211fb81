// Stand-in for Glide 4.x (com.bumptech.glide), not served: the disk cache strategy of a request (ALL: the
// one the callers pick); this stand-in keeps loaded images in memory only.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
