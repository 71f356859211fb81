/*
 * No-argument callback; call forwards to invoke, so implementers write only invoke.
 */
package com.talvavan.lingjidashi.base.lib.click.listener;

/**
 * 无参数无返回值的回调接口，用于简单的事件通知。
 */
public interface VoidCallback {
    /**
     * 执行回调方法
     */
    void invoke();

    default void call() {
        invoke();
    }
}
