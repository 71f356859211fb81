/*
 * Hands out pooled objects grouped by a string key. For each key, acquire creates a new item until
 * that key's chain holds getMaxSize entries. After that, it reuses the entry with the oldest use
 * time, restamps it and resets it through resetItem.
 */
package com.lanvovo.dashi.websocket.cache;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按 key 分组的对象池，满额后复用最久未使用的对象
 */
public abstract class AbstractPool<T extends Poolable<T>> implements Pool<T>, Comparator<CacheItem<T>> {

    /**
     * Chains are created lazily by acquire; a key has no entry until its first acquire.
     */
    private ConcurrentHashMap<String, LinkedList<CacheItem<T>>> cacheMap = new ConcurrentHashMap<>(8);

    @Override
    public int compare(CacheItem<T> o1, CacheItem<T> o2) {
        // Ascending by use time, so the least recently used entry sorts first.
        return Long.compare(o1.getRecentlyUsedTime(), o2.getRecentlyUsedTime());
    }

    @Override
    public T resetItem(Poolable<T> item) {
        return item.reset();
    }

    @Override
    public T acquire(String key) {
        LinkedList<CacheItem<T>> cacheChain;
        if (!cacheMap.containsKey(key)) {
            cacheChain = new LinkedList<>();
        } else {
            cacheChain = cacheMap.get(key);
        }
        Objects.requireNonNull(cacheChain, "cacheChain 缓存链创建失败");
        // With a limit of 8, the first eight acquires for a key create items and the ninth reuses
        // one.
        if (cacheChain.size() < getMaxSize()) {
            T item = createItem();
            cacheChain.add(new CacheItem<>(item, System.currentTimeMillis()));
            // Needed on a key's first call, when the new chain is not yet in the map.
            cacheMap.put(key, cacheChain);
            return item;
        } else {
            // Stamping the chosen entry with the current time makes it sort last on the next
            // full-chain acquire.
            Collections.sort(cacheChain, this);
            CacheItem<T> tCacheItem = cacheChain.getFirst();
            tCacheItem.setRecentlyUsedTime(System.currentTimeMillis());
            return resetItem(tCacheItem.getCacheTarget());
        }
    }
}
