/*
 * Adds extra form fields to a request whose body is an okhttp3 FormBody. It first passes the
 * request through the inherited header handling. It then copies every existing form field, appends
 * each entry of HttpRequestHeaders.createHeaderMap() as a further field, and rebuilds the request
 * around the merged form.
 */
package com.talvavan.lingjidashi.base.lib.http;

import com.talvavan.lingjidashi.base.lib.httpcallback.HttpRequestHeaders;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * okhttp3.FormBody
 */
public class FormBodyParamsHandler extends RequestHeaderHandler {
    @Override
    public Request handleRequest(Request preRequest) {
        preRequest = super.handleRequest(preRequest);
        FormBody.Builder builder = new FormBody.Builder();
        // The cast relies on RequestParamsManager choosing this handler only when the request body
        // is a FormBody.
        FormBody body = (FormBody) preRequest.body();
        // With no body there is nothing to merge, so the request is returned after only the
        // inherited handling.
        if (body == null) {
            return preRequest;
        }
        for (int i = 0; i < body.size(); i++) {
            // addEncoded keeps the existing names and values as they were already encoded, so they
            // are not encoded a second time.
            builder.addEncoded(body.encodedName(i), body.encodedValue(i));
        }
        Map<String, String> headerMap = HttpRequestHeaders.createHeaderMap();
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            String key = "RequestHandler addParams -> " + entry.getValue() + ": " + entry.getKey();
            // add() encodes the new pair, and duplicate names are appended rather than replaced.
            builder.add(entry.getKey(), entry.getValue());
        }
        // The headers are kept and post() puts the merged form in place of the old body.
        return preRequest.newBuilder()
                .headers(preRequest.headers())
                .post(builder.build())
                .build();
    }
}
