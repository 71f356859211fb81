/*
 * Rebuilds an outgoing OkHttp request so that its headers are replaced by the common headers
 * HttpHeaderUtils builds from the app context and the request URL, keeping the same URL, method
 * and body.
 */
package com.talvavan.lingjidashi.base.lib.http;

import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpHeaderUtils;
import com.lzy.okgo.model.HttpMethod;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * 为请求添加公共请求头的处理类
 */
public class FormRequestHandler implements RequestHandler {
    @Override
    public Request handleRequest(Request originRequest) {
        HttpUrl httpUrl = originRequest.url();
        // The headers are always computed as for a GET with a null second argument, whatever the
        // real method of the request is.
        LinkedHashMap<String, String> headerMap = HttpHeaderUtils.buildHeaders(
                AppContextHolder.getInstance().getContext(), null, httpUrl.toString(), HttpMethod.GET.toString());
        Headers.Builder headerBuilder = new Headers.Builder();
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            String logMessage = "RequestHandler addHeader -> " + entry.getValue() + ": " + entry.getKey();
            headerBuilder.add(entry.getKey(), entry.getValue());
        }
        // headers() replaces the whole original header set rather than merging, so any header set
        // before this handler runs is dropped.
        return originRequest.newBuilder()
                .headers(headerBuilder.build())
                .url(httpUrl)
                .build();
    }
}
