/*
 * Wraps the Umeng analytics and push SDK calls in static methods, and copies each logged event
 * into a floating log window while debug mode is on. Configuration values are read first from app
 * properties, then from receiver meta-data, and fall back to the literal "UNKNOWN", so those
 * getters never return null or empty. initDebugLogDir points DebugLog at a per-app-key folder,
 * which reportLogFiles later reads. Unless upload is disabled, it also sends and deletes the old
 * log files on a background pool thread.
 */
package oms.mmc.analytics;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import oms.mmc.util.AppHelper;
import oms.mmc.util.DebugLog;
import oms.mmc.util.ManifestReader;
import oms.mmc.util.PackageUtils;
import oms.mmc.util.StringUtils;
import oms.mmc.widget.FloatLogWindow;

public class AnalyticsHelper {
    /**
     * Set only by setDebugMode; when true, every logEvent* call also writes the event text to the
     * floating log window.
     */
    private static boolean debugMode;

    /**
     * Sends each file in the log directory as an error report, prefixed by the app info and a
     * newline. Returns without work when the directory is missing, empty or cannot be listed
     * (listFiles gives null).
     */
    public static void reportLogFiles(Context ctx) {
        final String logDirPath = DebugLog.getLogDirPath();
        File logDir = new File(logDirPath);
        if (!logDir.exists()) {
            return;
        }
        File[] files = logDir.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        String appInfo = DebugLog.getAppInfo(ctx);
        for (int i = 0; i < files.length; i++) {
            try {
                StringBuilder sb = new StringBuilder().append(appInfo).append("\n");
                sb.append(StringUtils.readFile(files[i]));
                MobclickAgent.reportError(ctx, sb.toString());
                // The file is deleted only after its report is sent, and a file that fails to read
                // is skipped and kept, so a later call can send it again.
                files[i].delete();
            } catch (IOException e) {
                continue;
            }
        }
    }

    public static void initPushAgent(Context ctx) {
        try {
            // Looking the class up with initialize=false only checks that the push library is
            // present; if it is absent, the exception is swallowed and push is skipped. Calling
            // through startPushAgent keeps the PushAgent reference behind this check.
            Class.forName("com.umeng.message.PushAgent", false, ctx.getClassLoader());
            startPushAgent(ctx);
        } catch (ClassNotFoundException e) {
        }
    }

    private static void startPushAgent(Context ctx) {
        PushAgent.getInstance(ctx).onAppStart();
    }

    public static void setUmengLogEnabled(boolean enable) {
        UMConfigure.setLogEnabled(enable);
    }

    /**
     * Resolves key, channel and secret through the fallback getters, then starts the SDK with
     * automatic page collection; throws NullPointerException when the key or channel is empty.
     */
    public static void init(Context ctx) {
        String key = getAppKey(ctx);
        String channel = getChannel(ctx);
        String secret = getMessageSecret(ctx);
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(channel)) {
            throw new NullPointerException("友盟id或渠道为空，请检查app.properties文件是否添加");
        }
        UMConfigure.init(ctx, key, channel, UMConfigure.DEVICE_TYPE_PHONE, secret);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 初始化log系统所需路径
     */
    public static void initDebugLogDir(Context ctx) {
        // The background upload task captures only the application context, so it never holds the
        // caller's context, which may be an Activity.
        final Context appContext = ctx.getApplicationContext();
        // Outside debug builds, logging is switched off and no directory or upload is set up.
        if (!DebugLog.isDebug) {
            DebugLog.setEnabled(false);
            return;
        }

        String appKey = getAppKey(appContext);
        if (StringUtils.isEmpty(appKey)) {
            return;
        }
        DebugLog.setEnabled(true);
        // Logs go under DATAS_DIR in a folder named by the app key, e.g. key "abc" gives
        // DATAS_DIR/abc.
        File file = new File(ManifestReader.DATAS_DIR, appKey);
        if (!file.exists()) {
            file.mkdirs();
        }
        // This repeats the check to catch a failed mkdirs; logging then stays enabled, but no log
        // directory is set.
        if (!file.exists()) {
            return;
        }
        DebugLog.setLogDir(file.getAbsolutePath());
        if (DebugLog.uploadDisabled) {
            return;
        }
        try {
            // Reading and reporting files run on the AsyncTask pool, off the calling thread; an
            // exception from execute is ignored.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    reportLogFiles(appContext);
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Turning debug mode off hides the window; turning it on does not show it, as only later log
     * calls write to it.
     */
    public static void setDebugMode(boolean enable) {
        debugMode = enable;
        if (!debugMode) {
            FloatLogWindow.getInstance().hide();
        }
    }

    public static void profileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    // 用户登录统计
    public static void profileSignInWithProvider(String provider, String uid) {
        MobclickAgent.onProfileSignIn(provider, uid);
    }

    public static void profileSignIn(String puid) {
        MobclickAgent.onProfileSignIn(puid);
    }

    // 页面统计
    public static void pageStart(String pageTag) {
        MobclickAgent.onPageStart(pageTag);
    }

    public static void pageEnd(String pageTag) {
        MobclickAgent.onPageEnd(pageTag);
    }

    public static void prepareSdk(Context ctx) {

    }

    public static void releaseSdk(Context ctx) {

    }

    public static void killProcess(Context ctx) {
        MobclickAgent.onKillProcess(ctx);
    }

    public static void logEventWithParams(Context ctx, String key, HashMap<String, String> params) {
        MobclickAgent.onEvent(ctx, key, params);
        if (debugMode) {
            // The debug line is the key, a comma and the map text, e.g. "buy,{item=a}"; params
            // must be non-null here because toString is called on it.
            FloatLogWindow.getInstance().log(ctx, key + "," + params.toString());
        }
    }

    public static void logEventWithValue(Context ctx, String key, String value) {
        MobclickAgent.onEvent(ctx, key, value);
        if (debugMode) {
            FloatLogWindow.getInstance().log(ctx, key + "," + value);
        }
    }

    public static void logEvent(Context ctx, String key) {
        MobclickAgent.onEvent(ctx, key);
        if (debugMode) {
            FloatLogWindow.getInstance().log(ctx, key);
        }
    }

    /**
     * Each config getter below uses the same order: app property, then receiver meta-data, then
     * "UNKNOWN", with a warning logged at each fallback.
     */
    public static String getMessageSecret(Context ctx) {
        String fromJar = AppHelper.getAppProperty(ctx, "UMENG_MESSAGE_SECRET");

        if (TextUtils.isEmpty(fromJar)) {
            DebugLog.logWarning("Acme SDK 提醒", "请在app.properties里面配置友盟相关的信息");
            fromJar = AppHelper.getReceiverMetaData(ctx, "UMENG_MESSAGE_SECRET");
        }
        if (TextUtils.isEmpty(fromJar)) {
            DebugLog.logWarning("Acme SDK 提醒", "请在manifest里面配置友盟相关的信息");
            fromJar = "UNKNOWN";
        }
        return fromJar;
    }

    public static String getChannel(Context ctx) {
        String fromJar = AppHelper.getAppProperty(ctx, "UMENG_CHANNEL");
        if (TextUtils.isEmpty(fromJar)) {
            DebugLog.logWarning("Acme SDK 提醒", "请在app.properties里面配置友盟相关的信息");
            fromJar = AppHelper.getReceiverMetaData(ctx, "UMENG_CHANNEL");
        }
        if (TextUtils.isEmpty(fromJar)) {
            DebugLog.logWarning("Acme SDK 提醒", "请在manifest里面配置友盟相关的信息");
            fromJar = "UNKNOWN";
        }
        return fromJar;
    }

    public static String getAppKey(Context ctx) {
        String fromJar = AppHelper.getAppProperty(ctx, "UMENG_APPKEY");
        if (TextUtils.isEmpty(fromJar)) {
            DebugLog.logWarning("Acme SDK 提醒", "请在app.properties里面配置友盟相关的信息");
            fromJar = AppHelper.getReceiverMetaData(ctx, "UMENG_APPKEY");
        }
        if (TextUtils.isEmpty(fromJar)) {
            DebugLog.logWarning("Acme SDK 提醒", "请在manifest里面配置友盟相关的信息");
            fromJar = "UNKNOWN";
        }
        return fromJar;

    }

    /**
     * The same three-step lookup as the getters above, for any key.
     */
    public static String getMetaData(Context ctx, String key) {
        String fromJar = AppHelper.getAppProperty(ctx, key);
        if (TextUtils.isEmpty(fromJar)) {
            DebugLog.logWarning("Acme SDK 提醒", "请在app.properties里面配置友盟相关的信息");
            fromJar = AppHelper.getReceiverMetaData(ctx, key);
        }
        if (TextUtils.isEmpty(fromJar)) {
            DebugLog.logWarning("Acme SDK 提醒", "请在manifest里面配置友盟相关的信息");
            fromJar = "UNKNOWN";
        }
        return fromJar;
    }

    /**
     * A Class gives its simple name; any other value gives String.valueOf, so null becomes "null".
     */
    public static String getSimpleClassName(Object postTag) {
        String pageTag = String.valueOf(postTag);
        if (postTag instanceof Class) {
            pageTag = ((Class) postTag).getSimpleName();
        }
        return pageTag;
    }

    public static String getMarketId(Context ctx) {
        String marketId = AppHelper.getAppProperty(ctx, "MARKET_ID");
        if (TextUtils.isEmpty(marketId)) {
            DebugLog.logWarning("Acme SDK 提醒", "请在app.properties里面配置设备相关的信息");
            marketId = AppHelper.getReceiverMetaData(ctx, "MARKET_ID");
        }
        if (TextUtils.isEmpty(marketId)) {
            DebugLog.logWarning("Acme SDK 提醒", "请在manifest里面配置设备相关的信息");
            marketId = "UNKNOWN";
        }
        return marketId;
    }

    public static void onEvent(Context ctx, String key) {
        logEvent(ctx, key);
    }

    public static void onEvent(Context ctx, String key, String value) {
        logEventWithValue(ctx, key, value);
    }

    /**
     * The label is sent as the event value, exactly as onEvent with a value does.
     */
    public static void onEventWithLabel(Context ctx, String key, String label) {
        logEventWithValue(ctx, key, label);
    }

    public static void onEventWithMap(Context ctx, String key, HashMap<String, String> params) {
        logEventWithParams(ctx, key, params);
    }

    /**
     * Sends the message as an ordinary event value under key, not as an error report.
     */
    public static void logError(Context ctx, String key, String message) {
        logEventWithValue(ctx, key, message);
    }

    public static void onResume(Context ctx) {
        MobclickAgent.onResume(ctx);
    }

    public static void onPause(Context ctx) {
        MobclickAgent.onPause(ctx);
    }

    /** 页面创建时：统计 SDK 的应用启动统计 */
    public static void onActivityCreate(Context ctx) {
        initPushAgent(ctx);
    }

    /** 应用启动时接入的插件：推送 */
    public static void initPlugins(Context ctx) {
        initPushAgent(ctx);
    }

    public static String getVersionName(Context ctx) {
        return PackageUtils.getVersionName(ctx);
    }

    public static String getAppName(Context ctx) {
        return PackageUtils.getOwnAppName(ctx);
    }
}
