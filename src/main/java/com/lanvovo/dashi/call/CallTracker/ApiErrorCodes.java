/*
 * Groups two integer API error codes as shared interface constants.
 */
package com.lanvovo.dashi.call.CallTracker;

/**
 * 接口错误码
 */
public interface ApiErrorCodes {
    int CODE_2409 = 2409;
    int CODE_2034 = 2034;
}
