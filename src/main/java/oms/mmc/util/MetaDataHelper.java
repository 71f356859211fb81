/*
 * Reads the saved device id and the MMC_PLATFORM app property.
 */
package oms.mmc.util;

import android.content.Context;

/**
 * 设备号与平台号（app.properties 的 MMC_PLATFORM）。
 */
public class MetaDataHelper {
    /** 已保存的设备号；尚未生成时为空 */
    public static String getDeviceId() {
        String id = DeviceIdHelper.readDeviceIdFile();
        // A missing device-id file maps to an empty string, never to null.
        return id == null ? "" : id;
    }

    public static String getPlatform(Context context) {
        return AppHelper.getAppProperty(context, "MMC_PLATFORM");
    }
}
