package com.talvavan.richeditor;

import android.content.Context;

import com.talvavan.richeditor.RichEditor;

import java.io.File;

public class AppPaths {
    public static Context getContext() {
        return RichEditor.getInstance().getContext();
    }

    public static String getCachePath() {
        return getCacheDir().getAbsolutePath();
    }

    /**
     * getExternalCacheDir can return null when external storage is unavailable, so getCachePath
     * would then throw.
     */
    public static File getCacheDir() {
        Context context = RichEditor.getInstance().getContext();
        return context.getExternalCacheDir();
    }
}
