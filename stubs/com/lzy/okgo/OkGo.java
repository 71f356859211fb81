// Stand-in for OkGo 3.x (com.lzy.okgo), not served: the entry point: request builders and
// the global settings (OkHttp client, cache mode and time, retry count) that new requests start from.
// In these stand-in comments W<n>/K<n> stand for the callers' obfuscated names of n letters (Www...w).
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    private OkHttpClient okHttpClient;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1L;
    private int retryCount = 3;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> PostRequest<T> put(String url) {
        return new PostRequest<>(url, HttpMethod.PUT);
    }

    public static <T> PostRequest<T> delete(String url) {
        return new PostRequest<>(url, HttpMethod.DELETE);
    }

    public static <T> PostRequest<T> patch(String url) {
        return new PostRequest<>(url, HttpMethod.PATCH);
    }

    public static <T> PostRequest<T> options(String url) {
        return new PostRequest<>(url, HttpMethod.OPTIONS);
    }

    public static <T> GetRequest<T> head(String url) {
        return new GetRequest<>(url, HttpMethod.HEAD);
    }

    public static <T> GetRequest<T> trace(String url) {
        return new GetRequest<>(url, HttpMethod.TRACE);
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    public OkGo setCacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    /** ms; -1: never expires. */
    public OkGo setCacheTime(long time) {
        cacheTime = time;
        return this;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public OkGo setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /** Cancels the waiting and running calls of OkGo's client whose request tag equals tag. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
