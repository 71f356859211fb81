/*
 * Collects settings for a WebSocketClient through chained setters that each return this, then
 * build passes the whole builder to the client constructor, which applies the defaults. Fields
 * that are never set stay null, false or zero until then.
 */
package com.lanvovo.dashi.websocket;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class WebSocketClientBuilder {

    Context context;
    boolean debug;
    WebSocketLogger.LogDelegate logDelegate;
    OkHttpClient okHttpClient;
    SSLSocketFactory sslSocketFactory;
    X509TrustManager trustManager;
    long timeout;
    TimeUnit timeUnit;

    /**
     * Keeps the application context rather than the caller's, so the stored context is not tied to
     * a short-lived component; a null argument throws here.
     */
    public WebSocketClientBuilder(Context context) {
        this.context = context.getApplicationContext();
    }

    public WebSocketClientBuilder setSSL(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
        this.sslSocketFactory = sslSocketFactory;
        this.trustManager = trustManager;
        return this;
    }

    /**
     * 设置超时时间
     *
     * @param timeout  超时时间
     * @param timeUnit 时间单位
     * @return builder
     */
    public WebSocketClientBuilder timeout(long timeout, TimeUnit timeUnit) {
        this.timeout = timeout;
        this.timeUnit = timeUnit;
        return this;
    }

    public WebSocketClientBuilder logger(WebSocketLogger.LogDelegate delegate) {
        // Passes the delegate straight to WebSocketLogger.setDelegate and leaves this builder's
        // logDelegate field untouched.
        WebSocketLogger.setDelegate(delegate);
        return this;
    }

    public WebSocketClientBuilder debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public WebSocketClientBuilder client(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    public WebSocketClient build() {
        return new WebSocketClient(this);
    }
}
