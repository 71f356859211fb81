// Stand-in for OkGo 3.x (com.lzy.okgo), not served: the response cache, kept in memory for the process
// (OkGo keeps it in a database) under each request's cache key.
package com.lzy.okgo.db;

import java.util.HashMap;
import java.util.Map;

public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private static final Map<String, Object> BODIES = new HashMap<>();
    private static final Map<String, Long> TIMES = new HashMap<>();

    protected CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /** The cached body, or null when there is none or it is older than cacheTime ms (-1: never expires). */
    public synchronized Object get(String key, long cacheTime) {
        Long time = TIMES.get(key);
        if (time == null) {
            return null;
        }
        if (cacheTime >= 0 && System.currentTimeMillis() - time > cacheTime) {
            remove(key);
            return null;
        }
        return BODIES.get(key);
    }

    public synchronized void replace(String key, Object body) {
        BODIES.put(key, body);
        TIMES.put(key, System.currentTimeMillis());
    }

    public synchronized boolean remove(String key) {
        TIMES.remove(key);
        return BODIES.remove(key) != null;
    }
}
