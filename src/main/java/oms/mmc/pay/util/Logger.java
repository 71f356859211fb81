/*
 * Static logging helpers for the pay module that prefix each message, tag it with the calling
 * source location and pass it to the Android log. It also has formatters that turn maps, lists,
 * JSON, bundles and format strings into multi-line debug text. Every level method funnels through
 * log, which does nothing while enabled is false. callerTag walks the current stack to find the
 * first frame outside this class. The formatters only return strings and never log by themselves.
 */
package oms.mmc.pay.util;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Logger {

    /**
     * These values match the android.util.Log priority constants and are passed straight to
     * Log.println.
     */
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_ERROR = 6;
    public static final int LEVEL_ASSERT = 7;

    /**
     * Public, static and mutable, so one assignment switches logging for every caller; setEnabled
     * has the same effect.
     */
    public static boolean enabled = true;

    private Logger() {
    }

    public static void error(String msg) {
        error(null, msg);
    }

    public static void error(String tag, String msg) {
        error(tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable tr) {
        log(LEVEL_ERROR, tag, msg, tr);
    }


    public static void warn(String msg) {
        warn(null, msg);
    }

    public static void warn(String tag, String msg) {
        warn(tag, msg, null);
    }

    public static void warn(String tag, String msg, Throwable tr) {
        log(LEVEL_WARN, tag, msg, tr);
    }

    public static void info(String msg) {
        info(null, msg);
    }

    public static void info(String tag, String msg) {
        info(tag, msg, null);
    }

    public static void info(String tag, String msg, Throwable tr) {
        log(LEVEL_INFO, tag, msg, tr);
    }

    public static void debug(String msg) {
        debug(null, msg);
    }

    public static void debug(String tag, String msg) {
        debug(tag, msg, null);
    }

    public static void debug(String tag, String msg, Throwable tr) {
        log(LEVEL_DEBUG, tag, msg, tr);
    }

    /**
     * Example: tag "Order" and msg "paid" with no throwable give "[mmc] [pay] [Order]paid" plus a
     * newline, since getStackTraceString returns an empty string for null. A tag already
     * containing "[" is appended unchanged, and a null or empty tag adds nothing.
     */
    public static void log(int level, String tag, String msg, final Throwable tr) {
        if (!enabled) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[mmc] ");
        sb.append("[pay] ");


        if (!TextUtils.isEmpty(tag)) {
            if (tag.contains("[")) {
                sb.append(tag);
            } else {
                sb.append("[").append(tag).append("]");
            }

        }
        sb.append(msg).append("\n").append(Log.getStackTraceString(tr));

        Log.println(level, callerTag(), sb.toString());
    }

    // builds "File.method(File.java:line)" of the caller outside this class
    private static String callerTag() {
        // The reported frame is the first one after the run of frames belonging to this class,
        // so any overload or a direct call to log reports the code that called into Logger.
        int level = 0;
        StringBuilder sb = new StringBuilder();
        // Any exception inside, such as a frame without a file name, is swallowed, and the text
        // built so far, possibly empty, becomes the tag.
        try {
            Thread curThread = Thread.currentThread();
            StackTraceElement[] stackTrace = curThread.getStackTrace();
            // The first loop skips the frames of the stack capture itself, which come before
            // Logger's own frames in the array.
            while (!Logger.class.getName().equals(stackTrace[level].getClassName())) {
                level++;
            }
            while (Logger.class.getName().equals(stackTrace[level].getClassName())) {
                level++;
            }
            StackTraceElement element = stackTrace[level];
            String elementString = element.toString();
            String fileName = element.getFileName();
            // Keeps the file name up to and including its last dot, so "Pay.java" becomes "Pay."
            // before the method name is appended.
            sb.append(fileName.substring(0, fileName.lastIndexOf(".") + 1));
            sb.append(element.getMethodName());
            int lpos = elementString.lastIndexOf("(");
            sb.append(elementString.substring(lpos, elementString.length()));
        } catch (Exception e) {
        }
        return sb.toString();
    }

    /**
     * 根据map输出日志
     *
     * @param items the map
     * @return debug message
     */
    public static String formatMap(Map<?, ?> items) {
        // A null map gives "NULL"; a null key or value throws NullPointerException from toString,
        // unlike formatBundle, which prints null.
        if (items == null) {
            return "NULL";
        }
        int count = items.size();
        StringBuilder sb = new StringBuilder();
        sb.append("\r\t").append("Map, size=").append(count).append(";");
        sb.append("\r\t").append("{");
        for (Map.Entry<?, ?> en : items.entrySet()) {
            sb.append("\r\t\t").append(en.getKey().toString()).append(" = ");
            sb.append(en.getValue().toString()).append(",");
        }
        sb.append("\r\t").append("}");
        return sb.toString();
    }

    /**
     * 根据list的大小输出日志
     *
     * @param items the list
     * @return debug message
     */
    public static String formatList(List<?> items) {
        if (items == null) {
            return "NULL";
        }
        int count = items.size();
        StringBuilder sb = new StringBuilder();
        sb.append("\r\t").append("List, size=").append(count).append(";");
        sb.append("\r\t").append("{");
        // A null element throws NullPointerException from toString, as in formatMap.
        for (int i = 0; i < count; i++) {
            sb.append("\r\t\t").append(i).append(": ");
            sb.append(items.get(i).toString()).append(",");
        }
        sb.append("\r\t").append("}");
        return sb.toString();
    }

    public static String format(String fmt, Object... args) {
        try {
            return String.format(fmt, args);
        } catch (Exception e) {
            // Any formatting exception, such as a mismatched argument, is caught, so a bad pattern
            // never breaks the caller's logging.
            return String.valueOf(args);
        }
    }

    /**
     * 输出json对象的信息
     *
     * @param json json string
     * @return debug message
     */
    public static String formatJson(String json) {
        if (json == null) {
            return "NULL";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("\r\t").append("JSONObject,");
        sb.append("\r\t\t");
        String result = null;
        try {
            // Only text whose first character is { or [ is parsed; anything else, including text
            // with leading whitespace, leaves result null and prints NULL.
            if (json.startsWith("{")) {
                JSONObject object = new JSONObject(json);
                // toString(12) pretty-prints with 12 spaces of indent per nesting level.
                result = object.toString(12);
            } else if (json.startsWith("[")) {
                JSONArray arr = new JSONArray(json);
                result = arr.toString(12);
            }
        } catch (JSONException e) {
            result = "String convert json error!!";
        } finally {
            // The finally block runs on every path, so a parse error prints the error text and a
            // missing or empty result prints NULL.
            result = TextUtils.isEmpty(result) ? "NULL" : result;
            sb.append(result);
        }
        return sb.toString();
    }

    /**
     * 输出Bundle信息 .
     *
     * @param bundle the bundle
     * @return debug message
     */
    public static String formatBundle(Bundle bundle) {
        if (bundle == null) {
            return "NULL";
        }
        Set<String> keys = bundle.keySet();
        int count = keys.size();
        StringBuilder sb = new StringBuilder();
        sb.append("\r\t").append("Bundle, size=").append(count).append(",");
        sb.append("\r\t").append("{");
        for (String key : keys) {
            sb.append("\r\t\t").append(key).append(" = ");
            // Values go through StringBuilder.append(Object), so a null value prints as null
            // instead of throwing.
            sb.append(bundle.get(key)).append(",");
        }
        sb.append("\r\t").append("}");
        return sb.toString();
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
