package com.talvavan.lingjidashi.base.lib.utils.cache;

/**
 * 可重置接口
 *
 */
public interface Resettable<T> {

    /**
     * 重置
     *
     * @return T instance
     */
    T reset();

}
