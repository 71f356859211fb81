package com.talvavan.lingjidashi.base.lib.httpcallback;

/**
 * Result of a request for its caller: the parsed body, or a failure.
 */
public interface BaseCallback<T> {
    void onSuccess(T data);

    void onError();
}
