package com.talvavan.lingjidashi.base.lib.click.listener;

/**
 * A callback that delivers a single value of type T.
 */
public interface ValueCallback2<T> {
    void onValue(T t);
}
