/*
 * Gathers device, SIM, network and process facts for the rest of the SDK through static helpers,
 * each of which swallows failures and returns a fallback such as "", "1", "-1" or
 * "Unknown_Operator" instead of throwing. Operator detection runs in layers: getOperatorType reads
 * the "cmccfn" preference to choose between the operatorType from AuthnHelper and
 * getOperatorByMccMnc, which in turn classifies the code from getMccMnc. The IMEI and IMSI lookups
 * both start from the slot given by getDefaultDataSimSlot, and on older API levels they reach
 * hidden telephony methods through reflection. Most permission-dependent reads are gated by
 * hasPermission.
 */
package com.chuanglan.shanyan_sdk.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.cmic.sso.sdk.auth.AuthnHelper;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DeviceUtils2 {
    /**
     * Read once when the class is initialised; the reflection paths below use it to tell API 21,
     * whose subscription ids are long, from later levels, which use int.
     */
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    /**
     * Maps the MCC-MNC code from getMccMnc to one of three operator strings, returning
     * "Unknown_Operator" for any code not listed, including getMccMnc's "-1" and "-2" markers, and
     * for any exception.
     */
    public static String getOperatorByMccMnc(Context context) {
        try {
            String mccMnc = getMccMnc(context);
            if (mccMnc != null) {
                // 65535 serves as the "no match" marker. Only indices 0 to 13 are assigned, so the
                // grouping switch below falls through to the unknown result.
                char index = 65535;
                // The case labels are the String hashCodes of the codes. Each equals check guards
                // against a different string that shares the hash before an index is assigned.
                switch (mccMnc.hashCode()) {
                    case 49679470:
                        if (mccMnc.equals("46000")) {
                            index = 0;
                            break;
                        }
                        break;
                    case 49679471:
                        if (mccMnc.equals("46001")) {
                            index = 6;
                            break;
                        }
                        break;
                    case 49679472:
                        if (mccMnc.equals("46002")) {
                            index = 1;
                            break;
                        }
                        break;
                    case 49679473:
                        if (mccMnc.equals("46003")) {
                            index = '\n';
                            break;
                        }
                        break;
                    case 49679474:
                        if (mccMnc.equals("46004")) {
                            index = 2;
                            break;
                        }
                        break;
                    case 49679475:
                        if (mccMnc.equals("46005")) {
                            index = 11;
                            break;
                        }
                        break;
                    case 49679476:
                        if (mccMnc.equals("46006")) {
                            index = 7;
                            break;
                        }
                        break;
                    case 49679477:
                        if (mccMnc.equals("46007")) {
                            index = 3;
                            break;
                        }
                        break;
                    case 49679478:
                        if (mccMnc.equals("46008")) {
                            index = 4;
                            break;
                        }
                        break;
                    case 49679479:
                        if (mccMnc.equals("46009")) {
                            index = '\b';
                            break;
                        }
                        break;
                    // The codes 46010 to 46013 have hashes outside the first range, so they are
                    // matched in this nested switch.
                    default:
                        switch (mccMnc.hashCode()) {
                            case 49679501:
                                if (mccMnc.equals("46010")) {
                                    index = '\t';
                                    break;
                                }
                                break;
                            case 49679502:
                                if (mccMnc.equals("46011")) {
                                    index = '\f';
                                    break;
                                }
                                break;
                            case 49679503:
                                if (mccMnc.equals("46012")) {
                                    index = '\r';
                                    break;
                                }
                                break;
                            case 49679504:
                                if (mccMnc.equals("46013")) {
                                    index = 5;
                                    break;
                                }
                                break;
                        }
                }
                // Indices are grouped by range. For example, "46011" gets index 12 ('\f'), which
                // falls in 10 to 13, so the result is "CTCC". "46007" gets index 3 and returns
                // "CMCC".
                switch (index) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        return "CMCC";
                    case 6:
                    case 7:
                    case '\b':
                    case '\t':
                        return "CUCC";
                    case '\n':
                    case 11:
                    case '\f':
                    case '\r':
                        return "CTCC";
                }
            }
            // Also reached when getMccMnc returns null.
            return "Unknown_Operator";
        } catch (Exception e) {
            e.printStackTrace();
            return "Unknown_Operator";
        }
    }

    /**
     * Returns the SIM's MCC-MNC string, "-2" when the context is null or the SIM is not ready, and
     * "-1" when neither the operator nor the subscriber id gives a listed code.
     */
    private static String getMccMnc(Context context) {
        String simOperator = "-1";
        String matched = "46012";
        if (context != null) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            // A SIM state of 5 is TelephonyManager.SIM_STATE_READY; any other state gives "-2"
            // without reading the SIM.
            if (telephonyManager != null && telephonyManager.getSimState() == 5) {
                simOperator = telephonyManager.getSimOperator();
                if (simOperator == null) {
                    simOperator = "-1";
                }
                // A null operator was turned into "-1" above, so this branch then tries the
                // subscriber id prefix. A non-null operator, even an empty one, is returned
                // unchanged.
                if (simOperator != null && simOperator.equals("-1")) {
                    String subscriberId = telephonyManager.getSubscriberId();
                    if (subscriberId == null || subscriberId.equals("")) {
                        return simOperator;
                    }
                    if (subscriberId.startsWith("46000")) {
                        return "46000";
                    }
                    if (subscriberId.startsWith("46001")) {
                        return "46001";
                    }
                    if (subscriberId.startsWith("46002")) {
                        return "46002";
                    }
                    if (subscriberId.startsWith("46003")) {
                        return "46003";
                    }
                    if (subscriberId.startsWith("46004")) {
                        return "46004";
                    }
                    if (subscriberId.startsWith("46005")) {
                        return "46005";
                    }
                    if (subscriberId.startsWith("46006")) {
                        return "46006";
                    }
                    if (subscriberId.startsWith("46007")) {
                        return "46007";
                    }
                    if (subscriberId.startsWith("46008")) {
                        return "46008";
                    }
                    if (subscriberId.startsWith("46009")) {
                        return "46009";
                    }
                    if (subscriberId.startsWith("46010")) {
                        return "46010";
                    }
                    if (subscriberId.startsWith("46011")) {
                        return "46011";
                    }
                    // A prefix of 46012 returns the preset "46012" and a prefix of 46013 returns
                    // "46013"; any other prefix falls back to "-1".
                    if (!subscriberId.startsWith("46012")) {
                        matched = "46013";
                        if (!subscriberId.startsWith("46013")) {
                            return simOperator;
                        }
                    }
                    return matched;
                }
                return simOperator;
            }
            return "-2";
        }
        return "-2";
    }

    /**
     * The "cmccfn" preference, which defaults to "1", picks the source. With "2", only
     * AuthnHelper's operatorType is trusted. With "1", that value is used when valid, otherwise
     * the MCC-MNC lookup. Any other setting uses the MCC-MNC lookup only. The operatorType values
     * "1", "2" and "3" map to CMCC, CUCC and CTCC.
     */
    public static String getOperatorType(Context context) {
        String operatorTypeByMccMnc;
        try {
            operatorTypeByMccMnc = AuthnHelper.getInstance(context).getNetworkType(context).optString("operatorType");
            // The third argument is the default, so an unset preference behaves as mode "1".
            String cmccFn = PreferenceUtils.getString2(context, "cmccfn", "1");
            if ("2".contentEquals(cmccFn)) {
                char index = 65535;
                switch (operatorTypeByMccMnc.hashCode()) {
                    case 49:
                        if (operatorTypeByMccMnc.equals("1")) {
                            index = 0;
                            break;
                        }
                        break;
                    case 50:
                        if (operatorTypeByMccMnc.equals("2")) {
                            index = 1;
                            break;
                        }
                        break;
                    case 51:
                        if (operatorTypeByMccMnc.equals("3")) {
                            index = 2;
                            break;
                        }
                        break;
                }
                if (index == 0) {
                    return "CMCC";
                }
                if (index == 1) {
                    return "CUCC";
                }
                if (index != 2) {
                    return "Unknown_Operator";
                }
                return "CTCC";
            } else if ("1".contentEquals(cmccFn)) {
                if (ResultUtils.isValid(operatorTypeByMccMnc)) {
                    char index = 65535;
                    switch (operatorTypeByMccMnc.hashCode()) {
                        case 49:
                            if (operatorTypeByMccMnc.equals("1")) {
                                index = 0;
                                break;
                            }
                            break;
                        case 50:
                            if (operatorTypeByMccMnc.equals("2")) {
                                index = 1;
                                break;
                            }
                            break;
                        case 51:
                            if (operatorTypeByMccMnc.equals("3")) {
                                index = 2;
                                break;
                            }
                            break;
                    }
                    if (index == 0) {
                        return "CMCC";
                    }
                    if (index == 1) {
                        return "CUCC";
                    }
                    if (index != 2) {
                        return "Unknown_Operator";
                    }
                    return "CTCC";
                }
                operatorTypeByMccMnc = getOperatorByMccMnc(context);
                return operatorTypeByMccMnc;
            } else {
                operatorTypeByMccMnc = getOperatorByMccMnc(context);
                return operatorTypeByMccMnc;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError("ExceptionShanYanTask", "getOperatorType--Exception_e=" + e.toString());
            return "Unknown_Operator";
        }
    }

    /**
     * Errs toward true: a null name, the "1" marker from getCurrentProcessName, or an exception
     * all count as the main process. Only a known process name that differs from the package name
     * returns false.
     */
    public static synchronized boolean isMainProcess(Context context) {
        boolean isMain = true;
        try {
            String packageName = context.getPackageName();
            String curProcessName = getCurrentProcessName(context);
            // getCurrentProcessName returns "1" when the current pid is not in the running list,
            // so an unknown process is treated as the main one.
            if (packageName == null || curProcessName == null || "1".equals(curProcessName) || packageName.equals(curProcessName)) {
                isMain = true;
            } else {
                Logger.logError("ExceptionShanYanTask", "Not called by the main process");
                isMain = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logDebug("ExceptionShanYanTask", "getCurProcessName_failed");
        }
        return isMain;
    }

    /**
     * Resolves the label through its resource id. An application whose label is not a string
     * resource has labelRes 0, getString then throws, and the method returns null.
     */
    public static synchronized String getAppName2(Context context) {
        try {
            int labelRes = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError("ExceptionShanYanTask", "getAppName()--Exception_e= " + e.toString());
            return null;
        }
    }

    /**
     * Uses the Wi-Fi connection address when Wi-Fi is enabled and otherwise scans the network
     * interfaces. Returns "" when WifiManager is null or a step throws.
     */
    public static String getIpAddress(Context context) {
        String ip = "";
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                if (!wifiManager.isWifiEnabled()) {
                    ip = getLocalIpv4();
                } else {
                    ip = getWifiIpAddress(wifiManager);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ip;
    }

    private static String getWifiIpAddress(WifiManager wifiManager) {
        String ip = "";
        try {
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo != null) {
                String intToIpString = intToIpString(connectionInfo.getIpAddress());
                if (intToIpString != null) {
                    ip = intToIpString;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * Walks every interface and address and keeps the last non-loopback IPv4 address seen, so with
     * several interfaces up the result depends on enumeration order. Returns "" when none is
     * found.
     */
    private static String getLocalIpv4() {
        String ip = "";
        try {
            Iterator iterator = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            String lastIp = ip;
            while (iterator.hasNext()) {
                for (InetAddress inetAddress : Collections.list(((NetworkInterface) iterator.next()).getInetAddresses())) {
                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                        lastIp = inetAddress.getHostAddress();
                    }
                }
            }
            return lastIp;
        } catch (SocketException e) {
            return ip;
        }
    }

    private static String intToIpString(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    /**
     * Reads the IMEI for the default data slot, returning "" when none is found, the value is
     * blank, or a call fails.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        String imei = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            if (telephonyManager != null) {
                // Below API 26, getImei(int) is reached through reflection without a permission
                // check. From API 26 onward, the public call is made only when READ_PHONE_STATE is
                // granted, and otherwise the result stays "".
                if (Build.VERSION.SDK_INT < 26) {
                    imei = getImeiBySlot(context, getDefaultDataSimSlot(context));
                } else if (hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                    imei = telephonyManager.getImei(getDefaultDataSimSlot(context));
                }
            }
            if (ResultUtils.isBlank(imei)) {
                imei = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }

    /**
     * Any reflection failure, including a missing getImei(int) method, yields "".
     */
    public static String getImeiBySlot(Context context, int slotIndex) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            return (String) telephonyManager.getClass().getMethod("getImei", Integer.TYPE).invoke(telephonyManager, slotIndex);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns "1" whenever the serial cannot be read: READ_PHONE_STATE not granted, a null or
     * blank value, or an exception. The serial is read twice, once for the null check and once for
     * the value.
     */
    @SuppressLint("MissingPermission")
    public static String getSimSerialNumber(Context context) {
        String serial;
        String result = "1";
        try {
            if (hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                if ((telephonyManager != null ? telephonyManager.getSimSerialNumber() : null) != null) {
                    serial = telephonyManager.getSimSerialNumber();
                } else {
                    serial = result;
                }
                if (!ResultUtils.isBlank(serial)) {
                    result = serial;
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError("ExceptionShanYanTask", "getSIMSerial--Exception_e=" + e.toString());
            return "1";
        }
    }

    /**
     * Calls the static SubscriptionManager.getSubId(int) through reflection and takes the first
     * subscription id in the returned array. When the method cannot be found or invoked, it
     * returns slotIndex itself as the id.
     */
    @SuppressLint("NewApi")
    public static int getSubId(int slotIndex) {
        Object result;
        int subId;
        try {
            Method declaredMethod = Class.forName("android.telephony.SubscriptionManager").getDeclaredMethod("getSubId", Integer.TYPE);
            result = null;
            try {
                result = declaredMethod.invoke(null, Integer.valueOf(slotIndex));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        if (result == null) {
            return slotIndex;
        }
        // On API 21 the method returns long[], and on later levels int[], so the cast must match
        // the level.
        if (sdkVersion == 21) {
            subId = (int) ((long[]) result)[0];
        } else {
            subId = ((int[]) result)[0];
        }
        return subId;
    }

    /**
     * Returns the subscriber id, or "" when READ_PHONE_STATE is not granted or any step fails.
     */
    public static String getSubscriberIdBySlot(Context context, int slotIndex) {
        int subId;
        String subscriberId = "";
        try {
            // From API 24 onward, slotIndex is ignored and the default data subscription is used
            // directly.
            if (sdkVersion >= 24) {
                subId = SubscriptionManager.getDefaultDataSubscriptionId();
            } else {
                subId = getSubId(slotIndex);
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            Class<?> cls = telephonyManager.getClass();
            Method method;
            // The parameter type of getSubscriberId follows the same long-on-21, int-elsewhere
            // split as getSubId. Reflection widens the boxed int when the parameter is long.
            if (sdkVersion == 21) {
                method = cls.getMethod("getSubscriberId", Long.TYPE);
            } else {
                method = cls.getMethod("getSubscriberId", Integer.TYPE);
            }
            if (hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                subscriberId = method.invoke(telephonyManager, Integer.valueOf(subId)).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subscriberId;
    }

    /**
     * Ties IMSI lookup to the default data slot; a -1 slot is passed through unchanged.
     */
    public static String getImsi(Context context) {
        return getSubscriberIdBySlot(context, getDefaultDataSimSlot(context));
    }

    /**
     * Returns the SIM slot index of the default data subscription, or -1 when it cannot be
     * determined.
     */
    @SuppressLint("NewApi")
    public static int getDefaultDataSimSlot(Context context) {
        Method declaredMethod;
        int slotIndex = -1;
        // Below API 22, or with no context, the lookup uses static SubscriptionManager methods
        // through reflection; otherwise it uses a SubscriptionManager instance.
        if (sdkVersion < 22 || context == null) {
            try {
                Class<?> cls = Class.forName("android.telephony.SubscriptionManager");
                // Tries the older method name first and falls back to the newer one if that name
                // is absent.
                try {
                    declaredMethod = cls.getDeclaredMethod("getDefaultDataSubId");
                } catch (NoSuchMethodException e) {
                    declaredMethod = cls.getDeclaredMethod("getDefaultDataSubscriptionId");
                }
                int intValue = ((Number) declaredMethod.invoke(null)).intValue();
                // getSlotId takes a long on API 21 and an int elsewhere, matching the subscription
                // id width used by getSubId.
                if (sdkVersion == 21) {
                    return ((Integer) cls.getDeclaredMethod("getSlotId", Long.TYPE).invoke(null, Long.valueOf(intValue))).intValue();
                }
                return ((Integer) cls.getDeclaredMethod("getSlotId", Integer.TYPE).invoke(null, Integer.valueOf(intValue))).intValue();
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        } else {
            // The application context is used so the manager does not hold on to a shorter-lived
            // context.
            SubscriptionManager manager = SubscriptionManager.from(context.getApplicationContext());
            if (manager == null) {
                return -1;
            }
            try {
                // Without READ_PHONE_STATE, the result is -1. A null subscription info keeps the
                // initial -1.
                if (hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                    SubscriptionInfo subscriptionInfo = (SubscriptionInfo) Class.forName(manager.getClass().getName()).getMethod("getDefaultDataSubscriptionInfo").invoke(manager);
                    if (subscriptionInfo != null) {
                        slotIndex = subscriptionInfo.getSimSlotIndex();
                    }
                    return slotIndex;
                }
                return -1;
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        }
    }

    /**
     * Returns Build.DISPLAY unless it is null, "", or the literal "null", in which case it returns
     * "".
     */
    public static String getDisplayVersion() {
        try {
            String display = Build.DISPLAY;
            if (ResultUtils.isValid(display)) {
                return display;
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError("ExceptionShanYanTask", "getDisplayVersion--Exception_e= " + e.toString());
            return "";
        }
    }

    /**
     * Above API 20, the app counts as foreground when any process with importance 100
     * (IMPORTANCE_FOREGROUND) lists this package. At API 20 and below, it checks the package of
     * the top task's top activity. An exception yields false.
     */
    public static boolean isAppInForeground(Context context) {
        boolean foreground;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            if (Build.VERSION.SDK_INT > 20) {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                foreground = false;
                if (runningAppProcesses != null && runningAppProcesses.size() > 0) {
                    for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                        // The inner loop does not break after a match, but the flag only ever
                        // moves from false to true.
                        if (runningAppProcessInfo.importance == 100) {
                            for (String packageName : runningAppProcessInfo.pkgList) {
                                if (packageName.equals(context.getPackageName())) {
                                    foreground = true;
                                }
                            }
                        }
                    }
                }
            } else {
                // get(0) throws when no task is returned; the catch below turns that into false.
                foreground = false;
                if (activityManager.getRunningTasks(1).get(0).topActivity.getPackageName().equals(context.getPackageName())) {
                    foreground = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError("ExceptionShanYanTask", "getRunningAppProcesses failed");
            foreground = false;
        }
        return foreground;
    }

    /**
     * Finds this process by pid in the running list and returns its name, or "1" when the list is
     * null, empty or does not contain the pid. No exception is caught here; isMainProcess relies
     * on its own catch.
     */
    public static String getCurrentProcessName(Context context) {
        String processName;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        int myPid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null || runningAppProcesses.size() <= 0) {
            processName = "1";
        } else {
            processName = "1";
            // The last matching entry wins, though pids normally appear once.
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                if (myPid == runningAppProcessInfo.pid) {
                    processName = runningAppProcessInfo.processName;
                }
            }
        }
        return processName;
    }

    /**
     * On the main thread the runnable runs before this returns; from any other thread it is posted
     * and runs later, so callers must not assume it has finished.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * Only logs whether each permission is granted; nothing is returned or requested. A null array
     * throws and is logged.
     */
    public static void checkPermissions(Context context, String[] permissions) {
        try {
            for (String permission : permissions) {
                Logger.logDebug("CheckPermissionShanYanTask", hasPermission(context, permission) ? "getPermission=" + permission + "_success" : "lacksPermissions=" + permission);
            }
        } catch (Exception e) {
            Logger.logError("ExceptionShanYanTask", "checkPermission--Exception_e=" + e.toString());
        }
    }

    /**
     * A result of 0 is PackageManager.PERMISSION_GRANTED; the check is made for this app's own
     * package.
     */
    public static boolean hasPermission(Context context, String permission) {
        return context.getPackageManager().checkPermission(permission, context.getPackageName()) == 0;
    }
}
