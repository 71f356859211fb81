package com.lanvovo.dashi.websocket.cache;

/**
 * 可缓存对象的获取与重置
 */
public interface Cacheable<T extends Resettable<T>> {

    /**
     * 重置已缓存的对象
     *
     * @param cacheTarget 源目标参数
     * @return 重置后的
     */
    T resetFrom(Resettable<T> cacheTarget);

    /**
     * 创建对象
     */
    T reset();

    /**
     * 最大对象数
     */
    int getMaxSize();

    /**
     * 获取 T 对象
     *
     * @param cacheKey 缓存key
     * @return T 对象
     */
    T obtain(String cacheKey);
}
