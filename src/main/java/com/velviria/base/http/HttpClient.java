/*
 * request returns the body as text, byteRequest returns it as raw bytes, and download writes it to
 * a file and reports the file's path. The tag passed with a request is the value cancelRequest
 * later matches.
 */
package com.velviria.base.http;

import java.io.File;

/**
 * HTTP 客户端：异步请求（回调在主线程）、同步请求、下载、按 tag 取消。
 */
public interface HttpClient {
    void request(HttpRequest request, HttpListener<String> listener);

    void request(HttpRequest request, HttpListener<String> listener, Object tag);

    void byteRequest(HttpRequest request, HttpListener<byte[]> listener);

    void byteRequest(HttpRequest request, HttpListener<byte[]> listener, Object tag);

    void download(HttpRequest request, File file, HttpListener<String> listener);

    /** 在调用线程上执行；失败时返回 null。 */
    String syncRequest(HttpRequest request, Object tag);

    void cancelRequest(Object tag);
}
