/*
 * Reads and writes MMKV values through MmkvUtils, choosing the typed call from the runtime type of
 * the default (on read) or the value (on write).
 */
package com.talvavan.lingjidashi.base.lib.utils;

import com.tencent.mmkv.MMKV;

/**
 * MmkvUtils with the value type taken from the default (read) or the value (write): Boolean, Integer,
 * Long, Double and String; a null kv reads the default and writes nothing.
 */
public class KVUtil {

    @SuppressWarnings("unchecked")
    public static <T> T getData(MMKV kv, String key, T defaultValue) {
        Object value;
        // Boolean, Integer, Long and Double are checked in that order; a Float default matches
        // none of them.
        if (defaultValue instanceof Boolean) {
            value = MmkvUtils.getBoolean(kv, key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = MmkvUtils.getInt(kv, key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = MmkvUtils.getLong(kv, key, (Long) defaultValue);
        } else if (defaultValue instanceof Double) {
            value = MmkvUtils.getDouble(kv, key, (Double) defaultValue);
        } else {
            // Any other default, including null, goes down the String path, so the cast only works
            // for a String or null default.
            value = MmkvUtils.getString(kv, key, (String) defaultValue);
        }
        // The cast is unchecked, so T must match the type chosen above or the caller gets a
        // ClassCastException at its use site.
        return (T) value;
    }

    public static void putData(MMKV kv, String key, Object value) {
        if (value instanceof Boolean) {
            MmkvUtils.putBoolean(kv, key, (Boolean) value);
        } else if (value instanceof Integer) {
            MmkvUtils.putInt(kv, key, (Integer) value);
        } else if (value instanceof Long) {
            MmkvUtils.putLong(kv, key, (Long) value);
        } else if (value instanceof Double) {
            MmkvUtils.putDouble(kv, key, (Double) value);
        } else {
            // Unmatched types are stored as their String form, for example 1.5f is stored as
            // "1.5". Null is written as a null string.
            MmkvUtils.putString(kv, key, value == null ? null : String.valueOf(value));
        }
    }
}
