/*
 * Static facade over a single default MMKV instance that stores and reads typed values by key,
 * with Parcelable and string-set support. The shared kv field is set only in the private
 * constructor, so getInstance must run once before any static method; otherwise each call
 * dereferences a null kv. The Context-taking overloads are deprecated shims that ignore the
 * context and forward to the key-only methods. migrateFromSharedPreferences copies the old
 * update_data preferences into the same store.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * 封装了腾讯的mmkv，提供保存setParcelable和StringSet的功能
 */
public class MmkvPreferences {
    /**
     * Shared by every static method and assigned the default MMKV each time the constructor runs,
     * which getInstance limits to once.
     */
    private static MMKV kv;

    private MmkvPreferences() {
        kv = MMKV.defaultMMKV();
    }

    public static void remove(String key) {
        kv.removeValueForKey(key);
    }

    @Deprecated
    public static void remove(Context context, String key) {
        remove(key);
    }

    @Deprecated
    public static void put(Context context, String key, Object value) {
        put(key, value);
    }

    private static MmkvPreferences instance;

    /**
     * getInstance
     *
     * @return 单例
     */
    public static MmkvPreferences getInstance() {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (MmkvPreferences.class) {
                if (instance == null) {
                    instance = new MmkvPreferences();
                }
            }
        }
        return instance;
    }

    @Deprecated
    public static Map<String, ?> getAll(Context context) {
        return kv.getAll();
    }

    @Deprecated
    public static Object get(Context context, String key, Object defaultValue) {
        // The default's runtime type picks the decoder, e.g. get(ctx, "n", 5) reads through
        // getInt; a Double, any other type or a null default yields null.
        if (defaultValue instanceof String) {
            return getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return getLong(key, (Long) defaultValue);
        }
        return null;

    }

    public static void putStringSet(String key, Set<String> value) {
        kv.encode(key, value);
    }

    public static void putParcelable(String key, Parcelable value) {
        kv.encode(key, value);
    }

    /**
     * Dispatches on the runtime type to the matching MMKV encoder. Anything else is stored as its
     * toString() text, so it reads back only through getString, and a null value throws
     * NullPointerException at value.toString().
     */
    public static void put(String key, Object value) {
        if (value instanceof String) {
            kv.encode(key, (String) value);
        } else if (value instanceof Integer) {
            kv.encode(key, (Integer) value);
        } else if (value instanceof Boolean) {
            kv.encode(key, (Boolean) value);
        } else if (value instanceof Float) {
            kv.encode(key, (Float) value);
        } else if (value instanceof Long) {
            kv.encode(key, (Long) value);
        } else if (value instanceof Double) {
            kv.encode(key, (Double) value);
        } else if (value instanceof byte[]) {
            kv.encode(key, (byte[]) value);
        } else {
            kv.encode(key, value.toString());
        }
    }

    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        return kv.decodeStringSet(key, defaultValue);
    }

    public static Set<String> getStringSet(String key) {
        // With no default, a missing key yields the immutable Collections.emptySet(), so callers
        // must copy it before adding.
        return kv.decodeStringSet(key, Collections.<String>emptySet());
    }

    public static String getString(String key, String defaultValue) {
        return kv.decodeString(key, defaultValue);
    }

    public static String getString(String key) {
        // Missing keys read as the empty string; the other key-only getters likewise default to 0,
        // 0L or false.
        return kv.decodeString(key, "");
    }

    public static <T extends Parcelable> Parcelable getParcelable(String key, Class<T> cls) {
        return kv.decodeParcelable(key, cls);
    }

    public static Parcelable getParcelable(String key) {
        return kv.decodeParcelable(key, null);
    }

    public static Long getLong(String key, long defaultValue) {
        return kv.decodeLong(key, defaultValue);
    }

    public static Long getLong(String key) {
        return kv.decodeLong(key, 0L);
    }

    public static Integer getInt(String key, int defaultValue) {
        return kv.decodeInt(key, defaultValue);
    }

    public static Integer getInt(String key) {
        return kv.decodeInt(key, 0);
    }

    public static Float getFloat(String key, float defaultValue) {
        return kv.decodeFloat(key, defaultValue);
    }

    public static Float getFloat(String key) {
        // The int 0 widens to 0f here, and to 0.0 in getDouble.
        return kv.decodeFloat(key, 0);
    }

    public static Double getDouble(String key, double defaultValue) {
        return kv.decodeDouble(key, defaultValue);
    }

    public static Double getDouble(String key) {
        return kv.decodeDouble(key, 0);
    }

    public static byte[] getBytes(String key, byte[] defaultValue) {
        return kv.decodeBytes(key, defaultValue);
    }

    public static byte[] getBytes(String key) {
        return kv.decodeBytes(key);
    }

    public static Boolean getBoolean(String key, boolean defaultValue) {
        return kv.decodeBool(key, defaultValue);
    }

    public static Boolean getBoolean(String key) {
        return kv.decodeBool(key, false);
    }

    /**
     * Name of the legacy SharedPreferences file that migrateFromSharedPreferences reads.
     */
    public static final String SP_FILE_NAME = "update_data";
    @Deprecated
    public static boolean contains(Context context, String key) {
        return kv.contains(key);
    }

    public static void clearAll() {
        kv.clearAll();
    }

    @Deprecated
    public static void clearAll(Context context) {
        clearAll();
    }

    public static void migrateFromSharedPreferences(Context context) {
        SharedPreferences oldSP = context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        // The import must come before the clear below, or the old values would be lost before they
        // are copied; apply() clears the old file asynchronously.
        kv.importFromSharedPreferences(oldSP);
        oldSP.edit().clear().apply();
    }
}
