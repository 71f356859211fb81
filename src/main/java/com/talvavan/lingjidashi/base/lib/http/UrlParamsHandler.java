/*
 * Adds extra query parameters to a request's URL. It applies the inherited handling, appends each
 * entry of HttpRequestHeaders.createHeaderMap() as a query parameter, and rebuilds the request
 * with the same headers.
 */
package com.talvavan.lingjidashi.base.lib.http;

import com.talvavan.lingjidashi.base.lib.httpcallback.HttpRequestHeaders;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * okhttp3.HttpUrl
 */
public class UrlParamsHandler extends RequestHeaderHandler {

    @Override
    public Request handleRequest(Request preRequest) {
        preRequest = super.handleRequest(preRequest);
        HttpUrl.Builder builder = preRequest.url().newBuilder();
        Map<String, String> headerMap = HttpRequestHeaders.createHeaderMap();
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            String key = "RequestHandler addParams -> " + entry.getValue() + ": " + entry.getKey();
            // addQueryParameter encodes the pair and appends it. An existing parameter with the
            // same name is not replaced.
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return preRequest.newBuilder()
                .headers(preRequest.headers())
                .url(builder.build())
                .build();
    }
}
