/*
 * Static logging helper. The level methods (error, warn, info, verbose, debug and their short
 * aliases) build a message and pass it to the private log method. That method may first append a
 * formatted line to an hourly text file, and then prints to logcat using the calling stack frame
 * as the tag. Two independent switches control output: fileLogEnabled gates file writes for the
 * error, warn and verbose levels, while enabled gates logcat output and the *Trace entry points.
 * All settings are mutable static fields shared by every caller. writeFile and writeDailyFile
 * synchronize on the class, so appends made through them run one at a time.
 */
package oms.mmc.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;

/**
 * 日志记录工具类
 */
public class DebugLog {
    /**
     * The levels reuse android.util.Log priorities, so log can pass them straight to Log.println
     * and formatLog can switch on them.
     */
    public static final int LEVEL_ERROR = Log.ERROR;
    public static final int LEVEL_WARN = Log.WARN;
    public static final int LEVEL_INFO = Log.INFO;
    public static final int LEVEL_DEBUG = Log.DEBUG;
    public static final int LEVEL_VERBOSE = Log.VERBOSE;

    // 日志的开关
    public static boolean enabled = true;
    // 日志的行头
    private static String tag;
    /**
     * Used as the bracketed prefix in logcat bodies when no tag was set, and as the owner for the
     * alias methods that take no tag.
     */
    public static final String DEFAULT_TAG = "MMCDebug";
    public static final String EXTENSION_TXT = "txt";
    /**
     * 文件写日志
     */
    private static boolean fileLogEnabled = false;
    /**
     * 日志默认目录
     */
    private static final String LOG_DIR = ManifestReader.ROOT_DIR + File.separator + "common";
    /**
     * 日志文件路劲
     */
    private static String logDirPath = LOG_DIR;

    public static String getLogDirPath() {
        return logDirPath;
    }

    /**
     * Appends debugStr and a newline to fileName under the current logDirPath, creating the
     * directory tree first. A directory that still cannot be created drops the entry, and IO
     * errors are only printed, so callers never see a failure.
     */
    public static synchronized void writeFile(String fileName, String debugStr) {
        try {
            File fileDir = new File(logDirPath);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            // mkdirs reports failure by its return value, not an exception, so existence is
            // checked again before writing.
            if (!fileDir.exists()) {
                return;
            }
            File file = new File(fileDir, fileName);// 创建一个文件
            // The writer is closed even if write throws.
            FileWriter fileWriter = new FileWriter(file, true);
            try {
                // 写数据器
                fileWriter.write(debugStr + "\n");
                fileWriter.flush();
            } finally {
                fileWriter.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static synchronized void writeDailyFile(String debugStr) {
        // The name has one file per hour, but hh is the 12-hour field, so entries written at 01:xx
        // and 13:xx on the same day share a file named like <date>_01.txt.
        String fileName = DateFormat.format("yyyy-MM-dd_hh", System.currentTimeMillis()).toString() + "." + EXTENSION_TXT;
        writeFile(fileName, debugStr);
    }

    /**
     * Returns before the stack walk when logcat output is off, so the *Trace methods write nothing
     * to the file even when file logging is on.
     */
    public static void warnTrace(String message, Throwable ex) {

        if (!enabled)
            return;

        warn(callerInfo(), message, ex);
    }

    public static void warnTrace(String message) {

        if (!enabled)
            return;

        warn(callerInfo(), message, (Throwable) null);
    }

    /**
     * The call site becomes the owner only in the *Trace variants; here the owner is whatever the
     * caller passes, and String.valueOf turns it into text inside log.
     */
    public static void warn(Object owner, String format, Object... args) {

        String message;
        try {
            message = String.format(format, args);
        } catch (Exception e) {
            // On a bad format, the format text and the argument values are logged as they are.
            message = format + " " + Arrays.toString(args);
        }
        log(LEVEL_WARN, owner, message, null);
    }

    public static void warn(Object owner, String message, Throwable ex) {

        log(LEVEL_WARN, owner, message, ex);
    }

    public static void warn(Object owner, String message) {

        warn(owner, message, (Throwable) null);
    }

    public static void verboseTrace(String message, Throwable ex) {

        if (!enabled)
            return;

        verbose(callerInfo(), message, ex);
    }

    public static void verboseTrace(String message) {

        if (!enabled)
            return;
        verbose(callerInfo(), message, (Throwable) null);
    }

    public static void verbose(Object owner, String format, Object... args) {

        String message;
        try {
            message = String.format(format, args);
        } catch (Exception e) {
            message = format + " " + Arrays.toString(args);
        }

        log(LEVEL_VERBOSE, owner, message, null);
    }

    public static void verbose(Object owner, String message, Throwable ex) {

        log(LEVEL_VERBOSE, owner, message, ex);
    }

    public static void verbose(Object owner, String message) {
        verbose(owner, message, (Throwable) null);
    }

    public static void debug(Object owner, String message) {

    }

    public static void setLogDirPath(String logDirPath) {
        DebugLog.logDirPath = logDirPath;
    }

    public static void setTag(String logTag) {
        tag = logTag;

    }

    public static void setFileLogEnabled(boolean fileLogEnabled) {
        DebugLog.fileLogEnabled = fileLogEnabled;
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    /**
     * The owner becomes text through String.valueOf, so a null owner shows as "null". The file
     * write happens before the enabled check, which lets file logging work while logcat output is
     * off.
     */
    private static void log(int logLevel, Object owner, String message, Throwable exception) {

        String tagStr = String.valueOf(owner);
        // INFO and DEBUG messages never reach the file, whatever fileLogEnabled is.
        if (fileLogEnabled && (LEVEL_WARN == logLevel || LEVEL_ERROR == logLevel || LEVEL_VERBOSE == logLevel)) {
            String logStr = formatLog(logLevel, tagStr, message, exception);
            DebugLog.writeDailyFile(logStr);
        }
        if (!enabled)
            return;

        // 调用位置作为 Logcat 的标签
        String callerTag = callerInfo();

        StringBuilder message2 = new StringBuilder();

        // If setTag was never called, the tag is null and DEFAULT_TAG is used instead.
        message2.append("[").append(tag != null ? tag : DEFAULT_TAG).append("]");
        if (!TextUtils.isEmpty(tagStr)) {
            // An owner that already contains a bracket is appended as it is. For example, owner
            // "Main" with message "hi" and no tag gives the body "[MMCDebug][Main]hi" plus a
            // newline.
            if (tagStr.contains("[")) {
                message2.append(tagStr);
            } else {
                message2.append("[").append(tagStr)
                        .append("]");
            }
        }

        message2.append(message).append("\n");
        // The stack trace goes after the newline that ends the message line.
        if (exception != null) {
            message2.append(Log.getStackTraceString(exception));
        }
        Log.println(logLevel, callerTag, message2.toString());
    }

    public static void traceCaller(String message, Throwable ex) {
        if (!enabled)
            return;
        callerInfo();

    }

    public static void traceCaller(String message) {
        if (!enabled)
            return;
        callerInfo();

    }

    /**
     * With no args, the message is still treated as a format. For example, info(owner, "100%")
     * throws inside String.format, and "100% []" is logged instead.
     */
    public static void info(Object owner, String format, Object... args) {

        String message;
        try {
            message = String.format(format, args);
        } catch (Exception e) {
            message = format + " " + Arrays.toString(args);
        }

        log(LEVEL_INFO, owner, message, null);
    }

    public static void info(Object owner, String message, Throwable ex) {

        log(LEVEL_INFO, owner, message, ex);
    }

    /**
     * Builds "simple file name, method, (file:line)". For a frame whose toString is
     * "a.b.Main.run(Main.java:42)", it takes "Main." from the file name, appends "run", then
     * appends "(Main.java:42)" from the last parenthesis, giving "Main.run(Main.java:42)". A file
     * name with no dot contributes nothing.
     */
    private static String callerInfo() {
        StringBuilder callerTagBuilder = new StringBuilder();
        try {
            StackTraceElement[] infos = Thread.currentThread().getStackTrace();

            // Skips getStackTrace and all DebugLog frames to land on the user's call, however many
            // wrapper levels were passed. Null values fall into the catch and yield an empty tag.
            StackTraceElement callerElement = null;
            boolean inLogger = false;
            for (StackTraceElement element : infos) {
                if (DebugLog.class.getName().equals(element.getClassName())) {
                    inLogger = true;
                } else if (inLogger) {
                    callerElement = element;
                    break;
                }
            }
            String str = callerElement.toString();

            String className = callerElement.getFileName();

            className = className.substring(0, className.lastIndexOf(".") + 1);

            callerTagBuilder.append(className)
                    .append(callerElement.getMethodName())
                    .append(str.substring(str.lastIndexOf("("), str.length()));

        } catch (Exception ex) {

        }
        return callerTagBuilder.toString();
    }

    /**
     * Produces "[time][LEVEL][owner]message" for the daily file. The time uses an AM/PM marker and
     * a 12-hour clock, for example "[<date> PM 03:04:05][WARN][Main]text". A stack trace, if any,
     * follows after a space.
     */
    public static String formatLog(int logLevel, Object owner, String message,
                                   Throwable exception) {

        String logHead = "";
        switch (logLevel) {
            case LEVEL_ERROR:
                logHead = "ERROR";
                break;
            case LEVEL_WARN:
                logHead = "WARN";
                break;
            case LEVEL_INFO:
                logHead = "INFO";
                break;
            case LEVEL_DEBUG:
                logHead = "DEBUG";
                break;
            case LEVEL_VERBOSE:
            // Any priority that is not one of the five constants is labelled VERBOSE.
            default:
                logHead = "VERBOSE";
                break;
        }

        StringBuilder log = new StringBuilder();

        String timetamp = DateFormat
                .format("yyyy-MM-dd aa hh:mm:ss", System.currentTimeMillis())
                .toString();

        log.append("[").append(timetamp).append("]");
        log.append("[").append(logHead).append("]");

        // class name
        log.append("[").append(owner).append("]");

        log.append(message);

        if (exception != null) {
            log.append(" ").append(Log.getStackTraceString(exception));
        }

        return log.toString();
    }

    /**
     * 拼装应用程序信息与设备信息
     *
     * @param context 上下文环境
     * @return 信息字符串
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static String getDeviceInfo(Context context) {
        // The two sections sit in separate try blocks, so a failure while reading package info,
        // such as a null PackageInfo, keeps the lines already appended and still adds the device
        // section.
        StringBuilder strb = new StringBuilder();
        try {
            PackageInfo pkgInfo = PackageUtils.getOwnPackageInfo(context);
            strb.append("----- 应用程序信息 ------");
            strb.append("\n");
            strb.append("应用程序包名:").append(pkgInfo.packageName);
            strb.append("\n");
            strb.append("版本信息:").append(pkgInfo.versionName);
            strb.append("\n");
            strb.append("版本号:").append(pkgInfo.versionCode);
            strb.append("\n");
            // Install time is only added when StringUtils.isAtLeastGingerbread() is true; firstInstallTime
            // needs API 9, which is what the TargetApi annotation marks.
            if (StringUtils.isAtLeastGingerbread()) {
                strb.append("安装时间:").append(StringUtils.formatDateTime(pkgInfo.firstInstallTime));
                strb.append("\n");
            }
        } catch (Exception e) {

        }

        // The device section reads only static Build fields and does not depend on the context.
        try {
            strb.append("\n\n").append("----- 设备信息 ----").append("\n");
            strb.append("DEVICE ").append(android.os.Build.DEVICE).append("\n");
            strb.append("ID ").append(android.os.Build.ID).append("\n");
            strb.append("MANUFACTURER ").append(android.os.Build.MANUFACTURER)
                    .append("\n");
            strb.append("MODEL ").append(android.os.Build.MODEL).append("\n");
            strb.append("PRODUCT ").append(android.os.Build.PRODUCT)
                    .append("\n");
            strb.append("VERSION_CODES.BASE ").append(android.os.Build.VERSION_CODES.BASE)
                    .append("\n");
            strb.append("VERSION.RELEASE ").append(android.os.Build.VERSION.RELEASE)
                    .append("\n");
            strb.append("SDK").append(android.os.Build.VERSION.SDK_INT)
                    .append("\n");
        } catch (Exception e) {
        }
        return strb.toString();
    }

    public static void errorTrace(String message, Throwable ex) {
        if (!enabled)
            return;
        error(callerInfo(), message, ex);

    }

    public static void errorTrace(String message) {
        if (!enabled)
            return;
        error(callerInfo(), message, (Throwable) null);
    }

    public static void error(Object owner, String format, Object... args) {

        String message;
        try {
            message = String.format(format, args);
        } catch (Exception e) {
            message = format + " " + Arrays.toString(args);
        }

        log(LEVEL_ERROR, owner, message, null);
    }

    public static void error(Object owner, String message, Throwable ex) {

        log(LEVEL_ERROR, owner, message, ex);
    }

    /**
     * Returns early only when both logcat output and file logging are disabled.
     */
    public static void error(Object owner, String message) {
        if (!enabled && !fileLogEnabled)
            return;
        error(owner, message, (Throwable) null);
    }

    public static void debugTrace(String message, Throwable ex) {
        if (!enabled)
            return;
        callerInfo();
    }

    public static void debugTrace(String message) {
        if (!enabled)
            return;
        callerInfo();
    }

    /**
     * DEBUG-level messages go only to logcat, because log never writes this level to the file.
     */
    public static void debug(Object owner, String format, Object... args) {

        String message;
        try {
            message = String.format(format, args);
        } catch (Exception e) {
            message = format + " " + Arrays.toString(args);
        }

        log(LEVEL_DEBUG, owner, message, null);
    }

    public static void debug(Object owner, String message, Throwable ex) {

        log(LEVEL_DEBUG, owner, message, ex);
    }

    public static void fatal(Object owner, String message) {

    }

    /**
     * 发送一条短的Toast消息。
     *
     * @param msg      消息内容　
     * @param context  上下文环境
     */
    public static void showToast(String msg, Context context) {
        // Toast.makeText needs a thread with a Looper, so this is meant to be called from the main
        // thread.
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 发送一条短的Toast消息。
     *
     * @param resId    消息内容的资源ID
     * @param context  上下文环境
     */
    public static void showToast(int resId, Context context) {
        Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        toast.show();
    }

    // 调试开关：callers read it under these four names; setDebug sets them together.
    public static boolean isDebug = false;
    public static boolean DEBUG = false;
    public static boolean debug = false;
    public static boolean debugMode = false;
    /** 关闭日志文件上传 */
    public static boolean uploadDisabled = false;
    /** 签名校验结果，由 verify 记录 */
    private static boolean signatureVerified = false;

    /**
     * Sets only the four debug flags; logcat output and file logging stay under enabled and
     * fileLogEnabled.
     */
    public static void setDebug(boolean enable) {
        isDebug = enable;
        DEBUG = enable;
        debug = enable;
        debugMode = enable;
    }

    public static void setSaveToFile(boolean save) {
        setFileLogEnabled(save);
    }

    public static void setLogDir(String dir) {
        setLogDirPath(dir);
    }

    /**
     * 记录应用签名校验的结果；不通过时记一条错误日志。
     */
    public static void verify(boolean signatureOk) {
        // Writes directly through Log.e, so the failure line appears even when enabled and
        // fileLogEnabled are both off, and it never goes to the file.
        signatureVerified = signatureOk;
        if (!signatureOk) {
            Log.e(DEFAULT_TAG, "signature verify failed");
        }
    }

    public static boolean isSignatureVerified() {
        return signatureVerified;
    }

    public static String getAppInfo(Context context) {
        return getDeviceInfo(context);
    }

    /**
     * INFO level, so it reaches logcat only and is never written to the file.
     */
    public static void log(String msg) {
        info(DEFAULT_TAG, msg, (Throwable) null);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg, (Throwable) null);
    }

    public static void log_d(String tag, String msg) {
        debug(tag, msg, (Throwable) null);
    }

    public static void logMessage(String msg) {
        info(DEFAULT_TAG, msg, (Throwable) null);
    }

    public static void w(String msg) {
        warn(DEFAULT_TAG, msg);
    }

    public static void w(String tag, String msg) {
        warn(tag, msg);
    }

    public static void log_w(String msg) {
        warn(DEFAULT_TAG, msg);
    }

    public static void logWarn(String msg) {
        warn(DEFAULT_TAG, msg);
    }

    public static void logWarning(String tag, String msg) {
        warn(tag, msg);
    }

    public static void e(String msg) {
        error(DEFAULT_TAG, msg, (Throwable) null);
    }

    public static void e(String tag, String msg) {
        error(tag, msg, (Throwable) null);
    }

    public static void e(String msg, Throwable ex) {
        error(DEFAULT_TAG, msg, ex);
    }

    public static void e(String tag, String msg, Throwable ex) {
        error(tag, msg, ex);
    }

    public static void logError(String msg, Throwable ex) {
        error(DEFAULT_TAG, msg, ex);
    }

    public static void logError(String tag, String msg, Throwable ex) {
        error(tag, msg, ex);
    }

    public static void logException(String msg, Throwable ex) {
        error(DEFAULT_TAG, msg, ex);
    }

    public static void error(String message, Throwable ex) {
        error(DEFAULT_TAG, message, ex);
    }

    /**
     * Unlike the other *Trace methods, this uses the given tag as the owner and does not read the
     * call site into the body.
     */
    public static void warnTrace(String tag, String message, Throwable ex) {
        if (!enabled)
            return;
        warn(tag, message, ex);
    }

}
