package com.talvavan.lingjidashi.base.lib.utils.cache;

/**
 * 缓存池接口：创建、重置缓存对象，并按 key 从缓存链中取出可用对象。
 */
public interface Cacheable<T extends CacheTarget<T>> {

    /**
     * 缓存目标，用于返回一个缓存对象
     *
     * @return 缓存对象
     */
    T create();

    /**
     * 返回缓存链表最大数量
     *
     * @return 缓存链表最大数量
     */
    int getMaxSize();

    /**
     * 重置缓存对象
     *
     * @param cacheTarget 缓存目标对象
     * @return 重置后的缓存对象
     */
    T reset(CacheTarget<T> cacheTarget);

    /**
     * 根据缓存 key，返回一个缓存链上的可用对象
     *
     * @param cacheKey 缓存 key
     * @return 缓存链上的可用对象
     */
    T getCache(String cacheKey);
}
