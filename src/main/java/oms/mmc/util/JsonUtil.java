package oms.mmc.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json 操作类
 */
public class JsonUtil {

	/**
	 * 将字符串 转换成 JSONObject
	 * 
	 * @param jstr
	 * @return jstr 转换成的JSONObject (转换失败会返回一个空的JSONObject)
	 */
	public static JSONObject parse(String jstr) {
		JSONObject jo = null;
		try {
			// A null or malformed string lands here as a JSONException, and the caller gets an
			// empty object instead of null.
			jo = new JSONObject(jstr);
		} catch (JSONException e) {
			jo = new JSONObject();
		}
		return jo;
	}

	/**
	 * 将参数 key value 放入到 jo 的 json 串中
	 * 
	 * @param jo JSONObject对象
	 * @param key 要放入的key值
	 * @param value 要放入的value值
	 * @return jo
	 */
	public static JSONObject put(JSONObject jo, String key, Object value) {

		try {
			// putOpt ignores a null key or value. Non-finite numbers throw, and that error is
			// swallowed, so the object comes back unchanged.
			jo.putOpt(key, value);
		} catch (JSONException e) {
		}
		return jo;
	}
}
