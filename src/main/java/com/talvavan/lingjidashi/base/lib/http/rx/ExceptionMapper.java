/*
 * Maps any Throwable to a LocalException with a category code and a user-facing message. The
 * instanceof checks run in order and the first match wins. A LocalException passes through
 * unchanged, keeping its own code and message.
 */
package com.talvavan.lingjidashi.base.lib.http.rx;

import android.net.ParseException;

import com.lzy.okgo.exception.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

public class ExceptionMapper {
    public static LocalException toLocalException(Throwable e) {
        LocalException exception;
        if (e instanceof LocalException) {
            exception = (LocalException) e;
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            exception = new LocalException(e, ErrorCode.HTTP_ERROR);
            exception.setCode(httpException.code());
            try {
                exception.setMsg(httpException.response().message());
            } catch (Exception exception2) {
                exception.setMsg("网络错误");
            }
        } else if (e instanceof JSONException
                || e instanceof JSONException
                || e instanceof ParseException) {
            exception = new LocalException(e, ErrorCode.PARSE_ERROR);
            exception.setMsg("解析错误");
        } else if (e instanceof ConnectException) {
            exception = new LocalException(e, ErrorCode.CONNECT_ERROR);
            exception.setMsg("连接失败");
        } else if (e instanceof SSLHandshakeException) {
            exception = new LocalException(e, ErrorCode.SSL_ERROR);
            exception.setMsg("证书验证失败");
        } else if (e instanceof ConnectTimeoutException) {
            // Both connect and socket timeouts share TIMEOUT_ERROR and the same message.
            exception = new LocalException(e, ErrorCode.TIMEOUT_ERROR);
            exception.setMsg("连接超时");
        } else if (e instanceof SocketTimeoutException) {
            exception = new LocalException(e, ErrorCode.TIMEOUT_ERROR);
            exception.setMsg("连接超时");
        } else {
            exception = new LocalException(e, ErrorCode.UNKNOWN_ERROR);
            // Unmatched errors keep the throwable's own message, which may be null.
            exception.setMsg(e.getMessage());
        }
        return exception;
    }


    /**
     * Category codes set on mapped exceptions; the HTTP branch overwrites its code with the status
     * code.
     */
    interface ErrorCode {
        //未知错误
        int UNKNOWN_ERROR = 1000;
        //解析错误
        int PARSE_ERROR = 1001;
        //网络连接错误
        int CONNECT_ERROR = 1002;
        //HTTP ERROR
        int HTTP_ERROR = 1003;
        //证书出错
        int SSL_ERROR = 1005;
        //连接超时
        int TIMEOUT_ERROR = 1006;
    }

}
