/*
 * Wraps an OkHttp response body so that reading it reports download percentage to a listener
 * registered for the request URL. The listener is looked up once, at construction, in
 * ProgressInterceptor.ProgressListeners by url. source() wraps the delegate's source in a
 * ProgressSource and caches the buffered result. Each read adds to a running byte count, turns it
 * into a percent and calls onProgress only when the percent changes. Once the count equals the
 * content length, the listener is dropped.
 */
package com.talvavan.lingjidashi.base.lib.glide;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private ResponseBody responseBody;
    private ProgressListener listener;
    /**
     * Cached so repeated source() calls share one stream; a second wrapper would read bytes the
     * first had already consumed.
     */
    private BufferedSource bufferedSource;

    public ProgressResponseBody(String url, ResponseBody responseBody) {
        this.responseBody = responseBody;
        listener = ProgressInterceptor.ProgressListeners.get(url);
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private class ProgressSource extends ForwardingSource {
        /**
         * Starts at 0, so a read that still rounds to 0 percent sends no call.
         */
        int lastPercent;
        long bytesRead = 0L;

        ProgressSource(Source delegate) {
            super(delegate);
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            long bytesReadThisTime = super.read(sink, byteCount);
            // Read on every call; OkHttp reports -1 when the length is unknown.
            long contentLength = responseBody.contentLength();
            if (bytesReadThisTime == -1) {
                // At end of stream the count is set to the length, so a known length always
                // finishes at 100 and the listener is then cleared.
                bytesRead = contentLength;
            } else {
                bytesRead += bytesReadThisTime;
            }
            // Example: 512 of 2048 bytes gives 25. If contentLength is -1 (unknown), 0 is used until
            // end of stream, which gives 100.
            int percent = contentLength > 0 ? (int) (bytesRead * 100.0f / contentLength)
                    : (bytesReadThisTime == -1 ? 100 : 0);
            if (listener != null && percent != lastPercent) {
                // finish is true only for 100; with 2048 bytes total, the read that reaches 2048
                // sends onProgress(true, 100).
                listener.onProgress(percent == 100, percent);
            }
            if (listener != null && bytesRead == contentLength) {
                // Nulling the listener stops any further calls, including reads after end of
                // stream.
                listener = null;
            }
            lastPercent = percent;
            // The delegate's count, including -1 at end, is passed through unchanged, so the
            // wrapper never alters what the reader sees.
            return bytesReadThisTime;
        }
    }
}
