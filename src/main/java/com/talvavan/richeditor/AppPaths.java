package com.talvavan.richeditor;

import android.content.Context;

import com.talvavan.richeditor.RichEditor;

import java.io.File;

public class AppPaths {
    public static Context getContext() {
        return RichEditor.getInstance().getContext();
    }

    public static String getCachePath() {
        File dir = getCacheDir();
        if (dir == null) {
            dir = getContext().getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * getExternalCacheDir can return null when external storage is unavailable, so getCachePath
     * then falls back to the internal cache directory.
     */
    public static File getCacheDir() {
        Context context = RichEditor.getInstance().getContext();
        return context.getExternalCacheDir();
    }
}
