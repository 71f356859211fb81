package com.talvavan.lingjidashi.base.lib.utils.cache;

/**
 * 缓存对象池
 *
 */
public interface CachePool<T extends Resettable<T>> {

    /**
     * 获取缓存容量
     *
     * @return int
     */
    int getCapacity();

    /**
     * 获取对象实例
     *
     * @param key 缓存池标注key
     * @return <T></T>
     */
    T acquire(String key);

    /**
     * 复用对象实例
     *
     * @param object <T></T>
     * @return <T></T>
     */
    T reuse(Resettable<T> object);

    /**
     * 创建对象实例
     *
     * @return <T></T>
     */
    T create();

}
