/*
 * Writes a bitmap to screenshot.jpg in the top activity's external cache dir as a full-quality
 * JPEG. saveScreenshot builds the path and returns it straight away, while the write runs inside
 * an Observable bound to that activity's lifecycle; the callback reports when the file is written.
 */
package com.lanvovo.dashi.home.popup;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.lingjidashi.base.lib.activity.ActivityStack;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;

public class ScreenshotHelper {

    private static final String SCREENSHOT_FILE_NAME = "/screenshot.jpg";

    /**
     * 保存bitmap到本地
     *
     * @param bitmap 要保存的bitmap
     * @return 返回保存后的path
     */
    public static String saveScreenshot(Bitmap bitmap, ScreenshotCallback callback) {
        FragmentActivity mActivity = (FragmentActivity) ActivityStack.getInstance().getTopActivity();
        String path = mActivity.getExternalCacheDir() + SCREENSHOT_FILE_NAME;
        // The emitter never emits, so the empty onNext never runs; errors are caught inside and
        // only printed.
        Observable.create(emitter -> {
            try {
                File file = new File(path);
                compressToFile(bitmap, file, callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(mActivity))
                .subscribe(o->{

                }, RxClickUtils.errorConsumer());
        // The path is returned before the file may exist; wait for onSaved before reading it.
        return path;
    }

    /**
     * 将bitmap压缩保存到指定File
     */
    private static void compressToFile(Bitmap bitmap, File file, ScreenshotCallback callback) {
        try (FileOutputStream fo = new FileOutputStream(file.getAbsolutePath())) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fo);
            // The stream is closed when the block exits, whether or not compress succeeds.
            fo.close();
            // onSaved runs only when opening and compressing throw nothing; on an exception the
            // callback is skipped.
            callback.onSaved(file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ScreenshotCallback {
        void onSaved(String path);
    }
}
