package com.talvavan.lingjidashi.base.lib.http.rx;

/**
 * A request failure as the app shows it: an error code (the server's, or one of
 * ExceptionMapper.ErrorCode) and the message to show.
 */
public class LocalException extends Exception {
    private int code;
    private String msg;

    public LocalException(String msg) {
        super(msg);
        this.msg = msg;
    }

    /** The message is the cause's until setMsg replaces it. */
    public LocalException(Throwable cause, int code) {
        super(cause);
        this.code = code;
        this.msg = cause.getMessage();
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
