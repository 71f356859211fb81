/*
 * Returns the device serial by delegating to DeviceIdHelper.getDeviceId.
 */
package oms.mmc.util;

import android.content.Context;

/**
 * 设备信息。
 */
public class DeviceUtils {
    /** 设备序列号（本应用生成并保存的设备号） */
    public static String getDeviceSn(Context context) {
        return DeviceIdHelper.getDeviceId(context);
    }
}
