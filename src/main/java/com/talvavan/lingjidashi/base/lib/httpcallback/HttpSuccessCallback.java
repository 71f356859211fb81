package com.talvavan.lingjidashi.base.lib.httpcallback;

/**
 * Base callback type that the start and progress callbacks extend.
 */
public interface HttpSuccessCallback<T> {

    /**
     * 网络请求成功
     */
    void onSuccess(T output);

    /** The request failed (no details). */
    default void onError() {
    }
}
