/*
 * Holds a single OkHttp interceptor that attach() adds to a client builder. While enabled, each
 * request passes through applyHandler. GET requests get extra query parameters from
 * UrlParamsHandler, and other requests with a FormBody get extra form fields from
 * FormBodyParamsHandler. All other requests proceed unchanged.
 */
package com.talvavan.lingjidashi.base.lib.http;

import com.lzy.okgo.model.HttpMethod;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestParamsManager {

    private boolean enabled = true;
    private Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // When disabled, the request proceeds exactly as it came in.
            if (!enabled) {
                return chain.proceed(chain.request());
            }
            Request request = applyHandler(chain.request());
            return chain.proceed(request);
        }
    };

    /**
     * A new handler is built for each request. The method is checked before the body, so a GET
     * always goes to UrlParamsHandler. A null result from a handler falls back to the original
     * request.
     */
    private Request applyHandler(Request request) {
        RequestHandler requestHandler;
        String method = request.method();
        if (HttpMethod.GET.toString().equals(method)) {
            requestHandler = new UrlParamsHandler();
        } else if (request.body() instanceof FormBody) {
            requestHandler = new FormBodyParamsHandler();
        } else {
            requestHandler = null;
        }
        if (requestHandler != null) {
            Request handledRequest = requestHandler.handleRequest(request);
            if (handledRequest == null) {
                return request;
            }
            return handledRequest;
        }
        return request;
    }

    /**
     * The holder class is loaded on the first getInstance call, and class loading makes that
     * one-time creation thread-safe.
     */
    private static final class SingletonHolder {
        private static final RequestParamsManager INSTANCE = new RequestParamsManager();
    }

    public static RequestParamsManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public OkHttpClient.Builder attach(OkHttpClient.Builder httpClientBuilder) {
        // addInterceptor appends to the builder's list, so each call adds the same interceptor
        // once more.
        return httpClientBuilder.addInterceptor(interceptor);
    }

    public RequestParamsManager setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    private RequestParamsManager() {}

}
