/*
 * A singleton that measures app start time in the main process only, meaning the process whose
 * name equals the package name. recordStartTime stores the current time. reportAppStart later
 * computes the elapsed time, drops results above 10 s, adds a start log when the config value
 * contains "start", and uploads cached logs. If recordStartTime never ran, startTime stays 0, so
 * the cost equals the current epoch millis and the report is dropped by the 10 s check.
 */
package oms.mmc.performance.process;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

import oms.mmc.analytics.ConfigCenter;
import oms.mmc.performance.PerformanceConfig;
import oms.mmc.performance.PerformanceLogger;

public class AppStartMonitor {

    /**
     * Returns null when the running-process list is null or has no entry with this pid, and both
     * callers then do nothing.
     */
    private String getProcessName(Context cxt, int pid) {
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    public static AppStartMonitor getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The JVM creates INSTANCE on the first getInstance call, and class initialization makes that
     * creation thread-safe.
     */
    private static class Holder {
        private static final AppStartMonitor INSTANCE = new AppStartMonitor();
    }

    private AppStartMonitor() {

    }

    private long startTime;

    public void recordStartTime(Context context) {
        if (context == null) {
            return;
        }
        String processName = getProcessName(context, android.os.Process.myPid());
        if (processName != null && processName.equalsIgnoreCase(context.getPackageName())) {
            startTime = System.currentTimeMillis();
        }
    }

    public void reportAppStart() {
        if (PerformanceConfig.getInstance().getContext() == null) {
            return;
        }
        String processName = getProcessName(PerformanceConfig.getInstance().getContext(), android.os.Process.myPid());
        if (processName != null && processName.equalsIgnoreCase(PerformanceConfig.getInstance().getContext().getPackageName())) {
            long cost = System.currentTimeMillis() - startTime;
            String msg = "----启动时间：" + cost;
            // For example, a cost of 12000 ms returns here, so nothing is logged or uploaded.
            if(cost>10 * 1000){
                return;
            }
            if(ConfigCenter.getInstance().getString(PerformanceConfig.getInstance().getContext(),"mmc_qpm_open","start、net、crash").contains("start")) {
                PerformanceLogger.getInstance().addLog(PerformanceLogger.getInstance().buildStartTimeLog(cost));
                PerformanceLogger.getInstance().uploadCachedLogs();
            }
            // This runs even when "start" is disabled, so logs cached by other monitors are still
            // uploaded.
            PerformanceLogger.getInstance().uploadCachedLogs();
        }

    }
}
