/*
 * One error type covers both failure kinds. An HTTP response carries its status code, while
 * network, read and URL errors carry 0 and their cause.
 */
package com.velviria.base.http.error;

/**
 * 请求失败：HTTP 状态码（网络错误时为 0）和说明。
 */
public class HttpError extends Exception {
    private final int statusCode;
    private final String msg;

    public HttpError(int statusCode, String msg) {
        super(msg);
        this.statusCode = statusCode;
        this.msg = msg;
    }

    /**
     * If the cause has no message, msg becomes the text "null". super(cause) still keeps the cause
     * for getCause().
     */
    public HttpError(Throwable cause) {
        super(cause);
        this.statusCode = 0;
        this.msg = String.valueOf(cause.getMessage());
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMsg() {
        return msg;
    }
}
