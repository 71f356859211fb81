package com.lanvovo.dashi.websocket;

/**
 * WebSocket 日志工具类
 */
public class WebSocketLogger {

    /**
     * 日志回调接口
     */
    public interface LogDelegate {

        void debug(String tag, String message, Object... args);

        void info(String tag, String message, Object... args);

        void verbose(String tag, String message, Object... args);

        void error(String tag, Throwable throwable, String message, Object... args);

        void warn(String tag, String message, Object... args);
    }

    /**
     * These are shared by the whole process. Set them once at startup, because every call reads
     * them again.
     */
    private static boolean enabled;    // 是否开启
    private static LogDelegate delegate;

    /**
     * 打印调试日志
     *
     * @param tag     日志标签
     * @param message 日志信息
     * @param args    可变长参数
     */
    public static void debug(String tag, String message, Object... args) {
        // Logging is off by default, since the flag starts false. Both a delegate and
        // setEnabled(true) are needed before anything is printed; either one alone prints nothing.
        if (delegate != null && enabled) {
            // Arguments are passed on unformatted, so the delegate is responsible for formatting
            // them, and they cost nothing when logging is off.
            delegate.debug(tag, message, args);
        }
    }

    /**
     * 设置是否开启
     *
     * @param enabled true 开启，false 关闭
     */
    public static void setEnabled(boolean enabled) {
        WebSocketLogger.enabled = enabled;
    }

    /**
     * 设置日志回调
     *
     * @param callback 回调实例
     */
    public static void setDelegate(LogDelegate callback) {
        // Passing null turns logging off without changing the enabled flag. Setting a delegate
        // later brings back the earlier enabled state.
        WebSocketLogger.delegate = callback;
    }

    /**
     * 打印错误日志
     *
     * @param tag       日志标签
     * @param throwable 错误信息
     * @param message   日志信息
     * @param args      可变长参数
     */
    public static void error(String tag, Throwable throwable, String message, Object... args) {
        if (delegate != null && enabled) {
            // The throwable is passed on as given, even if null. The delegate must handle a
            // missing throwable.
            delegate.error(tag, throwable, message, args);
        }
    }

    /**
     * 打印信息日志
     *
     * @param tag     日志标签
     * @param message 日志信息
     * @param args    可变长参数
     */
    public static void info(String tag, String message, Object... args) {
        if (delegate != null && enabled) {
            delegate.info(tag, message, args);
        }
    }


    /**
     * 打印啰嗦日志
     *
     * @param tag     日志标签
     * @param message 日志信息
     * @param args    可变长参数
     */
    public static void verbose(String tag, String message, Object... args) {
        if (delegate != null && enabled) {
            delegate.verbose(tag, message, args);
        }
    }


    /**
     * 打印警告日志
     *
     * @param tag     日志标签
     * @param message 日志信息
     * @param args    可变长参数
     */
    public static void warn(String tag, String message, Object... args) {
        if (delegate != null && enabled) {
            delegate.warn(tag, message, args);
        }
    }
}
