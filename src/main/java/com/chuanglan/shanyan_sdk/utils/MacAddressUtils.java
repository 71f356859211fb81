/*
 * Reads the device's Wi-Fi MAC address as a colon-separated string and picks the source by Android
 * API level. Below 23 it uses the WifiManager connection info, at exactly 23 the wlan0 sysfs file,
 * and from 24 on the wlan0 network interface. Each reader returns the same fixed fallback string
 * on the failures it handles. getMacAddress starts from that string and keeps it if its own try
 * block throws. The readers share no state, so calls need no particular order.
 */
package com.chuanglan.shanyan_sdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 获取mac地址工具类
 */
public class MacAddressUtils {
    /**
     * Returns the fallback when there is no context, no WifiManager or no connection info. An
     * exception from getConnectionInfo is printed and treated as null. A non-blank address is
     * upper-cased with Locale.ENGLISH so the default locale cannot change letters.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String getWifiMacAddress(Context context) {
        if (context == null) {
            return "02:00:00:00:00:00";
        }
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null) {
            return "02:00:00:00:00:00";
        }
        WifiInfo wifiInfo = null;
        try {
            wifiInfo = wm.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (wifiInfo == null) {
            return "02:00:00:00:00:00";
        }
        String macAddress = wifiInfo.getMacAddress();
        if (!ResultUtils.isBlank(macAddress)) {
            macAddress = macAddress.toUpperCase(Locale.ENGLISH);
        }
        return macAddress;

    }

    /**
     * Scans the interfaces for the first one named wlan0, ignoring case. It returns an empty
     * string if that interface has no hardware address, and the fallback if no name matches or
     * enumeration throws.
     */
    private static String getInterfaceMacAddress() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two upper-case hex digits plus a colon. For example, bytes
                    // 0A and 1B give "0A:1B:", and the trailing colon is removed below to give
                    // "0A:1B".
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    /**
     * 获取mac地址
     */
    public static String getMacAddress(Context context) {
        String macAddress = "02:00:00:00:00:00";
        try {
            int sdk_INT = Build.VERSION.SDK_INT;
            // Exactly one branch runs: below 23 the WifiManager path, 23 alone the sysfs file, and
            // 24 or higher the interface scan. Anything thrown leaves the initial fallback in
            // place.
            if (sdk_INT < 23) {
                macAddress = getWifiMacAddress(context);
            } else if (sdk_INT >= 23 && sdk_INT < 24) {
                macAddress = readMacFromSysFile();
            } else if (sdk_INT >= 24) {
                macAddress = getInterfaceMacAddress();
            }

        } catch (Exception e) {

        }
        return macAddress;
    }

    /**
     * Returns the first line of the wlan0 address file as read, without upper-casing. On
     * IOException it prints the trace and returns the fallback. The finally block closes both
     * readers on every path.
     */
    private static String readMacFromSysFile() {
        String address = null;
        File file = new File("/sys/class/net/wlan0/address");
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileReader = new FileReader(file);
            bufferedReader = new BufferedReader(fileReader);
            address = bufferedReader.readLine();

            return address;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "02:00:00:00:00:00";
    }
}
