/*
 * Map step for RxJava chains that passes successful HttpModel values through and throws a
 * LocalException for null or unsuccessful ones, so they reach the observer's onError instead of
 * onNext.
 */
package com.talvavan.lingjidashi.base.lib.http.rx;

import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.functions.Function;

public class HttpModelCheckFunction<T> implements Function<HttpModel<T>, HttpModel<T>> {
    @Override
    public HttpModel<T> apply(HttpModel<T> t) throws Exception {
        if (t == null) {
            throw new LocalException("data error");
        }
        if (!t.success()) {
            Throwable innerThrowable = new Throwable(t.getMsg());
            // Carries the server's message inside the wrapped Throwable and the server's code on
            // the exception.
            LocalException localException = new LocalException(innerThrowable, t.getCode());
            throw localException;
        }

        return t;
    }
}
