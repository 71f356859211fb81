package com.lanvovo.dashi.live;

import java.util.HashMap;
import java.util.Map;

/**
 * The random name a visitor (not logged in) gets in a room, kept per IM cloud id for the life of
 * the process, so that the visitor keeps it when entering another room.
 */
public final class VisitorNameCache {

    private static final Map<String, String> NAMES = new HashMap<>();

    private VisitorNameCache() {
    }

    public static synchronized String get(String cloudId) {
        return NAMES.get(cloudId);
    }

    public static synchronized void save(String cloudId, String name) {
        NAMES.put(cloudId, name);
    }
}
