package com.talvavan.lingjidashi.base.lib.click.listener;

/**
 * A callback that delivers a single value of type T.
 */
public interface ValueCallback2<T> {
    void onValue(T t);

    default void accept(T t) {
        onValue(t);
    }

    default void call(T t) {
        onValue(t);
    }

    default void onCallback(T t) {
        onValue(t);
    }
}
