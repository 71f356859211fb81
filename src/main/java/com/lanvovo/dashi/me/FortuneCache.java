/*
 * Keeps one JSON string in a private SharedPreferences file under a fixed key. Both accessors
 * reach the preferences through the app context; when that context is null, the getter returns
 * null and the setter does nothing.
 */
package com.lanvovo.dashi.me;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvavan.lingjidashi.base.lib.utils.AppUtils;

/**
 * The last "my fortune" answer as JSON, kept for the desktop fortune widget.
 */
public class FortuneCache {

    private static final String PREFS = "me_fortune";
    private static final String KEY_JSON = "fortune_json";

    private FortuneCache() {
    }

    public static String getFortuneJson() {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString(KEY_JSON, null);
    }

    public static void setFortuneJson(String json) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a read right after sees the new value. A null json removes the key.
            prefs.edit().putString(KEY_JSON, json).apply();
        }
    }

    private static SharedPreferences prefs() {
        Context context = AppUtils.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
