/*
 * Saves a bitmap as a full-quality JPEG named screenshot.jpg in the top activity's external cache
 * directory. saveScreenshot builds the path, starts the write in an Rx observable bound to that
 * activity's lifecycle, and returns the path at once, before the file is written. The callback
 * receives the path only after a successful write, and each call overwrites the same file.
 */
package com.lanvovo.dashi.home.popup2;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.lingjidashi.base.lib.activity.ActivityTracker;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulers;
import com.talvavan.lingjidashi.base.lib.utils.RxTimingUtils;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;

/**
 * @description :截屏保存
 */

public class ScreenshotUtil {

    private final static String screenshotFileName = "/screenshot.jpg";

    public static String saveScreenshot(Bitmap bitmap, ScreenshotCallback callback) {
        // The top activity has to be a FragmentActivity, or this cast throws.
        FragmentActivity activity = (FragmentActivity) ActivityTracker.getInstance().getTopActivity();
        String   path     = activity.getExternalCacheDir() + screenshotFileName;
        // the bitmap is written off the calling thread
        Observable.create(emitter -> {
            try {
                File screenshot = new File(path);
                writeBitmap(bitmap, screenshot, callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).compose(RxSchedulers.ioToMain())
                .as(RxTimingUtils.bindToLifecycle(activity))
                .subscribe(obj -> {}, RxClickUtils.errorConsumer());
        // Callers should wait for the callback before reading the file.
        return path;
    }

    private static void writeBitmap(Bitmap bitmap, File screenshot, ScreenshotCallback callback) {
        try {
            try (FileOutputStream fos = new FileOutputStream(screenshot.getAbsolutePath())) {
                //压缩质量   100质量最高   0最低
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                // The stream is closed on leaving this block, also when compress throws.
            }
            // Reached only after the stream has closed without error, so the file is complete; on
            // failure the callback is not called.
            callback.onSaved(screenshot.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ScreenshotCallback {

        void onSaved(String path);
    }
}
