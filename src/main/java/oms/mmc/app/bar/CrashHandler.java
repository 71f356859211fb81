/*
 * Installs one process-wide handler for uncaught exceptions, created on the first init call, which
 * also stores the Context used for reporting. In debug mode the handler logs the crash and passes
 * it on to the previously installed handler. Otherwise it reports the error through MobclickAgent,
 * logs it and kills the process.
 */
package oms.mmc.app.bar;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.util.DebugLog;

/**
 * 自定义异常管理器
 * if MMCDebug print message
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    // 保证只有一个异常管理器
    private CrashHandler() {
        // The previous default is saved before it is replaced, so debug crashes can still reach
        // it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        getInstance().setContext(context);
    }


    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return true;
        }

        if (DebugLog.debugMode) {
            Log.e("MMCDebug", "程序异常退出", ex);
        } else {
            MobclickAgent.reportError(context, ex);
            DebugLog.error("程序异常退出", ex);
            ex.printStackTrace();
        }
        return true;
    }

    private static CrashHandler getInstance() {
        synchronized (CrashHandler.class) {
            if (instance == null) {
                instance = new CrashHandler();

            }
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException always returns true, so only the else branch runs.
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            if (DebugLog.debugMode) {
                defaultHandler.uncaughtException(thread, ex);
            } else {
                // Analytics is notified before the process is killed.
                MobclickAgent.onKillProcess(context);
                Process.killProcess(Process.myPid());
            }
        }
    }


}
