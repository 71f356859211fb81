/*
 * Decides whether a splash ad from a JSON object can be shown. isCoverCached checks that the cover
 * image is already in the cache_img folder, and isTimeValid checks the ad's time window. Both
 * methods read keys directly and throw JSONException when a key is missing.
 */
package com.lanvovo.dashi.home.core;

import android.content.Context;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc: 开屏广告工具类
 */
public class WelcomeAdCacheUtils {

    public static File getImageCacheDir(final Context context) {
        return new File(context.getExternalFilesDir(null), "cache_img");
    }

    /**
     * 检查有无广告图片缓存
     */
    public static boolean isCoverCached(final Context context, final JSONObject o)
            throws JSONException {
        String url = o.getString("cover");
        // 按"/"切割，获取文件名字
        int fileSperatorIndex = url.lastIndexOf("/");
        // For a cover ending in a/b/c.png this takes c.png. A url with no slash gives index -1, so
        // the whole string is used.
        String fileName = url.substring(fileSperatorIndex + 1);

        File file = new File(getImageCacheDir(context), fileName);
        return file.isFile() && file.exists();
    }

    public static boolean isTimeValid(final JSONObject o) throws JSONException {
        // 获取json格式数据
        long startTime = o.getLong("start_time");
        long endTime = o.getLong("end_time");
        int showTime = o.getInt("show_time");

        // 判断时间
        long currentTime = System.currentTimeMillis() / 1000;
        return currentTime > startTime
                && currentTime  < endTime
                && showTime > 0;
    }
}
