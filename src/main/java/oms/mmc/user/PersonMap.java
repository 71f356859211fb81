/*
 * Stores a person's profile as a serializable, string-keyed HashMap. newInstance fills the fixed
 * keys, typed getters read them back with defaults, and any other key can be stored with put.
 * Numbers are read through Number, so an Integer or a Long value both work.
 */
package oms.mmc.user;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 一个用户（命主）的资料：固定字段加上任意键值。
 */
public class PersonMap extends HashMap<String, Object> implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Creation and update times start equal, both set to the current time, and version starts at
     * 1.
     */
    public static PersonMap newInstance(String id, int gender, long dateTime, int type, String appId) {
        PersonMap map = new PersonMap();
        long now = System.currentTimeMillis();
        map.put("id", id);
        map.put("gender", gender);
        map.put("datetime", dateTime);
        map.put("type", type);
        map.put("appid", appId);
        map.put("version", 1);
        map.put("ct", now);
        map.put("ut", now);
        return map;
    }

    public String getID() { return getString("id", null); }
    public String getName() { return getString("name", null); }
    public int getGender() { return getInt("gender", 0); }
    public long getDateTime() { return getLong("datetime", 0L); }
    public int getType() { return getInt("type", 0); }
    /**
     * A missing or non-numeric version reads as 1, matching the value newInstance stores.
     */
    public int getVersion() { return getInt("version", 1); }
    public String getAppId() { return getString("appid", null); }
    public long getCreateTime() { return getLong("ct", 0L); }
    public long getUpdateTime() { return getLong("ut", 0L); }
    public void setUpdateTime(long time) { put("ut", time); }

    public String getString(String key, String def) {
        Object v = get(key);
        return v == null ? def : String.valueOf(v);
    }

    public boolean getBoolean(String key) {
        Object v = get(key);
        // A missing key gives false, because String.valueOf(null) is "null", which parseBoolean
        // rejects. The string "TRUE" gives true.
        return v instanceof Boolean ? (Boolean) v : Boolean.parseBoolean(String.valueOf(v));
    }

    private int getInt(String key, int def) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : def;
    }

    private long getLong(String key, long def) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).longValue() : def;
    }
}
