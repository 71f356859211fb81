/*
 * Replaces every header of an outgoing request with the set returned by
 * HttpRequestHeaders.buildHeaders for the request URL. The method argument is always GET, whatever
 * the real request method is, and the second argument is null. Headers are added in the map's
 * insertion order, and the URL is carried over unchanged.
 */
package com.talvavan.lingjidashi.base.lib.http;

import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpRequestHeaders;

import com.lzy.okgo.model.HttpMethod;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class RequestHeaderHandler implements RequestHandler {
    @Override
    public Request handleRequest(Request request) {
        HttpUrl url = request.url();

        LinkedHashMap<String, String> map = HttpRequestHeaders.buildHeaders(
                AppContextHolder.getInstance().getContext(),
                null,
                url.toString(),
                HttpMethod.GET.toString());

        Headers.Builder builder = new Headers.Builder();
        Set<Map.Entry<String, String>> entries = map.entrySet();
        Iterator<Map.Entry<String, String>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            String log = "RequestHandler addHeader -> " + next.getValue() + ": " + next.getKey();
            builder.add(next.getKey(), next.getValue());
        }

        // headers() replaces the request's existing headers rather than merging, so any header not
        // in the built map is dropped.
        return request.newBuilder().headers(builder.build())
                .url(url)
                .build();
    }
}
