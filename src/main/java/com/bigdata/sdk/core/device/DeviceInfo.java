/*
 * Gathers device, network, screen, app and channel attributes for the SDK. Each one is a static
 * method that takes the shared Context from ContextProvider and returns a string, except the Wi-Fi
 * check, which returns a boolean. The MAC-based id, the device identifier and the Android ID are
 * read from DeviceStore first. They are queried from the system only when the stored value is
 * empty, and the result is then saved. Channel lookup walks a chain of manifest metadata keys
 * before falling back to the stored channel. Several lookups catch exceptions and return an empty
 * string or a default instead of throwing.
 */
package com.bigdata.sdk.core.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import com.bigdata.sdk.core.SdkSettings;
import com.bigdata.sdk.core.app.ContextProvider;
import com.bigdata.sdk.core.storage.DeviceStore;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import oms.mmc.util.AppHelper;
import oms.mmc.util.DeviceIdHelper;
import oms.mmc.util.DeviceUtils;

public class DeviceInfo {

    //是否开启wifi
    public static boolean isWifiEnabled() {
        boolean isOpen = false;
        // The application context is used to get WIFI_SERVICE, and a null manager is reported as
        // disabled rather than failing.
        WifiManager wifiManager = (WifiManager) ContextProvider.getInstance().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            isOpen = true;
        }
        return isOpen;
    }

    /**
     * 获取UserAgent
     */
    public static String getUserAgent() {
        Context context = ContextProvider.getInstance().getContext();
        String userAgent;
        // WebSettings.getDefaultUserAgent exists from API 17. Below that, or if the call throws,
        // the JVM "http.agent" property is used instead, and that property can be null.
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }
        return userAgent;
    }


    /**
     * 返回一个描述字符串
     *
     * @param obj 要描述的对象
     * @return 类名加上对象的toString
     */
    public static String describeObject(Object obj) {
        // obj must be non-null, and the two parts are joined with no separator, so a class Foo
        // whose toString is "x" gives "Foox".
        return obj.getClass().getSimpleName() + obj.toString();
    }


    /**
     * 获得运营商
     *
     * @return 中国移动、中国联通、中国电信、其他
     */
    public static String getCarrierName() {
        String ProvidersName = "其他";
        try {
            Context context = ContextProvider.getInstance().getContext();
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String IMSI = "";
            // Without READ_PHONE_STATE, IMSI stays "", which matches no prefix, so the default
            // name is returned. If getSubscriberId returns null, startsWith throws, the catch
            // swallows it, and the default is returned as well.
            if (hasPermission(context, Manifest.permission.READ_PHONE_STATE) && telephonyManager != null) {
                IMSI = telephonyManager.getSubscriberId();
            }
            //IMSI前面3位460是国家，后面2位表示运营商
            if (IMSI.startsWith("46000") || IMSI.startsWith("46002") || IMSI.startsWith("46004") || IMSI.startsWith("46007")) {
                //中国移动
                ProvidersName = "中国移动";
            } else if (IMSI.startsWith("46001") || IMSI.startsWith("46006") || IMSI.startsWith("46009")) {
                //中国联通
                ProvidersName = "中国联通";
            } else if (IMSI.startsWith("46003") || IMSI.startsWith("46005") || IMSI.startsWith("46011")) {
                //中国电信
                ProvidersName = "中国电信";
            }
        } catch (Exception ignored) {
        }
        return ProvidersName;
    }


    /**
     * 获取屏幕宽度
     *
     * @return 宽度
     */
    public static String getScreenWidth() {
        // Returns "" when there is no WindowManager; otherwise returns the default display width
        // in pixels as a decimal string.
        WindowManager wm = (WindowManager) ContextProvider.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();

        if (wm == null) {
            return "";
        }
        wm.getDefaultDisplay().getMetrics(dm);

        return String.valueOf(dm.widthPixels);
    }

    /**
     * 获取屏幕尺寸
     */
    public static String getScreenDiagonal() {
        WindowManager windowManager = (WindowManager) ContextProvider.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (windowManager == null) {
            return "";
        }
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Gives the diagonal in inches: the pixel diagonal divided by density*160, the logical
        // dots per inch. For example, 1080x1920 at density 3.0 gives sqrt(1166400+3686400) ≈
        // 2202.9, and 2202.9 / 480 ≈ 4.59. The value is returned unrounded.
        double screenSizeDiagonal = Math.sqrt(Math.pow(metrics.widthPixels, 2) + Math.pow(metrics.heightPixels, 2))
                / (metrics.density * 160);
        return String.valueOf(screenSizeDiagonal);
    }

    /**
     * 获取手机屏幕高度
     *
     * @return 高度
     */
    public static String getScreenHeight() {
        // Mirrors getScreenWidth and returns heightPixels, or "" when the WindowManager is
        // missing.
        WindowManager wm = (WindowManager) ContextProvider.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm == null) {
            return "";
        }
        wm.getDefaultDisplay().getMetrics(dm);
        return String.valueOf(dm.heightPixels);
    }

    /**
     * 获取手机号
     *
     * @return 手机号
     */
    public static String getPhoneNumber() {
        String number = "";
        Context context = ContextProvider.getInstance().getContext();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // Without the permission, number is set to null, and getLine1Number itself may return
            // null. The check below turns both of those, and an empty value, into "".
            if (hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                if (telephonyManager != null) {
                    number = telephonyManager.getLine1Number();
                }
            } else {
                number = null;
            }
        } catch (Exception ignored) {
        }
        if (number == null || number.isEmpty()) {
            number = "";
        }
        return number;
    }

    private static boolean hasPermission(Context context, String permission) {
        PackageManager pm = context.getPackageManager();
        // Asks PackageManager whether this app's own package has been granted the permission,
        // comparing the result against PERMISSION_GRANTED.
        return pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    public static String getDeviceInfoText() {
        return DeviceUtils.getDeviceInfoText(ContextProvider.getInstance().getContext());
    }

    /**
     * Builds the same text as describeObject: the simple class name followed directly by toString,
     * with o required to be non-null.
     */
    public static String getWlanMacAddressDescription(Object o) {
        return o.getClass().getSimpleName() + o.toString();
    }

    /**
     * 6.0以上
     * 获取设备硬件地址（MAC地址）
     */
    private static String getWlanMacAddress() {
        String macSerial = "";
        try {
            // Used on API 23 and above. It scans every network interface and stops at the first
            // one named "wlan0", ignoring case. If none matches, the loop ends and "" is returned.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                String name = nif.getName();
                if (!name.equalsIgnoreCase("wlan0")) {
                    continue;
                }

                byte[] macBytes = nif.getHardwareAddress();
                // An interface with no hardware address ends the search right away with "", even
                // if other interfaces remain.
                if (macBytes == null) {
                    return "";
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Formatter treats a Byte as unsigned for %X, so each byte becomes two
                    // uppercase hex digits and a colon. Six bytes give 18 characters, then 17
                    // after the trailing colon is dropped.
                    res1.append(String.format("%02X:", b));
                }
                // Guards against a zero-length address, which would leave nothing to trim.
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ignored) {
        }
        return macSerial;
    }


    /**
     * 6.0以下
     * 通过WifiManager获取MAC地址
     */
    @SuppressLint("MissingPermission")
    private static String getWifiMacAddress(Context context) {
        if (context == null) {
            return "";
        }
        String macAddress = "";
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                return "";
            }
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo == null) {
                return "";
            }
            // The address is upper-cased with Locale.ENGLISH, so the letters do not depend on the
            // device locale. A null address is left as null and returned.
            macAddress = wifiInfo.getMacAddress();
            if (!TextUtils.isEmpty(macAddress)) {
                macAddress = macAddress.toUpperCase(Locale.ENGLISH);
            }
        } catch (Exception ignored) {
        }
        return macAddress;
    }


    public static String getDeviceId() {
        Context context = ContextProvider.getInstance().getContext();
        // Returns a MAC address, taken from DeviceStore first. On a miss, the API level picks the
        // probe: WifiManager below 23, network interfaces otherwise.
        String deviceId = DeviceStore.getInstance().getMacAddress();
        if (TextUtils.isEmpty(deviceId)) {
            if (Build.VERSION.SDK_INT < 23) {
                deviceId = getWifiMacAddress(context);
            } else {
                deviceId = getWlanMacAddress();
            }
            // The probe result is saved even when it is empty. Because the check above uses
            // isEmpty, an empty value is probed again on the next call.
            DeviceStore.getInstance().saveMacAddress(deviceId);
        }
        return deviceId;
    }

    public static String getDeviceIdentifier() {
        String deviceId = "";
        //功能关闭时直接返回空
        if (SdkSettings.getInstance().isDeviceIdentifierDisabled()) {
            return "";
        } else {
            Context context = ContextProvider.getInstance().getContext();
            String cachedId = DeviceStore.getInstance().getDeviceIdentifier();
            //缓存为空时重新获取
            if (TextUtils.isEmpty(cachedId)) {
                String newId = DeviceIdHelper.getDeviceIdentifier(context);
                // Only a non-empty identifier is saved, so a failed lookup returns "" and is
                // retried on the next call.
                if (!TextUtils.isEmpty(newId)) {
                    DeviceStore.getInstance().saveDeviceIdentifier(newId);
                    deviceId = newId;
                }
            } else {
                deviceId = cachedId;
            }
        }
        return deviceId;
    }

    public static String getChannel() {
        Context context = ContextProvider.getInstance().getContext();
        return DeviceIdHelper.getChannel(context);
    }

    //获取软件版本名称
    public static String getAppVersionName() {
        String versionName;
        try {
            Context context = ContextProvider.getInstance().getContext();
            // Flags 0 asks only for basic package info. If the lookup throws, for example when the
            // package name is not found, the catch turns that into "".
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            versionName = "";
        }

        return versionName;
    }

    //获取渠道号
    public static String getAndroidId() {
        //依次从各渠道配置中读取，都为空时使用缓存的渠道号
        Context applicationContext = ContextProvider.getInstance().getContext();
        //大数据平台渠道号
        String channelName = AppHelper.getMetaData(applicationContext, "BIGDATA_CHANNEL");
        //友盟渠道
        if (channelName == null || channelName.isEmpty()) {
            // Despite the method name, this returns a channel name from app metadata. The keys are
            // tried in a fixed order and the first non-empty value wins. For "UMENG_CHANNEL", both
            // getMetaData and getMetaDataValue are tried before moving on to the next key.
            channelName = AppHelper.getMetaData(applicationContext, "UMENG_CHANNEL");
        }
        if (channelName == null || channelName.isEmpty()) {
            channelName = AppHelper.getMetaDataValue(applicationContext, "UMENG_CHANNEL");
        }
        if (TextUtils.isEmpty(channelName)) {
            channelName = AppHelper.getMetaData(applicationContext, "LINGJI_CHANNEL");
        }
        if (channelName == null || channelName.isEmpty()) {
            channelName = AppHelper.getMetaDataValue(applicationContext, "APP_CHANNEL");
        }
        //以上都没有，则使用缓存的渠道号
        if (channelName == null || channelName.isEmpty()) {
            // The stored channel is used only after every metadata lookup has come back null or
            // empty.
            channelName = DeviceStore.getInstance().getChannel();
        }
        // Turns a null from the store into "", so callers get a string whenever the method
        // returns.
        if (TextUtils.isEmpty(channelName)) {
            channelName = "";
        }
        return channelName;
    }


    public static String getAndroidIdValue() {
        String deviceId = "";
        Context context = ContextProvider.getInstance().getContext();

        try {
            //先读取缓存
            deviceId = DeviceStore.getInstance().getAndroidId();
            if (TextUtils.isEmpty(deviceId)) {
                //获取Android id并缓存
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                DeviceStore.getInstance().saveAndroidId(deviceId);
            }
        } catch (Exception e) {
            // Any exception, whether from the store or the settings read, results in "" rather
            // than a partial value.
            deviceId = "";
        }
        return deviceId;
    }

}
