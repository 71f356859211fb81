/*
 * Holder of device and app fields, turned into a JSON object with lowercase keys for upload.
 */
package oms.mmc.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传到数据中心的设备与应用信息。
 */
public class DeviceInfo {
    public String packageName;
    public String appName;
    public String appLabel;
    public String channel;
    public String pushToken;
    public String deviceId;
    public String model;
    public String language;
    public String country;
    public String osVersion;
    public int platform;
    public String versionName;
    public String timeZone;
    public String versionCode;
    public String extra;

    /**
     * The key names are fixed here, not taken from the field names. org.json drops a key whose
     * value is null, so unset string fields are left out instead of written as null, while the int
     * platform is always present. A null info throws NullPointerException.
     */
    public static JSONObject toJson(DeviceInfo info) {
        JSONObject json = new JSONObject();
        try {
            json.put("packagename", info.packageName);
            json.put("appname", info.appName);
            json.put("applabel", info.appLabel);
            json.put("channel", info.channel);
            json.put("pushtoken", info.pushToken);
            json.put("deviceid", info.deviceId);
            json.put("model", info.model);
            json.put("language", info.language);
            json.put("country", info.country);
            json.put("osversion", info.osVersion);
            json.put("platform", info.platform);
            json.put("versionname", info.versionName);
            json.put("timezone", info.timeZone);
            json.put("versioncode", info.versionCode);
            json.put("extra", info.extra);
        } catch (JSONException e) {
            // keys are constant; put only fails on NaN numbers
        }
        return json;
    }
}
