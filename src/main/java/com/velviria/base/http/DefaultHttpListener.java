/*
 * A base for listeners that need only a few callbacks.
 */
package com.velviria.base.http;

import com.velviria.base.http.error.HttpError;

/**
 * 空实现的回调：onResponse 转给 onSuccess，只需覆写关心的方法。
 */
public class DefaultHttpListener<T> implements HttpListener<T> {
    /**
     * A subclass that overrides onResponse stops onSuccess from being called, as MMCHttpClient's
     * download wrapper does.
     */
    @Override
    public void onResponse(T response) {
        onSuccess(response);
    }

    @Override
    public void onSuccess(T response) {
    }

    @Override
    public void onError(HttpError error) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onDownloadSuccess(String path) {
    }
}
