/*
 * Gets the numeric code from any throwable by mapping it through ExceptionMapper to a local
 * exception.
 */
package com.lanvovo.dashi.call.CallTracker;

import com.talvavan.lingjidashi.base.lib.http.rx.ExceptionMapper;

/**
 * 从异常中取出错误码
 *
 */
public class ErrorCodeHelper {
    public static int getErrorCode(Throwable throwable) {
        return ExceptionMapper.toLocalException(throwable).getCode();
    }
}
