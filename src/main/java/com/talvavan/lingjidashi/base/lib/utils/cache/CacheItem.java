package com.talvavan.lingjidashi.base.lib.utils.cache;

/**
 * One pooled object with the time it was last handed out (LruCachePool reuses the oldest).
 */
public class CacheItem<T extends Resettable<T>> {
    private final T cacheTarget;
    private long recentlyUsedTime;

    public CacheItem(T cacheTarget, long recentlyUsedTime) {
        this.cacheTarget = cacheTarget;
        this.recentlyUsedTime = recentlyUsedTime;
    }

    public T getCacheTarget() {
        return cacheTarget;
    }

    public long getRecentlyUsedTime() {
        return recentlyUsedTime;
    }

    public void setRecentlyUsedTime(long recentlyUsedTime) {
        this.recentlyUsedTime = recentlyUsedTime;
    }
}
