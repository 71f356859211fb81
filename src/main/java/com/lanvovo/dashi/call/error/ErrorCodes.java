/*
 * Shared integer constants for call error handling; implementing classes inherit them.
 */
package com.lanvovo.dashi.call.error;

/**
 * 通话接口返回的错误code
 */
public interface ErrorCodes {
    int ERROR_CODE_FIRST = 2409;

    int ERROR_CODE_SECOND = 2034;
}
