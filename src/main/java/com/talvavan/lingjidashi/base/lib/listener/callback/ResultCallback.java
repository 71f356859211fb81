package com.talvavan.lingjidashi.base.lib.listener.callback;

/**
 * A callback with one result.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
