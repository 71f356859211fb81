package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.httpcallback.GsonResponseConverter;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpRequestHeaders;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * HTTP 请求辅助工具类
 */
public class HttpObservables {

    /**
     * 方便 Api 调用函数
     *
     * @param context   请求的上下文
     * @param tag       请求的 tag
     * @param method    请求方式，未知的方式按 GET 处理
     * @param url       请求地址
     * @param type      响应体类型，不为空时优先使用
     * @param clazz     响应体类型，如果希望响应为 T
     * @param params    请求参数
     * @param headers   请求头部
     * @param <T>       响应体的类型
     * @return 观察者
     */
    public static <T> Observable<T> execute(Context context, String tag, HttpMethod method,
                                            String url, Type type, Class<T> clazz, HttpParams params, HttpHeaders headers) {
        // Any method not listed below, including null, falls through to the final else and is sent
        // as GET.
        Request request;
        if (method == HttpMethod.GET) {
            request = OkGo.get(url);
        } else if (method == HttpMethod.POST) {
            request = OkGo.post(url);
        } else if (method == HttpMethod.PUT) {
            request = OkGo.put(url);
        } else if (method == HttpMethod.DELETE) {
            request = OkGo.delete(url);
        } else if (method == HttpMethod.HEAD) {
            request = OkGo.head(url);
        } else if (method == HttpMethod.PATCH) {
            request = OkGo.patch(url);
        } else if (method == HttpMethod.OPTIONS) {
            request = OkGo.options(url);
        } else if (method == HttpMethod.TRACE) {
            request = OkGo.trace(url);
        } else {
            request = OkGo.get(url);
        }
        // The tag lets callers find or cancel this request through OkGo by the same value.
        request.tag(tag);
        ///////////////////////////////////////////////////////////////////////////
        // 组合请求头和参数
        ///////////////////////////////////////////////////////////////////////////
        if (params == null)
            params = new HttpParams();
        if (headers == null)
            headers = new HttpHeaders();
        // This must run before the headers and params are attached below, or its changes would not
        // reach the request. Non-null arguments are the caller's own objects, so the caller sees
        // any changes made here.
        HttpRequestHeaders.applyHeadersAndParams(context, params, headers, url, method);
        request.headers(headers);
        request.params(params);

        ///////////////////////////////////////////////////////////////////////////
        // 定义返回值类型
        ///////////////////////////////////////////////////////////////////////////
        if (type != null) {
            // type wins when both are given. A Type can carry generic arguments, such as
            // List<Foo>, that a Class<T> cannot.
            request.converter(new GsonResponseConverter<>(type));
        } else if (clazz != null) {
            request.converter(new GsonResponseConverter<>(clazz));
        } else {
            // When neither type nor clazz is given, the converter is built with no target type.
            request.converter(new GsonResponseConverter<>());
        }
        // This is an unchecked cast. T is not verified at runtime, so a type that does not match T
        // only fails where the subscriber uses the value.
        return (Observable<T>) request.adapt(new ObservableBody());
    }


    /**
     * 请求响应体类型为指定类型的接口
     *
     * @param context 请求的上下文
     * @param tag    请求的tag
     * @param method  请求方式
     * @param url     请求地址
     * @param type    请求的响应体的类型
     * @param params  请求的参数
     * @param headers 请求的头信息
     * @return 观察者
     */
    public static <T> Observable<T> executeWithType(Context context, String tag, HttpMethod method,
                                                    String url, Type type, HttpParams params, HttpHeaders headers) {
        // clazz is null, so only type decides the response conversion.
        return HttpObservables.execute(context, tag, method, url, type, null, params, headers);
    }

    /**
     * 请求响应体类型为指定类型的接口
     *
     * @param context 请求的上下文
     * @param tag    请求的tag
     * @param method  请求方式
     * @param url     请求地址
     * @param type    请求的响应体的类型
     * @param params  请求的参数
     * @return 观察者
     */
    public static <T> Observable<T> executeWithTypeParams(Context context, String tag, HttpMethod method,
                                                          String url, Type type, HttpParams params) {
        // Null headers become an empty HttpHeaders in execute.
        return HttpObservables.executeWithType(context, tag, method, url, type, params, null);
    }

    /**
     * 请求响应的为指定类型的接口
     *
     * @param context 请求的上下文
     * @param tag    请求的tag
     * @param method  请求方式
     * @param url     请求地址
     * @param type    请求的响应体的类型
     * @return 观察者
     */
    public static <T> Observable<T> executeWithTypeOnly(Context context, String tag, HttpMethod method,
                                                        String url, Type type) {
        // Null params become an empty HttpParams in execute.
        return HttpObservables.executeWithTypeParams(context, tag, method, url, type, null);
    }


    /**
     * 请求响应体类型为指定类型的接口
     *
     * @param context 请求的上下文
     * @param tag    请求的tag
     * @param method  请求方式
     * @param url     请求地址
     * @param clazz   请求的响应体的类型
     * @param params  请求的参数
     * @param headers 请求的头信息
     * @return 观察者
     */
    public static <T> Observable<T> executeWithClass(Context context, String tag, HttpMethod method,
                                                     String url, Class<T> clazz, HttpParams params, HttpHeaders headers) {
        // type is null, so only clazz decides the response conversion.
        return HttpObservables.execute(context, tag, method, url, null, clazz, params, headers);
    }

    /**
     * 请求响应体类型为指定类型的接口
     *
     * @param context 请求的上下文
     * @param tag    请求的tag
     * @param method  请求方式
     * @param url     请求地址
     * @param clazz   请求的响应体的类型
     * @param params  请求的参数
     * @return 观察者
     */
    public static <T> Observable<T> executeWithClassParams(Context context, String tag, HttpMethod method,
                                                           String url, Class<T> clazz, HttpParams params) {
        // Null headers become an empty HttpHeaders in execute.
        return HttpObservables.executeWithClass(context, tag, method, url, clazz, params, null);
    }

    /**
     * 请求响应的为指定类型的接口
     *
     * @param context 请求的上下文
     * @param tag    请求的tag
     * @param method  请求方式
     * @param url     请求地址
     * @param clazz   请求的响应体的类型
     * @return 观察者
     */
    public static <T> Observable<T> executeWithClassOnly(Context context, String tag, HttpMethod method,
                                                         String url, Class<T> clazz) {
        // Null params become an empty HttpParams in execute.
        return HttpObservables.executeWithClassParams(context, tag, method, url, clazz, null);
    }
}
