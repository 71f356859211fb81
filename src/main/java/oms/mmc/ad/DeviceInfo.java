/*
 * Holds device and app attributes in public fields and converts them to a JSONObject through the
 * static toJson. toJson copies each non-empty field under a fixed key via putIfNotEmpty, so null
 * or empty fields are left out of the JSON entirely.
 */
package oms.mmc.ad;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
	public String pluginId;
	/**
	 * 系统udid
	 */
	public String udid;
	/**
	 * 设备编号
	 */
	public String deviceId;
	public String umid;
	public String module;
	public String channel;
	/**
	 * 系统版本
	 */
	public String system;
	/**
	 * Unlike the string fields, this one is always written by toJson, because String.valueOf turns
	 * any int into a non-empty string; for example, 0 is sent as "0".
	 */
	public int platform;
	/**
	 * 本地版本号
	 */
	public String version;
	/**
	 * app存储的ipaddress
	 */
	public String ipAddress;
	/**
	 * 语言
	 */
	public String language;
	/**
	 * 时区
	 */
	public String timezone;
	/**
	 * 地区
	 */
	public String area;
	/**
	 * 网络状态
	 */
	public String netstatus;
	/**
	 * 扩展字段
	 */
	public String extra;
	/**
	 * 推送token
	 */
	public String deviceToken;

	/**
	 * Expects a non-null info. Only JSONException is caught, and in that case null is returned
	 * rather than a partly filled object.
	 */
	public static JSONObject toJson(DeviceInfo info) {
		JSONObject json;
		try {
			json = new JSONObject();

			putIfNotEmpty(json, "pluginid", info.pluginId);
			putIfNotEmpty(json, "udid", info.udid);

			putIfNotEmpty(json, "deviceid", info.deviceId);
			putIfNotEmpty(json, "umid", info.umid);
			putIfNotEmpty(json, "devicetoken", info.deviceToken);
			putIfNotEmpty(json, "version;", info.version);
			putIfNotEmpty(json, "module;", info.module);
			putIfNotEmpty(json, "language;", info.language);
			putIfNotEmpty(json, "area;", info.area);

			putIfNotEmpty(json, "system;", info.system);
			putIfNotEmpty(json, "platform;", String.valueOf(info.platform));
			putIfNotEmpty(json, "channel;", info.channel);
			putIfNotEmpty(json, "timezone;", info.timezone);
			putIfNotEmpty(json, "netstatus;", info.netstatus);
			putIfNotEmpty(json, "extra;", info.extra);

			putIfNotEmpty(json, "ipAddress;", info.ipAddress);
		} catch (JSONException e) {
			json = null;
			e.printStackTrace();
		}

		return json;
	}

	/**
	 * Puts the pair only when both key and value are non-empty, so an absent attribute produces no
	 * key instead of an empty string.
	 */
	private static void putIfNotEmpty(JSONObject json, String key, String val) throws JSONException {
		if (json != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(val)) {
			json.put(key, val);
		}
	}
}
