// Stand-in for OkGo 3.x (com.lzy.okgo), not served: saves the response body as a file (destFileDir/
// destFileName, the URL's last path segment when no name is given) and reports downloadProgress on the
// main thread; the body delivered is the file.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        try {
            String name = destFileName;
            // Names the file from the URL's last path segment only, where OkGo first tries the
            // Content-Disposition header.
            if (TextUtils.isEmpty(name)) {
                List<String> segments = response.request().url().pathSegments();
                name = segments.isEmpty() ? "download" : segments.get(segments.size() - 1);
            }
            // A null or empty destFileDir fails here (a null one throws, an empty one gives the
            // IOException), where OkGo falls back to its default download folder.
            File dir = new File(destFileDir);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File file = new File(dir, name);
            ResponseBody body = response.body();
            if (body == null) {
                throw new IOException("empty body");
            }
            long total = body.contentLength();
            long current = 0;
            int lastPercent = -1;
            Handler main = new Handler(Looper.getMainLooper());
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    current += n;
                    int percent = total > 0 ? (int) (current * 100 / total) : -1;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        postProgress(main, current, total, current / (float) total);
                    }
                }
            }
            if (total <= 0) {
                postProgress(main, current, total, 1f);
            }
            return file;
        } finally {
            response.close();
        }
    }

    private void postProgress(Handler main, long current, long total, float fraction) {
        final Progress progress = new Progress();
        progress.currentSize = current;
        progress.totalSize = total;
        progress.fraction = fraction;
        main.post(() -> downloadProgress(progress));
    }
}
