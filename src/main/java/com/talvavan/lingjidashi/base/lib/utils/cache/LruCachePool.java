/*
 * Keeps, per string key, a list of pooled instances capped at getCapacity(), which subclasses
 * supply along with create(). acquire creates a new instance until that key's list is full, then
 * resets and hands back the item whose last-use time is oldest. The class is its own comparator,
 * ordering items by that timestamp.
 */
package com.talvavan.lingjidashi.base.lib.utils.cache;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>
 * Lru最近最久未使用缓存池
 * </p>
 *
 */
public abstract class LruCachePool<T extends Resettable<T>> implements CachePool<T>, Comparator<CacheItem<T>> {

    /**
     * 缓存实例存储链容器
     */
    private ConcurrentHashMap<String, LinkedList<CacheItem<T>>> chains;

    public LruCachePool() {
        chains = new ConcurrentHashMap<>(8);
    }

    @Override
    public int compare(CacheItem<T> o1, CacheItem<T> o2) {
        return Long.compare(o1.getRecentlyUsedTime(), o2.getRecentlyUsedTime());
    }

    @Override
    public T reuse(Resettable<T> object) {
        return object.reset();
    }

    @Override
    public T acquire(String key) {
        LinkedList<CacheItem<T>> cacheChain;
        // A new chain is stored in the map only after its first item is added below.
        if (!chains.containsKey(key)) {
            cacheChain = new LinkedList<>();
        } else {
            cacheChain = chains.get(key);
        }
        Objects.requireNonNull(cacheChain, "cacheChain \u7f13\u5b58\u94fe\u521b\u5efa\u5931\u8d25");
        // 是否创建
        if (cacheChain.size() < getCapacity()) {
            T cacheInstance = create();
            cacheChain.add(new CacheItem<>(cacheInstance, System.currentTimeMillis()));
            chains.put(key, cacheChain);
            return cacheInstance;
        } else {
            // 复用已有
            Collections.sort(cacheChain, this);
            CacheItem<T> useChain = cacheChain.getFirst();
            useChain.setRecentlyUsedTime(System.currentTimeMillis());
            return reuse(useChain.getCacheTarget());
        }
    }

}
