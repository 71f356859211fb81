/*
 * Thin pass-through to HttpRequestUtils.request. Each overload forwards context, tag, method, url
 * and type unchanged, adds params and headers where given, and returns the resulting Observable. T
 * is chosen at the call site, and nothing here ties it to type, so callers must keep the two
 * matching.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import java.lang.reflect.Type;

import io.reactivex.Observable;

/**
 * Requests whose body is an {@code HttpModel<T>} ({@code type} is that model's full type), on
 * {@link HttpRequestUtils}.
 */
public class RxRequestUtil {

    private RxRequestUtil() {
    }

    public static <T> Observable<HttpModel<T>> request(Context context, String tag, HttpMethod method, String url, Type type) {
        return HttpRequestUtils.request(context, tag, method, url, type);
    }

    public static <T> Observable<HttpModel<T>> request(Context context, String tag, HttpMethod method, String url, Type type,
                                                       HttpParams params) {
        return HttpRequestUtils.request(context, tag, method, url, type, params);
    }

    public static <T> Observable<HttpModel<T>> request(Context context, String tag, HttpMethod method, String url, Type type,
                                                       HttpParams params, HttpHeaders headers) {
        return HttpRequestUtils.request(context, tag, method, url, type, params, headers);
    }
}
