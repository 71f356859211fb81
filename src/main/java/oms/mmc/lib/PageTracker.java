/*
 * with returns a Single builder for one File, and withMultiple returns a Multiple builder for a
 * list of paths. Both hold the application context and a bitmap config and call the shared
 * compress from get. compress decodes each image at full resolution and writes a new cache file on
 * every call, so repeated calls make new files.
 */
package oms.mmc.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传前的图片压缩: each image is decoded with the chosen bitmap config and written again as a JPEG
 * in the app's cache; the path of the written copy is returned (the original path when the file is
 * not a decodable image).
 */
public final class PageTracker {
    /**
     * The JPEG quality passed to Bitmap.compress, on its 0 to 100 scale.
     */
    private static final int QUALITY = 80;

    private PageTracker() {
    }

    public static Single with(Context context) {
        return new Single(context);
    }

    public static Multiple withMultiple(Context context) {
        return new Multiple(context);
    }

    /**
     * Returns the input path unchanged when decoding fails, when the cache folder cannot be made,
     * or when writing throws.
     */
    static String compress(Context context, String path, Bitmap.Config config) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        // BitmapFactory returns null for a missing or undecodable file, which sends back the
        // original path.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File dir = new File(context.getCacheDir(), "compress");
        if (!dir.exists() && !dir.mkdirs()) {
            return path;
        }
        // Example: photo.png compressed at time value 1000 becomes 1000_photo.png.jpg. The time
        // prefix keeps repeated compressions of one file apart unless they fall in the same
        // millisecond.
        File out = new File(dir, System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return path;
        } finally {
            // Runs on every path after a successful decode, including a write error, so the
            // decoded bitmap is always released.
            bitmap.recycle();
        }
    }

    public static final class Single {
        private final Context context;
        /**
         * ARGB_8888 unless setConfig is called.
         */
        private Bitmap.Config config = Bitmap.Config.ARGB_8888;
        private File file;

        Single(Context context) {
            // The application context is kept, so the builder holds no Activity.
            this.context = context.getApplicationContext();
        }

        public Single setConfig(Bitmap.Config config) {
            this.config = config;
            return this;
        }

        public Single load(File file) {
            this.file = file;
            return this;
        }

        /** The path of the compressed copy. */
        public Object get() {
            // load must come before get, because file starts null and get reads its path. The
            // result is a String returned as Object.
            return compress(context, file.getAbsolutePath(), config);
        }
    }

    public static final class Multiple {
        private final Context context;
        private Bitmap.Config config = Bitmap.Config.ARGB_8888;
        /**
         * Starts at 0, so without setCount get returns an empty list.
         */
        private int count;
        private List<String> paths = new ArrayList<>();

        Multiple(Context context) {
            this.context = context.getApplicationContext();
        }

        public Multiple setConfig(Bitmap.Config config) {
            this.config = config;
            return this;
        }

        public Multiple setCount(int count) {
            this.count = count;
            return this;
        }

        public Multiple loadPaths(List<String> paths) {
            // Keeps the caller's list itself rather than a copy.
            this.paths = paths;
            return this;
        }

        /** The paths of the compressed copies, at most count of them, in the given order. */
        public Object get() {
            List<String> result = new ArrayList<>();
            // Example: five paths with count 3 compress the first three; two paths with count 3
            // compress both.
            for (int i = 0; i < paths.size() && i < count; i++) {
                result.add(compress(context, paths.get(i), config));
            }
            // A List of String returned as Object, one entry per processed path.
            return result;
        }
    }
}
