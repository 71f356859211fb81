package com.lanvovo.dashi.websocket.cache;

/**
 * 对象池
 */
public interface Pool<T extends Poolable<T>> {

    /**
     * 重置item
     *
     * @param item item
     * @return 重置过后的item
     */
    T resetItem(Poolable<T> item);

    /**
     * 创建item
     *
     * @return item
     */
    T createItem();

    /**
     * 最大池化数量
     *
     * @return 最大数量
     */
    int getMaxSize();

    /**
     * 获取对象
     *
     * @param key key
     * @return obj
     */
    T acquire(String key);
}
