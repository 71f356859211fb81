// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which no registry serves:
// opens the animation (an asset, or a URL on a worker thread); a source that opens gives an
// entity with no frames (no SVGA decoding here), one that does not gives onError. Callbacks
// come on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SVGAParser {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context mContext;

    public interface ParseCompletion {
        void onComplete(@NonNull SVGAVideoEntity videoItem);

        void onError();
    }

    /** Gets what a download gives. */
    public interface Receiver<T> {
        void receive(T value);
    }

    /** Downloads a file on a worker thread. */
    public static class FileDownloader {
        public void resume(URL url, Receiver<InputStream> complete, Receiver<Exception> failure) {
            EXECUTOR.execute(() -> {
                try (InputStream in = url.openStream()) {
                    complete.receive(in);
                } catch (Exception e) {
                    failure.receive(e);
                }
            });
        }
    }

    public SVGAParser(Context context) {
        mContext = context != null ? context.getApplicationContext() : null;
    }

    /** Parses the animation at a URL. */
    public void decodeFromURL(URL url, ParseCompletion callback) {
        new FileDownloader().resume(url,
                in -> MAIN.post(() -> callback.onComplete(new SVGAVideoEntity())),
                e -> MAIN.post(callback::onError));
    }

    /** Parses the animation in an asset. */
    public void decodeFromAssets(@NonNull String assetName, ParseCompletion callback) {
        boolean opened = false;
        if (mContext != null) {
            try (InputStream ignored = mContext.getAssets().open(assetName)) {
                opened = true;
            } catch (Exception ignored) {
                opened = false;
            }
        }
        if (opened) {
            MAIN.post(() -> callback.onComplete(new SVGAVideoEntity()));
        } else {
            MAIN.post(callback::onError);
        }
    }
}
