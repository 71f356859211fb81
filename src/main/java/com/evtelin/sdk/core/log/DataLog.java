/*
 * Writes log lines to Android's logcat, tagged with the calling file, method and line, behind one
 * global on/off switch. Every level has the same overloads. Message-only forms compute the caller
 * location and delegate, format forms run String.format, and all paths end in log, which adds the
 * global and given tags before printing. formatMessage builds a timestamped line without printing
 * it. Nothing is printed until setEnabled(true).
 */
package com.evtelin.sdk.core.log;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import java.util.Arrays;

public class DataLog {

    public static final int LEVEL_ERROR = Log.ERROR;
    public static final int LEVEL_WARN = Log.WARN;
    public static final int LEVEL_INFO = Log.INFO;
    public static final int LEVEL_DEBUG = Log.DEBUG;
    public static final int LEVEL_VERBOSE = Log.VERBOSE;

    /**
     * Read on every call. The short forms return early, and log checks it again, so the
     * explicit-tag forms also stay silent while it is false.
     */
    public static boolean enabled;

    /**
     * Bracketed prefix at the start of every printed message; setTag replaces it for all later
     * calls.
     */
    private static String tag = "数据中心";

    public static void warn(String msg, Throwable tr) {
        if (!enabled) return;
        warn(callerTag(), msg, tr);
    }

    public static void warn(String msg) {
        if (!enabled) return;
        warn(callerTag(), msg, (Throwable) null);
    }

    /**
     * Formatting runs even while logging is off, since only log checks the switch. If
     * String.format throws, for example msg "%d" with args {"x"}, the text becomes the argument
     * list "[x]" and msg itself is dropped.
     */
    public static void warn(Object tag, String msg, Object... args) {
        String log;
        try {
            log = String.format(msg, args);
        } catch (Exception e) {
            log = Arrays.toString(args);
        }
        log(LEVEL_WARN, tag, log, null);
    }

    public static void warn(Object tag, String msg, Throwable e) {
        log(LEVEL_WARN, tag, msg, e);
    }

    public static void warn(Object tag, String msg) {
        // Casting null to Throwable selects the three-argument Throwable overload instead of the
        // varargs formatter.
        warn(tag, msg, (Throwable) null);
    }

    public static void verbose(String msg, Throwable tr) {
        if (!enabled) return;
        verbose(callerTag(), msg, tr);
    }

    public static void verbose(String msg) {
        if (!enabled) return;
        verbose(callerTag(), msg, (Throwable) null);
    }

    public static void verbose(Object tag, String msg, Object... args) {
        String log;
        try {
            log = String.format(msg, args);
        } catch (Exception e) {
            log = Arrays.toString(args);
        }
        log(LEVEL_VERBOSE, tag, log, null);
    }

    public static void verbose(Object tag, String msg, Throwable e) {
        log(LEVEL_VERBOSE, tag, msg, e);
    }

    public static void verbose(Object tag, String msg) {
        verbose(tag, msg, (Throwable) null);
    }

    public static void setTag(String tag) {
        DataLog.tag = tag;
    }

    public static void setEnabled(boolean enabled) {
        DataLog.enabled = enabled;
    }

    /**
     * Builds the message from the global tag, the given tag and msg, then prints it under the
     * caller location. Example: tag "Net" and msg "ok" give "[<global>][Net]ok" followed by a
     * newline.
     */
    private static void log(int priority, Object tag, String msg, Throwable throwable) {
        // A null tag becomes the text "null", so the tag bracket is skipped only for an empty
        // string.
        String logTag = String.valueOf(tag);
        if (!enabled) return;
        String callerTag = callerTag();
        StringBuilder builder = new StringBuilder();
        builder.append("[").append(DataLog.tag).append("]");
        if (!TextUtils.isEmpty(logTag)) {
            // A tag that already contains "[" is treated as bracketed and appended as is, so
            // "[A][B]" is not wrapped again.
            if (logTag.contains("[")) {
                builder.append(logTag);
            } else {
                builder.append("[").append(logTag).append("]");
            }
        }
        builder.append(msg).append("\n");
        if (throwable != null) {
            builder.append(Log.getStackTraceString(throwable));
        }
        // The Android tag is the caller location computed here, while the tag argument ends up in
        // the message body.
        Log.println(priority, callerTag, builder.toString());
    }

    public static void info(String msg, Throwable tr) {
        if (!enabled) return;
        info(callerTag(), msg, tr);
    }

    public static void info(String msg) {
        if (!enabled) return;
        info(callerTag(), msg, (Throwable) null);
    }

    public static void info(Object tag, String msg, Object... args) {
        String log;
        try {
            log = String.format(msg, args);
        } catch (Exception e) {
            log = Arrays.toString(args);
        }
        log(LEVEL_INFO, tag, log, null);
    }

    public static void info(Object tag, String msg, Throwable e) {
        log(LEVEL_INFO, tag, msg, e);
    }

    public static void info(Object tag, String msg) {
        info(tag, msg, (Throwable) null);
    }

    /**
     * Returns a location label for one stack frame, or an empty string if any step throws.
     * Example: file "Foo.java", method "run" and frame "com.x.Foo.run(Foo.java:42)" give
     * "Foo.run(Foo.java:42)".
     */
    private static String callerTag() {
        StringBuilder builder = new StringBuilder();
        try {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // The depth 6 is counted from the stack-trace call itself. The frame picked therefore
            // depends on how many DataLog methods lie between the public entry point and here, and
            // adding or removing a delegation layer shifts it.
            StackTraceElement element = stackTrace[6];
            String className = element.toString();
            String fileName = element.getFileName();
            // With no dot, i is -1 and nothing of the file name is copied. A null file name throws
            // here and leaves the label empty.
            int i = fileName.lastIndexOf(".");
            builder.append(fileName, 0, i + 1);
            builder.append(element.getMethodName()).append(className.substring(className.lastIndexOf("(")));
        } catch (Exception ignore) {

        }
        return builder.toString();
    }

    /**
     * Builds a timestamped line without printing it, regardless of the switch; an unrecognised
     * priority is labelled VERBOSE. Example: LEVEL_INFO, tag "Net" and msg "ok" give
     * "[<time>][INFO][Net]ok".
     */
    public static String formatMessage(int priority, Object tag, String msg, Throwable throwable) {
        String title = "VERBOSE";
        switch (priority) {
            case LEVEL_INFO:
                title = "INFO";
                break;
            case LEVEL_WARN:
                title = "WARN";
                break;
            case LEVEL_DEBUG:
                title = "DEBUG";
                break;
            case LEVEL_ERROR:
                title = "ERROR";
                break;
        }
        StringBuilder builder = new StringBuilder();
        // Uses a 12-hour clock with the AM/PM marker placed before the hour.
        String time = DateFormat.format("yyyy-MM-dd aa hh:mm:ss", System.currentTimeMillis()).toString();
        builder.append("[").append(time).append("]");
        builder.append("[").append(title).append("]");
        builder.append("[").append(tag).append("]");
        builder.append(msg);
        if (throwable != null) {
            builder.append(" ").append(Log.getStackTraceString(throwable));
        }
        return builder.toString();
    }

    /**
     * The single argument is logged as the message, with the caller location as the tag.
     */
    public static void error(String tag) {
        if (!enabled) return;
        error(callerTag(), tag, (Throwable) null);
    }

    public static void error(Object tag, String msg, Object... args) {
        String log;
        try {
            log = String.format(msg, args);
        } catch (Exception e) {
            log = Arrays.toString(args);
        }
        log(LEVEL_ERROR, tag, log, null);
    }

    public static void error(Object tag, String msg, Throwable e) {
        log(LEVEL_ERROR, tag, msg, e);
    }

    public static void error(Object tag, String msg) {
        if (!enabled) return;
        error(tag, msg, (Throwable) null);
    }

    /**
     * Here too the first argument is the message and the caller location is the tag.
     */
    public static void error(String tag, Throwable error) {
        if (!enabled) return;
        error(callerTag(), tag, error);
    }

    public static void debug(String msg, Throwable tr) {
        if (!enabled) return;
        debug(callerTag(), msg, tr);
    }

    public static void debug(String msg) {
        if (!enabled) return;
        debug(callerTag(), msg, (Throwable) null);
    }

    public static void debug(Object tag, String msg, Object... args) {
        String log;
        try {
            log = String.format(msg, args);
        } catch (Exception e) {
            log = Arrays.toString(args);
        }
        log(LEVEL_DEBUG, tag, log, null);
    }

    public static void debug(Object tag, String msg, Throwable e) {
        log(LEVEL_DEBUG, tag, msg, e);
    }

    public static void debug(Object tag, String msg) {
        debug(tag, msg, (Throwable) null);
    }
}
