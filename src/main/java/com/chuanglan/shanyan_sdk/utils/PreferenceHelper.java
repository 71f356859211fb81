/*
 * Gives one process-wide handle to the private SharedPreferences file, with its single Editor, for
 * use inside the package. It is created lazily with double-checked locking on the volatile
 * instance field.
 */
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    private static final String PREFERENCE_NAME="shanyan_share_data";
    private static volatile PreferenceHelper instance;
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;
    private PreferenceHelper() {
    }

    public static PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (PreferenceHelper.class) {
                if (instance == null) {
                    instance = new PreferenceHelper();
                    // Only the Context from the first call is used; contexts passed later are
                    // ignored. Every caller shares the same preferences and Editor.
                    preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
                    editor = preferences.edit();
                }
            }
        }
        return instance;
    }

    SharedPreferences.Editor getEditor() {
        return editor;
    }

    SharedPreferences getPreferences() {
        return preferences;
    }

}
