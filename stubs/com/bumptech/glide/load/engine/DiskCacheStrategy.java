// Stand-in for Glide 4.x (com.bumptech.glide), not served: the disk cache strategy of a request (W34: the
// one the callers pick); this stand-in keeps loaded images in memory only.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
