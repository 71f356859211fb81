/*
 * Measures and clears an Android app's on-disk data. getFolderSize walks a directory tree and sums
 * file lengths, and formatSize turns a byte count into a two-decimal unit string;
 * getTotalCacheSize uses both over the internal cache, external cache, files and app_webview
 * directories. Clearing goes through deleteFile, which empties a tree depth-first and can keep its
 * root, or through deleteChildren, which removes only a directory's direct entries. Paths under
 * the app data directory are built from getAppDataPath, the parent of the files directory.
 */
package com.lanvovo.dashi.me.core;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {

    /**
     * True for null, zero length, or a String equal to "NULL" or "null"; String.equals matches
     * only a String, so another CharSequence holding that text counts as non-empty.
     */
    public static boolean isNullOrEmptyString(CharSequence input) {
        return input == null || input.length() == 0 || "NULL".equals(input) || "null".equals(input);
    }

    /**
     * 格式化文件大小
     */
    public static String formatSize(double size) {
        String sizeStr;
        // Each step divides by 1024 and returns at the first unit whose value is below 1; e.g.
        // 1536 gives kiloByte 1.5, megaByte under 1, so "1.50KB".
        double kiloByte = size/1024;
        if(kiloByte < 1) {
            // Below 1024 the raw double is appended unrounded, so 500 gives "500.0Byte".
            return size + "Byte";
        }

        double megaByte = kiloByte/1024;
        if(megaByte < 1) {
            // Going through Double.toString lets HALF_UP round the short decimal form, e.g. 1.005
            // becomes 1.01.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            sizeStr = result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
            return sizeStr;
        }

        double gigaByte = megaByte/1024;
        if(gigaByte < 1) {
            BigDecimal result2  = new BigDecimal(Double.toString(megaByte));
            sizeStr = result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
            return sizeStr;
        }

        double teraByte = gigaByte/1024;
        if(teraByte < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            sizeStr = result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
            return sizeStr;
        }
        BigDecimal result4 = new BigDecimal(teraByte);
        sizeStr = result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB";
        return sizeStr;
    }

    /**
     * 取得文件夹大小
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // listFiles gives null for a missing, non-directory or unreadable path (or file itself
            // is null); the loop then throws, the catch prints it and the running total is
            // returned, so such a folder adds 0.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果其下有子目录
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 获取应用数据路径
     */
    public static String getAppDataPath(Context context) {
        return context.getFilesDir().getParent();
    }

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalCacheDir can return null; getFolderSize then adds 0 through its catch.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        // 获取文件夹
        cacheSize += getFolderSize(context.getFilesDir());
        // 获取文件夹
        String path = getAppDataPath(context) + "/app_webview";
        cacheSize += getFolderSize(new File(path));
        // Wrapped in parentheses, e.g. "(1.50KB)".
        return "(" + formatSize(cacheSize) + ")";
    }

    /**
     * 按文件路径删除文件
     */
    public static void deleteFile(String filePath, boolean deleteThisPath) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                // Children go first, each with deleteThisPath true, so a directory is already
                // empty when its own delete is tried.
                if (file.isDirectory()) {
                    // 处理目录
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteFile(files[i].getAbsolutePath(), true);
                    }
                }
                // With deleteThisPath false the contents go but the root stays. A directory is
                // removed only if it lists empty, so one child that could not be deleted keeps it
                // and its ancestors.
                if (deleteThisPath) {
                    if (!file.isDirectory()) {
                        // 如果是文件，删除
                        file.delete();
                    } else {
                        // 目录
                        if (file.listFiles().length == 0) {
                            // 目录下没有文件或者目录，删除
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void deleteChildren(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            return;
        }
        // Only direct entries are deleted; File.delete does nothing to a non-empty directory, so
        // subdirectories with content remain.
        for(File file : dir.listFiles()) {
            file.delete();
        }
    }

    public static void clearWebViewCache(Context context) {
        // 清除webview缓存
        String path = getAppDataPath(context) + "/app_webview";
        deleteFile(path, true);
    }

    public static void clearSharedPrefs(Context context) {
        // 清除sharepreference
        String path = getAppDataPath(context) + "/shared_prefs";
        deleteFile(path, true);
    }

    public static void clearInternalCache(Context context) {
        deleteFile(context.getCacheDir().getPath(), true);
    }

    public static void clearInternalFiles(Context context) {
        deleteFile(context.getFilesDir().getPath(), true);
    }

    public static void clearExternalCache(Context context) {
        // 清除外部缓存
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null && !isNullOrEmptyString(externalCacheDir.getPath())) {
                deleteFile(externalCacheDir.getPath(), true);
            }
        }
    }

    public static void clearDatabases(Context context) {
        // 清除数据库
        String path = getAppDataPath(context) + "/databases";
        deleteFile(path, true);
    }

    public static void clearDatabase(Context context, final String databaseName) {
        context.deleteDatabase(databaseName);
    }

    public static void clearDirectory(String dirPath) {
        deleteChildren(new File(dirPath));
    }

    /**
     * 清除webview缓存，并清空apk、lapkl和cache_img目录下的文件
     */
    public static void clearAppCache(Context mContext) {
        clearWebViewCache(mContext);

        // Targets three subdirectories of the external files directory; clearDirectory removes
        // their direct entries and keeps the directories.
        String apkDir = new File(mContext.getExternalFilesDir(null), "apk").getPath();
        String lapkDir = new File(mContext.getExternalFilesDir(null), "lapkl").getPath();
        String imagePath = new File(mContext.getExternalFilesDir(null), "cache_img").getPath();

        clearDirectory(apkDir);
        clearDirectory(lapkDir);
        clearDirectory(imagePath);
    }
}
