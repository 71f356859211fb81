/*
 * Hands out pooled objects per string key: each key owns a list of timestamped entries that gains
 * a freshly created object until it holds getMaxSize entries, after which the entry with the
 * oldest use time is re-stamped and its object reset and returned. Subclasses supply reset and
 * getMaxSize, and compare orders entries by use time for that choice.
 */
package com.lanvovo.dashi.websocket.cache;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按 key 分链的缓存池,链满后复用最久未使用的对象
 */
public abstract class ChainCachePool<T extends Resettable<T>> implements Cacheable<T>, Comparator<CacheItem<T>> {

    private ConcurrentHashMap<String, LinkedList<CacheItem<T>>> chains = new ConcurrentHashMap<>(8);

    /**
     * @param o1 CacheItem
     * @param o2 CacheItem
     * @return 最后使用时间的比较
     */
    @Override
    public int compare(CacheItem<T> o1, CacheItem<T> o2) {
        return Long.compare(o1.getRecentlyUsedTime(), o2.getRecentlyUsedTime());
    }

    /**
     * 重置对象操作
     *
     * @param cacheTarget 源目标参数
     * @return T
     */
    @Override
    public T resetFrom(Resettable<T> cacheTarget) {
        return cacheTarget.reset();
    }

    /**
     * 获取 T 对象
     *
     * @param cacheKey 缓存key
     * @return T 对象
     */
    @Override
    public T obtain(String cacheKey) {
        LinkedList<CacheItem<T>> cacheChain;
        if (!chains.containsKey(cacheKey)) {
            cacheChain = new LinkedList<>();
        } else {
            cacheChain = chains.get(cacheKey);
        }

        Objects.requireNonNull(cacheChain, "cacheChain 缓存链创建失败");

        // If getMaxSize is zero nothing is ever added, so getFirst below throws on the empty list.
        if (cacheChain.size() < getMaxSize()) {
            T cacheTarget = reset();
            cacheChain.add(new CacheItem<>(cacheTarget, System.currentTimeMillis()));
            // Registers a new chain for the key; for an existing chain it stores the same list
            // again.
            chains.put(cacheKey, cacheChain);
            return cacheTarget;
        }

        // Ascending order puts the least recently used entry first, e.g. times 100, 50, 80 become
        // 50, 80, 100 and the entry stamped 50 is reused.
        Collections.sort(cacheChain, this);
        CacheItem<T> recentlySrc = cacheChain.getFirst();
        recentlySrc.setRecentlyUsedTime(System.currentTimeMillis());
        return resetFrom((Resettable<T>) recentlySrc.getCacheTarget());
    }
}
