package com.talvavan.lingjidashi.base.lib.http;

import okhttp3.Request;

/**
 * Contract for a step that takes a request and returns its replacement.
 */
public interface RequestHandler {
    /**
     * 处理请求，返回处理后的请求
     */
    public Request handleRequest(Request preRequest);
}
