/*
 * Gives modules one place to issue typed HTTP requests. Every public method is another name for
 * one of three HttpObservables calls: type only, type with params, or type with params and
 * headers. Each returns an Observable of the response parsed into the given type. The tag and
 * HttpMethod are passed through unchanged, so the method name never decides the HTTP verb.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * The modules' HTTP entry: each form builds an OkGo request through HttpObservables (signed
 * headers and common params added there) and returns the body parsed into {@code type}.
 */
public class HttpRequestUtils extends HttpObservables {

    /**
     * This is the type-only form, with no params or headers.
     */
    public static <T> Observable<T> request(Context context, String tag, HttpMethod method, String url, Type type) {
        return executeWithTypeOnly(context, tag, method, url, type);
    }

    /**
     * Adds request params and still uses no custom headers.
     */
    public static <T> Observable<T> request(Context context, String tag, HttpMethod method, String url, Type type,
                                            HttpParams params) {
        return executeWithTypeParams(context, tag, method, url, type, params);
    }

    /**
     * This is the full form with params and headers; requestWithHeaders and executeWithHeaders
     * lead to the same call.
     */
    public static <T> Observable<T> request(Context context, String tag, HttpMethod method, String url, Type type,
                                            HttpParams params, HttpHeaders headers) {
        return executeWithType(context, tag, method, url, type, params, headers);
    }

    public static <T> Observable<T> requestWithHeaders(Context context, String tag, HttpMethod method, String url,
                                                       Type type, HttpParams params, HttpHeaders headers) {
        return executeWithType(context, tag, method, url, type, params, headers);
    }

    /**
     * Behaves the same as request with params; requestWithoutHeaders and execute do too.
     */
    public static <T> Observable<T> requestWithParams(Context context, String tag, HttpMethod method, String url,
                                                      Type type, HttpParams params) {
        return executeWithTypeParams(context, tag, method, url, type, params);
    }

    public static <T> Observable<T> requestWithoutHeaders(Context context, String tag, HttpMethod method, String url,
                                                          Type type, HttpParams params) {
        return executeWithTypeParams(context, tag, method, url, type, params);
    }

    /**
     * Behaves the same as the type-only request; requestNoParams does too.
     */
    public static <T> Observable<T> requestWithoutParams(Context context, String tag, HttpMethod method, String url,
                                                         Type type) {
        return executeWithTypeOnly(context, tag, method, url, type);
    }

    public static <T> Observable<T> requestNoParams(Context context, String tag, HttpMethod method, String url,
                                                    Type type) {
        return executeWithTypeOnly(context, tag, method, url, type);
    }

    public static <T> Observable<T> execute(Context context, String tag, HttpMethod method, String url, Type type,
                                            HttpParams params) {
        return executeWithTypeParams(context, tag, method, url, type, params);
    }

    /**
     * Despite the name, the request uses whatever method is passed, not necessarily GET.
     */
    public static <T> Observable<T> executeGet(Context context, String tag, HttpMethod method, String url, Type type) {
        return executeWithTypeOnly(context, tag, method, url, type);
    }

    public static <T> Observable<T> executeWithHeaders(Context context, String tag, HttpMethod method, String url,
                                                       Type type, HttpParams params, HttpHeaders headers) {
        return executeWithType(context, tag, method, url, type, params, headers);
    }
}
