/*
 * A thin wrapper over an androidx ArrayMap of string pairs. getMap returns the live map, so
 * changes made through it show up in the store.
 */
package com.talmetec.sdk.core.event;

import androidx.collection.ArrayMap;

public class KeyValueStore {
    
    /**
     * ArrayMap does not keep insertion order, so entries read from it need not follow the order of
     * the put calls.
     */
    private ArrayMap<String, String> requiredKeys = new ArrayMap<>();

    public void put(String key, String value) {
        requiredKeys.put(key, value);
    }

    protected String get(String key) {
        return requiredKeys.get(key);
    }

    public ArrayMap<String, String> getMap() {
        return requiredKeys;
    }

    protected void clear() {
        requiredKeys.clear();
    }
}
