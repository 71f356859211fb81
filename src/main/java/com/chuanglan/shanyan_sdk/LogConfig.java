/*
 * Holds process-wide state as plain static fields: operator codes, endpoint addresses and paths,
 * task and logger names, result keys, agreement titles and links, timing marks and progress flags.
 * Nothing is per-instance, so every reader and writer shares one copy of each value. Non-final
 * fields can be reassigned by any caller. Fields that are neither atomic nor volatile give no
 * visibility guarantee between threads. Every timestamp field is captured once, when the class is
 * first initialized, so it holds class-load time until other code overwrites it.
 */
package com.chuanglan.shanyan_sdk;

import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.tool.NetworkInfo2;
import com.chuanglan.shanyan_sdk.ShanYanSdkHandler;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class LogConfig {
    /**
     * Wall-clock milliseconds, which jump when the device clock is changed; the uptime fields
     * beside later marks do not.
     */
    public static long initTimeMillis = System.currentTimeMillis();
    public static boolean debugEnabled = true;
    public static int numericOption;
    public static boolean optionFlag;
    public static final int logLevelEleven = 0x0b;
    public static int threadCount = 4;

    public static final int levelOne = 1;
    public static final int levelTwo = 2;
    public static final int levelThree = 3;
    public static final int maxAttempts = 4;

    public static long startTimeMillis = System.currentTimeMillis();
    /**
     * Volatile, so a write from one thread is seen by others without locking. Uptime never goes
     * backward, so now minus this value gives a reliable elapsed time.
     */
    public static volatile long startUptimeMillis = SystemClock.uptimeMillis();

    public static final String fdrUrl =  "https://sysdk.auth-service.example//flash/fdr/v3";
    private static final String fdrPath = "/flash/fdr/v3";
    /**
     * Not final, unlike its path constant, so the full address can be replaced at run time while
     * the path text stays fixed.
     */
    public static String accountInitUrlV4 = "https://sy.auth-service.example//flash/accountInit/v4";
    public static final String accountInitPathV4 = "/flash/accountInit/v4";
    public static String accountInitUrlV3 = "https://sy.auth-service.example//flash/accountInit/v3";
    public static final String accountInitPathV3 = "/flash/accountInit/v3";
    public static final String platformCode = "JC";
    public static final String sdkTypeCode = "1";
    public static final String accountType = "1";
    private static final String sysdkBaseUrl = ShanYanBuildConfig.sysdkBaseUrl;
    private static final String baseUrl = ShanYanBuildConfig.syBaseUrl;
    public static final String operatorCmcc = "CMCC";
    public static final String operatorCucc = "CUCC";
    public static final String operatorCtcc = "CTCC";
    public static final String unknownOperator = "Unknown_Operator";
    public static final String defaultFlag = "0";
    public static final String sdkVersion = "2.3.1.6";

    public static long lastTimeMillis = System.currentTimeMillis();
    public static long lastUptimeMillis = SystemClock.uptimeMillis();

    /**
     * The token marks repeat the wall-clock and uptime pairing. For example, elapsed uptime of
     * 5000 means five seconds passed, whatever the clock did.
     */
    public static long tokenTimeMillis = System.currentTimeMillis();
    public static long tokenUptimeMillis = SystemClock.uptimeMillis();
    public static long timeoutUptimeMillis = SystemClock.uptimeMillis();
    public static int authState;

    public static int retryCounter = 0;

    public static long pageTimeMillis = System.currentTimeMillis();
    public static long pageUptimeMillis = SystemClock.uptimeMillis();
    /**
     * Both references stay null until assigned elsewhere, so readers must handle null.
     */
    public static NetworkInfo2 instance;
    public static ShanYanSdkHandler sdkHandler;

    public static boolean networkReady = false;
    /**
     * Only this flag starts true; the rest start false. AtomicBoolean allows an atomic
     * test-and-set from any thread.
     */
    public static AtomicBoolean dnsFetched = new AtomicBoolean(true);
    public static AtomicBoolean authChecked = new AtomicBoolean(false);
    public static AtomicBoolean preFetchDone = new AtomicBoolean(false);

    public static AtomicBoolean cacheReady = new AtomicBoolean(false);
    public static AtomicBoolean permissionChecked = new AtomicBoolean(false);
    public static AtomicBoolean uiShown = new AtomicBoolean(false);
    /**
     * Starts at 0. Atomic increments from several threads are not lost.
     */
    public static AtomicInteger callCount = new AtomicInteger(0);

    // task name
    public static final String preFetchDnsTaskName = "PreFetchDnsShanYanTask";
    /**
     * Kept as constants so every user spells each task or logger name identically.
     */
    public static final String checkAuthEnableTaskName = "CheckAuthEnableShanYanTask";
    public static final String checkPermissionTaskName = "CheckPermissionShanYanTask";
    public static final String networkLoggerName = "NetworkShanYanLogger";
    public static final String uiTaskName = "UIShanYanTask";
    public static final String traceLoggerName = "TraceShanYanLogger";
    public static final String processLoggerName = "ProcessShanYanLogger";
    public static final String activityLifecycleTaskName = "ActivityLifecycleShanYanTask";
    public static final String exceptionTaskName = "ExceptionShanYanTask";

    public static boolean sdkInitialized = false;

    /**
     * A compile-time constant copied from the build config, so its value is inlined into classes
     * that read it.
     */
    public static final String rsaPublicKey = ShanYanBuildConfig.rsaPublicKey;

    /**
     * Shared key names for a result's message, inner description and inner code, so code that
     * writes a result and code that reads it match.
     */
    public static final String keyMessage = "message";
    public static final String keyInnerDesc = "innerDesc";
    public static final String keyInnerCode = "innerCode";

    /**
     * User-facing prompt in Chinese asking the user to tick the agreement box.
     */
    public static final String agreementHint = "请勾选协议";

    /**
     * Three service-attribution labels, one for each operator code, declared in one statement.
     */
    public static final String cmccServiceName = "中国移动提供认证服务", ctccServiceName = "天翼账号提供认证服务", cuccServiceName = "中国联通提供认证服务";
    public static final String serviceProtocolUrl = "https://ms.zzx9.cn/html/oauth/protocol2.html";

    public static final String cuccAgreementTitle = "中国联通认证服务协议";
    public static final String cmccContractUrl = "http://wap.cmpassport.com/resources/html/contract.html";
    public static final String cmccAgreementTitle = "中国移动认证服务条款";
    public static final String ctccAgreementUrl = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
    public static final String ctccAgreementTitle = "天翼服务及隐私协议";
}
