/*
 * Async calls go through enqueue: build the OkHttp request, run it on a per-request client, read
 * the body on OkHttp's thread, then post onResponse followed by onFinish to the main thread.
 * Failures go through deliverError, which posts onError followed by onFinish. A network failure
 * re-enqueues the call until the retry count runs out, while an HTTP error status fails at once.
 * Each per-request client comes from newBuilder on the base client and shares its dispatcher,
 * which is what lets cancelRequest find every call by its tag.
 */
package com.velviria.base.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velviria.base.http.error.HttpError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 基于 OkHttp 的 HttpClient 单例。GET 的参数拼在地址上，POST 以表单提交；失败时按重试策略重试。
 */
public class MMCHttpClient implements HttpClient {
    /**
     * Volatile, so the double-checked creation in getInstance never publishes a half-built
     * instance.
     */
    private static volatile MMCHttpClient instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MMCHttpClient() {
    }

    public static MMCHttpClient getInstance(Context context) {
        if (instance == null) {
            synchronized (MMCHttpClient.class) {
                if (instance == null) {
                    instance = new MMCHttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * The tag goes onto the OkHttp request so that cancelRequest can match it later.
     */
    private Request buildRequest(HttpRequest request, Object tag) {
        Request.Builder builder = new Request.Builder().tag(tag);
        Map<String, String> params = request.getParams();
        if (request.getMethod() == HttpRequest.METHOD_POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                // A null value is sent as an empty field. For example, {a=1, b=null} sends a=1&b=.
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            builder.url(request.getUrl()).post(form.build());
        } else {
            // Throws IllegalArgumentException for a malformed URL, which the callers turn into an
            // error or a retry. Parameters are appended after any query the URL already has, so
            // {a=1, b=null} gives ?a=1&b.
            HttpUrl url = HttpUrl.get(request.getUrl());
            HttpUrl.Builder ub = url.newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                ub.addQueryParameter(e.getKey(), e.getValue());
            }
            builder.url(ub.build()).get();
        }
        return builder.build();
    }

    /**
     * The timeout covers the whole call, from connecting to reading the body. Zero or less falls
     * back to 10000 ms.
     */
    private OkHttpClient clientFor(HttpRequest request) {
        return client.newBuilder()
                .callTimeout(request.getTimeoutMs() <= 0 ? 10000 : request.getTimeoutMs(), TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Turns a successful body into the listener's result type, so one enqueue path serves text,
     * bytes and downloads. It runs on OkHttp's callback thread.
     */
    private interface BodyReader<T> {
        T read(ResponseBody body) throws IOException;
    }

    /**
     * triesLeft starts at the request's retry count and drops by one on each network failure. With
     * 2, a call is tried up to three times.
     */
    private <T> void enqueue(final HttpRequest request, final Object tag, final HttpListener<T> listener,
                             final BodyReader<T> reader, final int triesLeft) {
        final Request okRequest;
        try {
            // A request that cannot be built is reported at once and is not retried.
            okRequest = buildRequest(request, tag);
        } catch (IllegalArgumentException e) {
            deliverError(listener, new HttpError(e));
            return;
        }
        clientFor(request).newCall(okRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call ends silently: the listener gets neither onError nor onFinish.
                if (call.isCanceled()) {
                    return;
                }
                // The retry starts immediately, with no delay.
                if (triesLeft > 0) {
                    enqueue(request, tag, listener, reader, triesLeft - 1);
                } else {
                    deliverError(listener, new HttpError(e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is read fully here and closed before the result is posted, so the main
                // thread only receives finished data.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // An HTTP error status is not retried. For example, a 404 reaches onError
                        // as HttpError(404, message).
                        deliverError(listener, new HttpError(response.code(), response.message()));
                        return;
                    }
                    // An IOException while reading, such as a dropped connection or a failed file
                    // write during a download, goes to onError without a retry.
                    final T result = reader.read(body);
                    // onResponse and onFinish run in the same main-thread task, so nothing can run
                    // between them.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResponse(result);
                            listener.onFinish();
                        }
                    });
                } catch (IOException e) {
                    deliverError(listener, new HttpError(e));
                }
            }
        });
    }

    /**
     * Posts both calls together, so onFinish always follows onError on the main thread.
     */
    private void deliverError(final HttpListener<?> listener, final HttpError error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
                listener.onFinish();
            }
        });
    }

    @Override
    public void request(HttpRequest request, HttpListener<String> listener) {
        // A null tag means cancelRequest can never cancel this call.
        request(request, listener, null);
    }

    @Override
    public void request(HttpRequest request, HttpListener<String> listener, Object tag) {
        enqueue(request, tag, listener, new BodyReader<String>() {
            @Override
            public String read(ResponseBody body) throws IOException {
                return body.string();
            }
        }, request.getRetryTimes());
    }

    @Override
    public void byteRequest(HttpRequest request, HttpListener<byte[]> listener) {
        byteRequest(request, listener, null);
    }

    @Override
    public void byteRequest(HttpRequest request, HttpListener<byte[]> listener, Object tag) {
        enqueue(request, tag, listener, new BodyReader<byte[]>() {
            @Override
            public byte[] read(ResponseBody body) throws IOException {
                return body.bytes();
            }
        }, request.getRetryTimes());
    }

    @Override
    public void download(HttpRequest request, final File file, final HttpListener<String> listener) {
        // Wraps the caller's listener so that the file path goes to onDownloadSuccess instead of
        // onResponse or onSuccess. Downloads carry no tag, so they cannot be cancelled.
        enqueue(request, null, new DefaultHttpListener<String>() {
            @Override
            public void onResponse(String path) {
                listener.onDownloadSuccess(path);
            }

            @Override
            public void onError(HttpError error) {
                listener.onError(error);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        }, new BodyReader<String>() {
            @Override
            public String read(ResponseBody body) throws IOException {
                // Copies the body to the file in 8 KB chunks, so the whole file is never held in
                // memory. The stream replaces any existing content of the file.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                }
                return file.getAbsolutePath();
            }
        }, request.getRetryTimes());
    }

    @Override
    public String syncRequest(HttpRequest request, Object tag) {
        // Makes up to retryTimes + 1 attempts; with 1, that is two. Unlike the async path, an
        // error status is retried here too. The call blocks, so run it off the main thread.
        for (int i = 0; i <= request.getRetryTimes(); i++) {
            try (Response response = clientFor(request).newCall(buildRequest(request, tag)).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    return response.body().string();
                }
            } catch (IOException | IllegalArgumentException e) {
                // retried below
            }
        }
        // Returned once every attempt has failed. The cause of the failure is not passed on.
        return null;
    }

    @Override
    public void cancelRequest(Object tag) {
        // A null tag cancels nothing. Untagged calls are therefore never cancelled.
        if (tag == null) {
            return;
        }
        // Queued calls are checked as well as running ones, because a call can wait for a
        // dispatcher slot. The per-request clients share this dispatcher, so all their calls are
        // found here.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
