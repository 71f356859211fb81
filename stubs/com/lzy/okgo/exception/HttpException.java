// Stand-in for OkGo 3.x (com.lzy.okgo), not served: the error of a request the server answered with 404
// or 5xx.
package com.lzy.okgo.exception;

import com.lzy.okgo.model.Response;

public class HttpException extends RuntimeException {
    private final Response<?> response;

    public HttpException(okhttp3.Response rawResponse) {
        super("HTTP " + rawResponse.code() + " " + rawResponse.message());
        response = Response.error(rawResponse, this);
    }

    public int code() {
        return response.code();
    }

    public Response<?> response() {
        return response;
    }
}
