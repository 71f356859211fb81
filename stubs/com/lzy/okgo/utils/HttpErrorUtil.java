// Stand-in for the error-text helper that sits in OkGo's package (com.lzy.okgo), not served:
// getErrorInfo(response).getMessage() is a short text telling why a request failed.
package com.lzy.okgo.utils;

import com.google.gson.JsonParseException;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public class HttpErrorUtil {
    private final String message;

    private HttpErrorUtil(String message) {
        this.message = message;
    }

    public static HttpErrorUtil getErrorInfo(Response<?> response) {
        Throwable e = response == null ? null : response.getException();
        String message;
        if (e instanceof HttpException) {
            message = "服务器异常(" + ((HttpException) e).code() + ")";
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            message = "网络连接失败";
        } else if (e instanceof SocketTimeoutException) {
            message = "网络连接超时";
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            message = "数据解析错误";
        } else if (e != null && e.getMessage() != null) {
            message = e.getMessage();
        } else {
            message = "未知错误";
        }
        return new HttpErrorUtil(message);
    }

    /** The error text. */
    public String getMessage() {
        return message;
    }
}
