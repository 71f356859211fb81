/*
 * Returns RxClickUtils.emptyObserver, so errors are logged under that class's tag.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import io.reactivex.Observer;

/**
 * Rx 订阅的辅助方法
 */
public class RxHelper {

    private RxHelper() {
    }

    /**
     * 不关心结果的订阅者：结果丢弃，错误只记日志
     */
    public static <T> Observer<T> errorConsumer() {
        return RxClickUtils.emptyObserver();
    }
}
