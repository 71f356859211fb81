/*
 * Supplies one shared OkHttp interceptor that rewrites each outgoing request through a handler
 * chosen by method and body. GET requests go to RequestHeaderHandler, form-body requests go to
 * FormRequestHandler, and all others pass unchanged. Callers attach it with addInterceptor on a
 * client builder. Because there is a single instance, setEnabled switches rewriting for every
 * client holding this interceptor.
 */
package com.talvavan.lingjidashi.base.lib.http;

import com.lzy.okgo.model.HttpMethod;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptorManager {
    private boolean enabled = true;

    private Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // The flag is read on each intercepted call, so toggling it affects the next request
            // without rebuilding any client.
            if (!enabled) {
                return chain.proceed(chain.request());
            }
            Request originRequest = chain.request();
            Request newRequest = applyRequestHandler(originRequest);
            return chain.proceed(newRequest);
        }
    };

    private Request applyRequestHandler(Request originRequest) {
        RequestHandler requestHandler = null;
        String method = originRequest.method();
        // The GET check comes first, so a GET is never routed to FormRequestHandler.
        if (HttpMethod.GET.toString().equals(method)) {
            requestHandler = new RequestHeaderHandler();
        } else if (originRequest.body() instanceof FormBody) {
            requestHandler = new FormRequestHandler();
        }
        if (requestHandler != null) {
            Request newRequest = requestHandler.handleRequest(originRequest);
            // If a handler returns null, the original request is used, so proceed is never given
            // null.
            return newRequest == null ? originRequest : newRequest;
        }
        return originRequest;
    }

    private RequestInterceptorManager() {
    }

    public static RequestInterceptorManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public OkHttpClient.Builder addInterceptor(OkHttpClient.Builder originBuilder) {
        return originBuilder.addInterceptor(interceptor);
    }

    public RequestInterceptorManager setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The holder idiom creates the instance lazily and thread-safely on the first getInstance
     * call.
     */
    private static final class SingletonHolder {
        private static final RequestInterceptorManager INSTANCE = new RequestInterceptorManager();
    }
}
