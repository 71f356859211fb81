package com.talvavan.lingjidashi.base.lib.utils;

/**
 * JSON text of an object, with the app's Gson.
 */
public class JsonUtil {

    public static String toJson(Object object) {
        return GsonUtils.getGson().toJson(object);
    }
}
