/*
 * Writes and reads booleans directly on the given MMKV store, with no null handling, so prefs must
 * be non-null.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import com.tencent.mmkv.MMKV;

/**
 * Boolean values in an MMKV store.
 */
public class PrefsUtils {

    public static void putBoolean(MMKV prefs, String key, boolean value) {
        prefs.encode(key, value);
    }

    public static boolean getBoolean(MMKV prefs, String key, boolean defValue) {
        return prefs.decodeBool(key, defValue);
    }
}
