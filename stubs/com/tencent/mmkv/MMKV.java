// Stand-in for Tencent MMKV (com.tencent:mmkv-static): its native library does not load under Robolectric.
// Same called members, backed by one SharedPreferences file.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Each store is a SharedPreferences file ("mmkv.default", or "mmkv." plus the id), cached so one
 * id gives one instance. Unlike MMKV, the data lives in the app's shared_prefs folder and not
 * under the path initialize() returns. Writes go through apply(), so they reach disk later rather
 * than at once as with MMKV's mapped file.
 */
public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;
    private static final Map<String, MMKV> byId = new java.util.HashMap<>();
    private static Context appContext;
    private static MMKV defaultInstance;
    private final SharedPreferences sp;

    private MMKV(SharedPreferences sp) {
        this.sp = sp;
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static synchronized MMKV defaultMMKV() {
        if (defaultInstance == null) {
            if (appContext == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            defaultInstance = new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    public boolean encode(String key, boolean value) { sp.edit().putBoolean(key, value).apply(); return true; }
    public boolean encode(String key, int value) { sp.edit().putInt(key, value).apply(); return true; }
    public boolean encode(String key, long value) { sp.edit().putLong(key, value).apply(); return true; }
    public boolean encode(String key, float value) { sp.edit().putFloat(key, value).apply(); return true; }
    public boolean encode(String key, double value) { sp.edit().putLong(key, Double.doubleToRawLongBits(value)).apply(); return true; }
    public boolean encode(String key, String value) { sp.edit().putString(key, value).apply(); return true; }
    public boolean encode(String key, Set<String> value) { sp.edit().putStringSet(key, value).apply(); return true; }
    public boolean encode(String key, byte[] value) {
        sp.edit().putString(key, value == null ? null : android.util.Base64.encodeToString(value, android.util.Base64.NO_WRAP)).apply();
        return true;
    }
    /**
     * Stores nothing and returns false, unlike MMKV, which writes the Parcelable's marshalled
     * bytes.
     */
    public boolean encode(String key, Parcelable value) { return false; }

    public boolean decodeBool(String key, boolean defaultValue) {
        try { return sp.getBoolean(key, defaultValue); } catch (ClassCastException e) { return defaultValue; }
    }
    public int decodeInt(String key, int defaultValue) {
        try { return sp.getInt(key, defaultValue); } catch (ClassCastException e) { return defaultValue; }
    }
    public long decodeLong(String key, long defaultValue) {
        try { return sp.getLong(key, defaultValue); } catch (ClassCastException e) { return defaultValue; }
    }
    public float decodeFloat(String key, float defaultValue) {
        try { return sp.getFloat(key, defaultValue); } catch (ClassCastException e) { return defaultValue; }
    }
    public double decodeDouble(String key, double defaultValue) {
        try { return sp.contains(key) ? Double.longBitsToDouble(sp.getLong(key, 0L)) : defaultValue; } catch (ClassCastException e) { return defaultValue; }
    }
    public String decodeString(String key, String defaultValue) {
        try { return sp.getString(key, defaultValue); } catch (ClassCastException e) { return defaultValue; }
    }
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        try { return sp.getStringSet(key, defaultValue); } catch (ClassCastException e) { return defaultValue; }
    }
    public byte[] decodeBytes(String key) { return decodeBytes(key, null); }
    public byte[] decodeBytes(String key, byte[] defaultValue) {
        String s = decodeString(key, null);
        return s == null ? defaultValue : android.util.Base64.decode(s, android.util.Base64.NO_WRAP);
    }
    /** Parcelables are not kept by this stand-in. */
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) { return null; }

    public boolean contains(String key) { return sp.contains(key); }
    public boolean containsKey(String key) { return sp.contains(key); }
    public void removeValueForKey(String key) { sp.edit().remove(key).apply(); }
    public void clearAll() { sp.edit().clear().apply(); }
    public String[] allKeys() { return sp.getAll().keySet().toArray(new String[0]); }
    public Map<String, ?> getAll() { return sp.getAll(); }

    /** A store of its own per id (one SharedPreferences file each); the mode changes nothing here. */
    public static synchronized MMKV mmkvWithID(String mmapID, int mode) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = byId.get(mmapID);
        if (kv == null) {
            kv = new MMKV(appContext.getSharedPreferences("mmkv." + mmapID, Context.MODE_PRIVATE));
            byId.put(mmapID, kv);
        }
        return kv;
    }

    @SuppressWarnings("unchecked")
    public int importFromSharedPreferences(SharedPreferences preferences) {
        Map<String, ?> all = preferences.getAll();
        SharedPreferences.Editor e = sp.edit();
        for (Map.Entry<String, ?> en : all.entrySet()) {
            Object v = en.getValue();
            if (v instanceof Boolean) e.putBoolean(en.getKey(), (Boolean) v);
            else if (v instanceof Integer) e.putInt(en.getKey(), (Integer) v);
            else if (v instanceof Long) e.putLong(en.getKey(), (Long) v);
            else if (v instanceof Float) e.putFloat(en.getKey(), (Float) v);
            else if (v instanceof String) e.putString(en.getKey(), (String) v);
            else if (v instanceof Set) e.putStringSet(en.getKey(), new HashSet<>((Set<String>) v));
        }
        e.apply();
        return all.size();
    }

    /** The SharedPreferences form of decodeBool. */
    public boolean getBoolean(String key, boolean defaultValue) {
        return decodeBool(key, defaultValue);
    }

    /** The SharedPreferences.Editor form of encode (written at once). */
    public MMKV putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }
}
