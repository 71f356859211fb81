/*
 * Null-tolerant typed access to an MMKV store. Each getter returns defaultValue when the store is
 * null, and otherwise asks MMKV to decode with that same default. Each put and remove does nothing
 * when the store is null, so callers may pass a store that has not been opened yet.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import com.tencent.mmkv.MMKV;

/**
 * Typed reads and writes on an MMKV store; a null store reads as the default and drops writes.
 */
public class MmkvUtils {

    public static boolean getBoolean(MMKV kv, String key, boolean defaultValue) {
        // The default comes back both for a null store and for a missing key, so a caller cannot
        // tell these two cases apart.
        return kv == null ? defaultValue : kv.decodeBool(key, defaultValue);
    }

    public static void putBoolean(MMKV kv, String key, boolean value) {
        if (kv != null) {
            // The MMKV encode overload is chosen by the static type of value; here that is the
            // boolean one.
            kv.encode(key, value);
        }
    }

    public static int getInt(MMKV kv, String key, int defaultValue) {
        return kv == null ? defaultValue : kv.decodeInt(key, defaultValue);
    }

    public static void putInt(MMKV kv, String key, int value) {
        if (kv != null) {
            kv.encode(key, value);
        }
    }

    public static long getLong(MMKV kv, String key, long defaultValue) {
        return kv == null ? defaultValue : kv.decodeLong(key, defaultValue);
    }

    public static void putLong(MMKV kv, String key, long value) {
        if (kv != null) {
            kv.encode(key, value);
        }
    }

    public static double getDouble(MMKV kv, String key, double defaultValue) {
        return kv == null ? defaultValue : kv.decodeDouble(key, defaultValue);
    }

    public static void putDouble(MMKV kv, String key, double value) {
        if (kv != null) {
            kv.encode(key, value);
        }
    }

    public static String getString(MMKV kv, String key, String defaultValue) {
        // A null defaultValue can come back as null, whether the key is missing or the store is
        // null.
        return kv == null ? defaultValue : kv.decodeString(key, defaultValue);
    }

    public static void putString(MMKV kv, String key, String value) {
        if (kv != null) {
            kv.encode(key, value);
        }
    }

    public static void remove(MMKV kv, String key) {
        if (kv != null) {
            // With a null store nothing is removed and no error is raised.
            kv.removeValueForKey(key);
        }
    }
}
