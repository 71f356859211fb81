/*
 * Reduces any throwable to an integer code through ApiException.handleException for call error
 * handling.
 */
package com.lanvovo.dashi.call.error;

import com.talvavan.lingjidashi.base.lib.http.rx.ApiException;

/**
 * 通话专用的错误code获取工具类
 */
public class ErrorCodeHelper {

    public static int getErrorCode(Throwable throwable) {
        return ApiException.handleException(throwable).getCode();
    }
}
