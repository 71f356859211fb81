package com.talvavan.lingjidashi.base.lib.glide;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports the download progress of image responses to the listener registered for their URL.
 */
public class ProgressInterceptor implements Interceptor {
    /**
     * Listeners by image URL.
     */
    public static final Map<String, ProgressListener> ProgressListeners = new ConcurrentHashMap<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String url = request.url().toString();
        if (response.body() == null || !ProgressListeners.containsKey(url)) {
            return response;
        }
        return response.newBuilder().body(new ProgressResponseBody(url, response.body())).build();
    }
}
