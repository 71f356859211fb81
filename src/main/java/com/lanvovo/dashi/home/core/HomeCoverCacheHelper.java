/*
 * Works out whether a home cover image is already stored under the app's external files folder and
 * whether a server response falls inside its display window.
 */
package com.lanvovo.dashi.home.core;

import android.content.Context;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeCoverCacheHelper {
    public static File getCoverCacheDir(Context context) {
        return new File(context.getExternalFilesDir(null), "cache_img");
    }

    public static boolean isCoverCached(Context context, JSONObject json) throws JSONException {
        String cover = json.getString("cover");
        // The file name is the text after the last slash. With no slash, lastIndexOf gives -1, so
        // the whole cover string is used.
        String coverName = cover.substring(cover.lastIndexOf("/") + 1);
        File cacheDir = getCoverCacheDir(context);
        File cacheFile= new File(cacheDir, coverName);
        if (cacheFile.isFile() && cacheFile.exists()) {
            return true;
        }
        return false;
    }

    public static boolean isInShowPeriod(JSONObject response) throws JSONException {
        long start_time = response.getLong("start_time");
        long end_time = response.getLong("end_time");
        int show_time = response.getInt("show_time");
        // Divides by 1000 so the current time is in seconds, like start_time and end_time. Both
        // bounds are exclusive, so now equal to start_time fails, and show_time must also be
        // positive.
        long nowTime = System.currentTimeMillis() / 1000;
        if (nowTime > start_time && nowTime < end_time && show_time > 0) {
            return true;
        }
        return false;
    }
}
