/*
 * Writes a Bitmap as a PNG file under the app's external files directory and reports the file's
 * absolute path through an RxJava Observable. saveBitmapAsync wraps saveBitmap, which resolves the
 * folder with getSaveDir, creates it if needed, then hands the file to compressBitmap. Nothing is
 * written until the Observable is subscribed, and the work runs on whichever scheduler the
 * subscriber chooses.
 */
package com.lanvovo.dashi.service.base;

import android.content.Context;
import android.graphics.Bitmap;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {

    /**
     * Returns false on any failure instead of throwing; the stream is closed on success and on
     * failure.
     */
    private boolean compressBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        // Declared outside the try so the finally block can close it whichever way the try ends.
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // For PNG the quality argument is ignored by Android, since the format is lossless.
            bitmap.compress(format, quality, out);
            out.flush();
            // The finally block closes the stream again; a second close on a FileOutputStream has
            // no effect.
            out.close();

            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }


    private File saveBitmap(Context context, Bitmap b, String name, String dirName) {
        File dir = getSaveDir(context, dirName);

        // The result of mkdirs is not checked; if the folder cannot be made, opening the file
        // fails and compressBitmap returns false.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // The extension is always appended, so name "share" with dirName "posters" becomes
        // posters/share.png under the external files root; an existing file there is overwritten.
        File saveFile = new File(dir, name + ".png");
        boolean success = compressBitmap(b, saveFile, Bitmap.CompressFormat.PNG, 100);

        return success ? saveFile : null;
    }

    private File getSaveDir(Context context, String dirName) {
        // Passing null selects the root of the app-specific external files directory rather than a
        // typed subfolder.
        return new File(context.getExternalFilesDir(null), dirName);
    }

    public Observable<String> saveBitmapAsync(final Context context, final Bitmap bitmap, final String name, final String dirName) {
        return Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> e) throws Exception {
                File saveFile = saveBitmap(context.getApplicationContext(), bitmap, name, dirName);
                // Only one item is emitted, followed by completion.
                e.onNext(saveFile);
                e.onComplete();
            }
        }).map(new Function<File, String>() {
            @Override
            public String apply(File file) throws Exception {
                // Turns the emitted File into the absolute path string that subscribers receive.
                return file.getAbsolutePath();
            }
        });
    }
}
