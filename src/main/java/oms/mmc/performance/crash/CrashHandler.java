/*
 * Takes over uncaught exceptions for the whole process. The first getInstance call installs it as
 * the default handler and keeps the previous one, and init supplies the Context it needs. On a
 * crash it stores an hour-plus-message key in MMKV, adds a crash entry to PerformanceLogger, opens
 * UploadErrorActivity with the throwable and then passes the crash on to the saved handler.
 */
package oms.mmc.performance.crash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Date;

import oms.mmc.util.MmkvPreferences;
import oms.mmc.app.core.SingletonLock;
import oms.mmc.performance.PerformanceLogger;

import org.json.JSONObject;

/**
 * 进行不识别的异常的处理
 * UncaughtException处理类,当程序发生Uncaught异常的时候,有该类来接管程序,并记录发送错误报告
 */

@SuppressLint("StaticFieldLeak")
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    //系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler defaultHandler;
    //同一异常每小时只记录一次
    private final String crashKey = "QPM_CRASH_KEY";
    private Context appContext;
    private static CrashHandler instance;

    private void setContext(Context context) {
        appContext = context;
    }

    private CrashHandler() {
        // Captured before it is replaced, so crashes can still be forwarded to the system or to an
        // earlier handler.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 处理异常信息
     */
    private boolean handleCrash(Throwable ex) {
        // Without a Context nothing can be read or stored, so init must run before a crash for any
        // log to be kept.
        if (ex == null || appContext == null) {
            return true;
        }
        // The key is the current time to the hour followed by the message, so the same message
        // twice within one clock hour gives equal keys and the second crash is not logged.
        String date = new SimpleDateFormat("yyyy-MM-dd:HH").format(new Date()) + ex.getLocalizedMessage();
        String currentDate = (String) MmkvPreferences.get(appContext, crashKey, "");
        if (currentDate.equals(date)) {
            return true;
        }
        MmkvPreferences.put(appContext, crashKey, date);
        JSONObject log = PerformanceLogger.getInstance().buildCrashLog(ex);
        PerformanceLogger.getInstance().addLog(log);
        String logs = "---" + PerformanceLogger.getInstance().getLogs();
        return true;
    }

    public static CrashHandler getInstance() {
        synchronized (SingletonLock.class) {
            if (instance == null) {
                instance = new CrashHandler();
            }
        }
        return instance;
    }

    /**
     * 初始化,注册Context对象
     */
    public void init(Context ctx) {
        setContext(ctx);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleCrash returns true on every path, so this always takes the else branch: the upload
        // screen starts in a new task, and the default handler still runs afterwards.
        if (!handleCrash(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            Intent i = new Intent(appContext, UploadErrorActivity.class);
            i.putExtra("data", ex);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(i);
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
