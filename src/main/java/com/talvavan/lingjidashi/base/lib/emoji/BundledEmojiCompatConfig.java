/*
 * Configures EmojiCompat to load its emoji font from a file in the app's internal files directory
 * instead of a bundled asset. When EmojiCompat asks MetadataLoader to load, the loader starts a
 * new thread running FontLoadRunnable. That thread reports back through the callback exactly once:
 * onLoaded with a MetadataRepo built from the font, or onFailed when the file is missing or
 * anything throws. The file must already be at the expected path before EmojiCompat is
 * initialised, or emoji fall back to the failed state.
 */
package com.talvavan.lingjidashi.base.lib.emoji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.util.Preconditions;
import androidx.emoji.text.EmojiCompat;
import androidx.emoji.text.MetadataRepo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {
    public BundledEmojiCompatConfig(@NonNull Context context) {
        // The loader is handed to the base Config, and EmojiCompat calls its load method when
        // initialisation starts.
        super(new MetadataLoader(context));
    }

    private static class MetadataLoader implements EmojiCompat.MetadataRepoLoader {
        private final Context context;

        MetadataLoader(@NonNull Context context) {
            // Keeping only the application context means the loader outlives no Activity it was
            // built from.
            this.context = context.getApplicationContext();
        }

        @RequiresApi(19)
        @Override
        public void load(@NonNull EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {
            // A null callback fails here on the calling thread rather than later inside the worker
            // thread.
            Preconditions.checkNotNull(loaderCallback, "loaderCallback cannot be null");

            FontLoadRunnable fontLoaderRunnable = new FontLoadRunnable(context, loaderCallback);
            // The file read and font parsing run off the caller's thread, so the callback methods
            // are invoked from this worker thread.
            Thread thread = new Thread(fontLoaderRunnable);
            thread.setDaemon(false);
            thread.start();

        }
    }

    @RequiresApi(19)
    private static class FontLoadRunnable implements Runnable {
        /**
         * Looked up by this exact name directly under getFilesDir(); there is no subdirectory.
         */
        private static final String FONT_FILE_NAME = "NotoColorEmojiCompat.ttf";
        private final Context context;
        private final EmojiCompat.MetadataRepoLoaderCallback callback;
        FontLoadRunnable(Context context, EmojiCompat.MetadataRepoLoaderCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        @SuppressLint("RestrictedApi")
        @Override
        public void run() {
            try {
                String filePath = context.getFilesDir().getAbsolutePath();
                // For a files directory of /data/data/app/files this gives
                // /data/data/app/files/NotoColorEmojiCompat.ttf.
                String file = filePath + File.separator + FONT_FILE_NAME;
                File emojiFile = new File(file);
                // When the file is absent, onFailed is called so EmojiCompat does not
                // stay in its loading state.
                if (!emojiFile.exists()) {
                    callback.onFailed(new FileNotFoundException(file));
                    return;
                }
                // The stream is closed after the metadata is read whether or not create throws;
                // the Typeface itself is built from the File path separately.
                try (FileInputStream stream = new FileInputStream(emojiFile)) {
                    MetadataRepo repo = MetadataRepo.create(Typeface.createFromFile(emojiFile), stream);
                    callback.onLoaded(repo);
                }
            } catch (Throwable t) {
                callback.onFailed(t);
                String message = "exception = " + t.getMessage();
            }
        }
    }

}
