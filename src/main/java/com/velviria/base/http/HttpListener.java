/*
 * The body arrives at onResponse, and a download's file path arrives at onDownloadSuccess.
 */
package com.velviria.base.http;

import com.velviria.base.http.error.HttpError;

/**
 * 请求回调；在主线程调用。结果先到 onSuccess 或 onError，最后总是 onFinish。
 */
public interface HttpListener<T> {
    void onResponse(T response);

    void onSuccess(T response);

    void onError(HttpError error);

    void onFinish();

    void onDownloadSuccess(String path);
}
