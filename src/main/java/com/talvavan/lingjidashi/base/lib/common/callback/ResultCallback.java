package com.talvavan.lingjidashi.base.lib.common.callback;

/**
 * A callback with one result (null when there is none).
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
