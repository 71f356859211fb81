/*
 * Resolves a key in order: the app's own override, then the online parameter, then the caller's
 * default.
 */
package com.talvavan.lingjidashi.base.lib.config;

import android.content.Context;
import android.text.TextUtils;

import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;

import java.util.concurrent.ConcurrentHashMap;

import oms.mmc.util.OnlineConfigHelper;

/**
 * Server-set values (online config): a value set here by the app wins, then the online
 * parameter, then the caller's default.
 */
public class RemoteConfig {

    private static final RemoteConfig INSTANCE = new RemoteConfig();

    /**
     * This map is static, so subclass singletons such as EventBus share the same overrides.
     * ConcurrentHashMap rejects a null key or value with a NullPointerException.
     */
    private static final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    public static RemoteConfig getStore() {
        return INSTANCE;
    }

    protected RemoteConfig() {
    }

    public String getString(String key, String defaultValue) {
        String value = values.get(key);
        if (value == null) {
            Context context = AppContextHolder.getInstance().getContext();
            // With no context yet, the online lookup is skipped and the default applies.
            value = context == null ? null : OnlineConfigHelper.getConfigParam(context, key);
        }
        // An empty override still blocks the online lookup and then yields the default.
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    public String getValue(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = getString(key, null);
        if (value == null) {
            return defaultValue;
        }
        // Only "1" or "true" (in any case) give true; "0", "yes" or "on" give false.
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    public void setValue(String key, String value) {
        values.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, String.valueOf(value));
    }

    /** The signed-in user's id. */
    public String getUid() {
        return com.talvavan.lingjidashi.base.lib.bus.LoginStore.getUid();
    }
}
