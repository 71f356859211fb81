// Stand-in for OkGo 3.x (com.lzy.okgo), not served: a request being built (url, method, tag, params,
// headers, converter, cache and retry settings) and sent through OkHttp: execute(callback) runs it
// asynchronously and answers on the main thread; adapt(ObservableBody) gives it as an Observable.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableBody;

import java.io.IOException;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpMethod method;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    protected Object tag;
    protected Converter<T> converter;
    protected CacheMode cacheMode;
    protected long cacheTime;
    protected String cacheKey;
    protected int retryCount;
    protected OkHttpClient client;

    protected Request(String url, HttpMethod method) {
        this.url = url;
        this.method = method;
        // Only the cache and retry defaults are copied from OkGo here; OkGo's constructor also
        // merges its common params and common headers into each new request, which this stub
        // leaves out.
        OkGo okGo = OkGo.getInstance();
        cacheMode = okGo.getCacheMode();
        cacheTime = okGo.getCacheTime();
        retryCount = okGo.getRetryCount();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, long value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, float value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, double value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, char value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, boolean value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** ms; -1: never expires. */
    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    /** How often a request failing with an I/O error is sent again. */
    public R retryCount(int retryCount) {
        this.retryCount = retryCount;
        return (R) this;
    }

    /** This request's own client instead of OkGo's. */
    public R client(OkHttpClient client) {
        this.client = client;
        return (R) this;
    }

    public HttpParams getParams() {
        return params;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    public String getUrl() {
        return url;
    }

    public HttpMethod getMethod() {
        return method;
    }

    /** The body sent, null for none. */
    protected abstract RequestBody generateRequestBody();

    /** The URL sent (GET-like requests add the params as query). */
    protected String generateUrl() {
        return url;
    }

    /** A new OkHttp call for this request as it stands (throws on a malformed URL). */
    public Call newCall() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(generateUrl()).tag(tag);
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        builder.method(method.name(), generateRequestBody());
        OkHttpClient c = client != null ? client : OkGo.getInstance().getOkHttpClient();
        return c.newCall(builder.build());
    }

    /** Runs the call on this thread (sending it again up to retryCount times on an I/O error). */
    public Response<T> execute(Call call) {
        for (int attempt = 0; ; attempt++) {
            try {
                return parse(call.execute());
            } catch (IOException e) {
                if (call.isCanceled() || attempt >= retryCount) {
                    return Response.error(null, e);
                }
                call = call.clone();
            }
        }
    }

    /** 404 and 5xx are errors (HttpException); any other answer goes through the converter. */
    private Response<T> parse(okhttp3.Response raw) {
        int code = raw.code();
        if (code == 404 || code >= 500) {
            raw.close();
            return (Response<T>) new HttpException(raw).response();
        }
        try {
            return Response.success(converter.convertResponse(raw), raw);
        } catch (Throwable t) {
            return Response.error(raw, t);
        }
    }

    /** Sends the request; the callback also converts the response. */
    public void execute(final AbsCallback<T> callback) {
        converter = callback;
        callback.onStart(this);
        final Handler main = new Handler(Looper.getMainLooper());
        // This stub's default cache key is the bare url, so two requests that differ only in their
        // params share one cache entry; OkGo defaults the key to the url with the params appended.
        final String key = cacheKey != null ? cacheKey : url;
        // Only IF_NONE_CACHE_REQUEST reads the cache in this stub. OkGo's FIRST_CACHE_THEN_REQUEST
        // and REQUEST_FAILED_READ_CACHE also deliver cached bodies, but here those modes only
        // write to the cache.
        if (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST) {
            final Object cached = CacheManager.getInstance().get(key, cacheTime);
            if (cached != null) {
                main.post(() -> {
                    callback.onCacheSuccess(Response.success((T) cached, null));
                    callback.onFinish();
                });
                return;
            }
        }
        final Call call;
        try {
            call = newCall();
        } catch (RuntimeException e) {
            deliver(main, callback, Response.error(null, e));
            return;
        }
        enqueue(call, 0, main, callback, key);
    }

    private void enqueue(Call call, final int attempt, final Handler main, final AbsCallback<T> callback,
                         final String key) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // This stub resends after any IOException, as long as attempts remain and the call
                // was not cancelled; OkGo's asynchronous retry resends only after a
                // SocketTimeoutException.
                if (!c.isCanceled() && attempt < retryCount) {
                    enqueue(c.clone(), attempt + 1, main, callback, key);
                } else {
                    deliver(main, callback, Response.error(null, e));
                }
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                Response<T> response = parse(raw);
                if (response.isSuccessful() && cacheMode != CacheMode.NO_CACHE && response.body() != null) {
                    CacheManager.getInstance().replace(key, response.body());
                }
                deliver(main, callback, response);
            }
        });
    }

    private void deliver(Handler main, final AbsCallback<T> callback, final Response<T> response) {
        main.post(() -> {
            if (response.isSuccessful()) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }

    /** The request as an Observable of its converted body. */
    public Observable<T> adapt(ObservableBody<T> adapter) {
        return adapter.adapt(this);
    }
}
