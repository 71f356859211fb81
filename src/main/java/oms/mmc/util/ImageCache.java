/*
 * Disk cache of bitmaps in a "mmc-push-imgs" folder under the app cache directory, keyed by a
 * string such as an image address that is turned into a file name. saveBitmap writes a compressed
 * file, isCached checks for it and getBitmap decodes it. All three map the key the same way, so
 * that mapping must stay identical in each. Each construction starts a background thread that
 * empties the folder once it grows past the limit.
 */
package oms.mmc.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * image cache、
 */
public class ImageCache {

    private static final String CACHE_TAG = ImageCache.class
            .getSimpleName();

    /**
     * Holds the application context rather than the one passed in, so the cache does not keep an
     * Activity alive.
     */
    private Context appContext;


    public ImageCache(Context context) {
        this.appContext = context.getApplicationContext();

        // 检查文件夹大小，超过限制，则进行删除
        new Thread() {
            @Override
            public void run() {
                File dir = getImageDir();
                if (null != dir && dir.exists()) {
                    long dirSize = getDirSize(dir);
                    // The division is done on longs before the float conversion, so the size is
                    // truncated to whole MiB: 6.9 MiB gives 6 and is kept, while 7 MiB gives 7 and
                    // clears the folder.
                    float dirSizeM = dirSize / (1024 * 1024);
                    // 文件夹超过一定大小就删除所有文件，不能超过6M
                    float maxSize = 6.0f;
                    if (dirSizeM > maxSize) {
                        clearDir(dir);
                    }
                }
            }
        }.start();
    }

    /**
     * 获取图片缓存目录，不存在则创建
     */
    private File getImageDir() {
        // The public methods and the cleanup thread all call this, so the folder is recreated on
        // demand if it was deleted.
        String cachePath = appContext.getCacheDir().getPath();
        File dir = new File(cachePath + File.separator + "mmc-push-imgs");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 清空文件夹
     *
     * @param dir
     */
    synchronized private static void clearDir(File dir) {
        // Static and synchronized, so it locks on the class; only direct entries are deleted, and
        // a non-empty subfolder would remain.
        if (null != dir && dir.exists() && dir.isDirectory()) {
            String[] files = dir.list();
            for (int i = 0; i < files.length; i++) {
                File f = new File(dir, files[i]);
                f.delete();
            }
        }
    }

    /**
     * 获取某个文件夹下文件总大小
     *
     * @param dir
     * @return
     */
    private long getDirSize(File dir) {
        if (null == dir) {
            return 0;
        }
        String[] files = dir.list();
        if (null == files) {
            return 0;
        }
        long dirSize = 0;
        for (int i = 0; i < files.length; i++) {
            File f = new File(dir, files[i]);
            dirSize += f.length();
        }
        return dirSize;
    }


    /**
     * 保存图片到本地缓存
     *
     * @param key    图片地址
     * @param data   数据
     * @param format 格式
     * @return
     */
    public boolean saveBitmap(String key, Bitmap data, Bitmap.CompressFormat format) {
        FileOutputStream fos = null;
        boolean isSaved = false;
        key = key.replace("/", "_");
        key = key.replace(":", "&");
        File file = new File(getImageDir(), key);
        // An existing file counts as success and is not overwritten, so a different image saved
        // under the same key keeps the old bytes.
        if (file.exists()) {
            return true;
        }
        try {
            fos = new FileOutputStream(file);
            isSaved = data.compress(format, 85, fos);
        } catch (FileNotFoundException e) {
        } finally {
            if (null != fos) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    isSaved = false;
                    e.printStackTrace();
                }
            }
            // Deletes the file when the stream could not be opened, compression failed or closing
            // threw, so no partial file is later taken as cached.
            if (!isSaved) {
                file.delete();
            }
        }
        return isSaved;
    }

    /**
     * 返回缓存图片判断
     *
     * @param key
     * @return
     */
    public boolean isCached(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        key = key.replace("/", "_");
        key = key.replace(":", "&");
        File file = new File(getImageDir(), key);
        if (file.exists()) {
            return true;
        }
        return false;
    }


    /**
     * 获取图片缓存
     *
     * @param key
     * @return
     */
    @SuppressLint("NewApi")
    public Bitmap getBitmap(String key) {
        key = key.replace("/", "_");
        key = key.replace(":", "&");
        File file = new File(getImageDir(), key);
        // BitmapFactory returns null when the file is missing or cannot be decoded, so callers
        // must handle null.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }


}
