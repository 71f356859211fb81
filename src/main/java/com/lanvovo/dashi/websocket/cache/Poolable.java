package com.lanvovo.dashi.websocket.cache;

/**
 * 可被池化复用的对象
 */
public interface Poolable<T> {

    /**
     * 重置内容数据
     *
     * @return T
     */
    T reset();
}
