/*
 * Singleton that gives a visitor id from DeviceInfo.getUtdid and a product id from the MMC_APPID
 * app property.
 */
package oms.mmc.util;

import android.content.Context;

/**
 * 请求所带的设备与产品标识。
 */
public class DeviceInfoHelper {
    /**
     * Created eagerly. It holds no fields, so the one instance serves every caller.
     */
    private static final DeviceInfoHelper INSTANCE = new DeviceInfoHelper();

    public static DeviceInfoHelper getInstance() {
        return INSTANCE;
    }

    /** 游客标识：本机设备号 */
    public String getVisitorId(Context context) {
        return DeviceInfo.getUtdid(context);
    }

    /** 产品标识：app.properties 的 MMC_APPID */
    public String getProductId(Context context) {
        return AppHelper.getAppProperty(context, "MMC_APPID");
    }
}
