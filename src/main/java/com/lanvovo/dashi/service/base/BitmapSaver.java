package com.lanvovo.dashi.service.base;

import android.content.Context;
import android.graphics.Bitmap;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class BitmapSaver {

    /**
     * Returns false instead of throwing when the file cannot be opened or written. The stream is
     * closed on success and on failure.
     */
    private boolean compressBitmap(Bitmap bitmap, File file,
                               Bitmap.CompressFormat format, int quality) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            boolean compressed = bitmap.compress(format, quality, out);
            out.flush();
            out.close();
            return compressed;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Always appends ".png", so fileName must come without an extension; "avatar" becomes
     * "avatar.png". Returns null when compression fails.
     */
    private File saveBitmap(Context context, Bitmap bitmap, String fileName, String pathInPackageDir) {
        File dirFile = getSaveDir(context,pathInPackageDir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        fileName = fileName + ".png";
        File file = new File(dirFile, fileName);
        boolean compressed = compressBitmap(bitmap, file, Bitmap.CompressFormat.PNG, 100);
        if (compressed) {
            return file;
        } else {
            return null;
        }
    }

    /**
     * Get directory file
     *
     * @param pathInPackageDir The path in package directory
     * @return The dir file
     */
    private File getSaveDir(Context context,String pathInPackageDir){
        // Resolves under the app's external files directory; if getExternalFilesDir returns null,
        // the path is taken relative to null.
        return new File(context.getExternalFilesDir(null), pathInPackageDir);
    }


    /**
     * 异步调用
     * @param context context
     * @param bitmap bitmap
     * @param fileName fileName
     * @param pathInPackageDir pathInPackageDir
     * @return Observable path
     */
    public Observable<String> saveBitmapAsPath(Context context, Bitmap bitmap, String fileName, String pathInPackageDir){

        // The work runs on whatever scheduler the subscriber chooses, and onComplete follows the
        // single result. A null file from a failed save reaches map, where getAbsolutePath throws and
        // the error goes downstream.
        return Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                // The application context keeps the save from holding the caller's activity.
                emitter.onNext(saveBitmap(context.getApplicationContext(), bitmap, fileName, pathInPackageDir));
                emitter.onComplete();
            }
        }).map(new Function<File, String>() {
            @Override
            public String apply(File file) throws Exception {
                return file.getAbsolutePath();
            }
        });
    }
}
