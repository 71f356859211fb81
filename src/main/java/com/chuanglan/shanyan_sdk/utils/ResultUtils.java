/*
 * Helpers for string checks and for JSON result payloads, which getJsonMessage reads and
 * buildJsonResult builds.
 */
package com.chuanglan.shanyan_sdk.utils;

import org.json.JSONObject;

public class ResultUtils {
    public static String getJsonMessage(String result) {
        try {
            // The two fixed success texts pass through untouched. Any other text is parsed as
            // JSON, and its non-blank message is used. Text that fails to parse falls to the catch
            // and is returned unchanged.
            if (!"一键登录成功".equals(result) && !"本机号校验成功".equals(result)) {
                String optString = new JSONObject(result).optString("message");
                if (!isBlank(optString)) {
                    return optString;
                }
            }
            return result;
        } catch (Exception e) {
            Logger.logError("ExceptionShanYanTask", "getJsonMessage--Exception_e=" + e.toString());
            return result;
        }
    }

    /**
     * Unlike isBlank, this rejects the literal "null" but accepts whitespace-only text.
     */
    public static boolean isValid(String value) {
        return (value == null || "null".equals(value) || "".equals(value)) ? false : true;
    }

    /**
     * Accepts "null" as present.
     */
    public static boolean isBlank(String value) {
        return value == null || "".equals(value) || value.trim().length() == 0;
    }

    private static String valueOrDefault(Object value, String defaultValue) {
        return value == null ? defaultValue : String.valueOf(value);
    }

    public static String toSafeString(Object value) {
        return valueOrDefault(value, null);
    }

    /**
     * JSONObject.put with a null value drops the key, so a null desc or message is left out.
     */
    public static String buildJsonResult(int code, String desc, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("innerCode", code);
            json.put("innerDesc", desc);
            json.put("message", message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
