/*
 * Binds the two RequestBase entry points to HttpMethod2 verbs and forwards everything else to
 * request unchanged.
 */
package com.chuanglan.shanyan_sdk.c;

import android.content.Context;

import java.util.Map;

public class HttpRequest2 extends RequestBase {
    public HttpRequest2(String url, Context context) {
        super(url, context);
    }

    @Override
    public void post(Map<String, String> params,Callback callback, Boolean flor, String jsonString) {
        request(HttpMethod2.POST, params, callback, flor, jsonString);
    }

    @Override
    public void get(Callback callback) {
        // GET sends no parameters, passes false for the flag and uses an empty JSON string.
        request(HttpMethod2.GET, null, callback, false, "");
    }
}
