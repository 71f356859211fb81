/*
 * Holds one process-wide set of app and device details that every performance log carries, filled
 * by init from the given context and read back through getters. PerformanceLogger reads these
 * getters each time it builds a record or uploads device details. init also reads a remote feature
 * list and, based on the words it contains, initialises the crash handler and starts the ANR
 * handler. Until init runs, the fields keep their defaults: empty strings, "none" for operator and
 * network, and a null context.
 */
package oms.mmc.performance;

import android.content.Context;

import oms.mmc.util.DeviceIdHelper;
import oms.mmc.util.NetworkUtils;
import oms.mmc.util.PackageUtils;
import oms.mmc.analytics.AnalyticsHelper;
import oms.mmc.analytics.ConfigCenter;
import oms.mmc.performance.anr.AnrHandler;
import oms.mmc.performance.crash.CrashHandler;

public class PerformanceConfig {
    public String appId = "";
    public String channel = "";
    public String appVersion = "";
    public String uniqueId = "";
    public String phoneOperator = "none";
    public String network = "none";
    public String appName = "";
    private Context context;

    private static PerformanceConfig instance;

    private PerformanceConfig() {
    }

    /**
     * Creates the instance on the first call and returns that same instance on later calls.
     */
    public static PerformanceConfig getInstance() {
        if (instance == null) {
            instance = new PerformanceConfig();
        }
        return instance;
    }

    /**
     * Must run before any log is built, or records go out with the default values; calling it
     * again overwrites every field.
     */
    public void init(Context context, String appId, String channel) {
        this.context = context;
        this.appId = appId;
        this.channel = channel;

        appVersion = PackageUtils.getVersionName(context);
        uniqueId = DeviceIdHelper.getDeviceId(context);
        phoneOperator = NetworkUtils.getPhoneOperator(context);
        network = NetworkUtils.getNetworkType(context);
        appName = AnalyticsHelper.getAppName(context);
        // The list is matched by substring, so any value containing "crash" or "anr" turns that
        // feature on; with the default list, crash handling is initialised and the ANR step is
        // skipped because "anr" does not appear in it.
        String qpmConfig = ConfigCenter.getInstance().getString(context, "mmc_qpm_open","start、net、crash");
        if (qpmConfig.contains("crash")) {
            CrashHandler.getInstance().init(context);
        }
        if (qpmConfig.contains("anr")) {
            AnrHandler.getInstance().start();
        }
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Returns null until init has run.
     */
    public Context getContext() {
        return context;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getPhoneOperator() {
        return phoneOperator;
    }

    public String getNetwork() {
        return network;
    }

    public String getAppName() {
        return appName;
    }
}
