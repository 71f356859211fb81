// Stand-in for AndroidVideoCache (com.danikula.videocache), which no registry serves:
// the caching proxy's API; this stand-in runs no proxy, so media is read from its own URL.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    private final long mMaxCacheSize;
    private final int mMaxCacheFilesCount;

    private HttpProxyCacheServer(Builder builder) {
        mMaxCacheSize = builder.maxCacheSize;
        mMaxCacheFilesCount = builder.maxCacheFilesCount;
    }

    /** The URL to play the media from: here always its own URL. */
    public String getProxyUrl(String url) {
        return url;
    }

    public static final class Builder {
        private long maxCacheSize = 512L * 1024 * 1024;
        private int maxCacheFilesCount;

        public Builder(Context context) {
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            this.maxCacheFilesCount = count;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
