// Stand-in for OkGo 3.x (com.lzy.okgo), not served: turns an OkHttp response into the body a request
// delivers (runs on the network thread).
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
