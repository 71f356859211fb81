/*
 * Routes websocket log calls to DebugLog: info is written at verbose level, warn and error at warn
 * level, and debug and verbose calls are discarded.
 */
package com.lanvovo.dashi.answer;


import oms.mmc.util.DebugLog;

public class WebSocketLogger implements com.lanvovo.dashi.websocket.WebSocketLogger.LogDelegate {

    @Override
    public void info(String tag, String message, Object... args) {
        DebugLog.verbose(tag, message, args);
    }

    @Override
    public void debug(String tag, String message, Object... args) {

    }

    @Override
    public void error(String tag, Throwable throwable, String message, Object... args) {
        // The message is logged, followed by the throwable's stack trace when one is given.
        DebugLog.warn(tag, message, args);
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void warn(String tag, String message, Object... args) {
        DebugLog.warn(tag, message, args);
    }

    @Override
    public void verbose(String tag, String message, Object... args) {

    }
}
