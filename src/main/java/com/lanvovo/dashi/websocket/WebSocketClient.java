/*
 * A public WebSocket facade that forwards each WebSocketManager call unchanged to a
 * WebSocketManagerImpl. The constructor copies the builder's values into fields and fills in
 * defaults, then init hands them to that implementation once, so the client keeps no connection
 * state of its own.
 */
package com.lanvovo.dashi.websocket;

import android.content.Context;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import okio.ByteString;

/**
 * 1.发送数据
 */

public class WebSocketClient implements WebSocketManager {

    private Context context;
    private boolean debug;
    private WebSocketLogger.LogDelegate logDelegate;
    private OkHttpClient okHttpClient;
    private WebSocketManager manager;
    private SSLSocketFactory sslSocketFactory;
    private X509TrustManager trustManager;
    private long timeout;
    private TimeUnit timeUnit;

    private WebSocketClient() {
    }

    /**
     * It reads every field, so it must run after the constructor has assigned them all; calling it
     * again would replace the manager.
     */
    private void init() {
        manager = new WebSocketManagerImpl(context, debug,logDelegate,okHttpClient,sslSocketFactory,trustManager,timeout,timeUnit);
    }

    /**
     * Each override returns the manager's result directly, so whatever the manager emits or throws
     * reaches the caller unchanged.
     */
    @Override
    public boolean isConnected(String webSocketUrl) {
        return manager.isConnected(webSocketUrl);
    }

    @Override
    public Observable<WebSocketInfo> ping(String webSocketUrl, long timeout, TimeUnit timeUnit) {
        return manager.ping(webSocketUrl, timeout, timeUnit);
    }

    @Override
    public void disconnect() {
        manager.disconnect();
    }

    @Override
    public Observable<Boolean> sendBytes(String webSocketUrl, ByteString byteString) {
        return manager.sendBytes(webSocketUrl, byteString);
    }

    @Override
    public Observable<Boolean> sendBytesAndWait(String webSocketUrl, ByteString byteString) {
        return manager.sendBytesAndWait(webSocketUrl, byteString);
    }

    @Override
    public Observable<Boolean> sendText(String webSocketUrl, String text) {
        return manager.sendText(webSocketUrl, text);
    }

    @Override
    public Observable<Boolean> sendTextAndWait(String webSocketUrl, String text) {
        return manager.sendTextAndWait(webSocketUrl, text);
    }

    /**
     * The retry count, unit and callback are passed through as given; any retry behaviour comes
     * from the manager.
     */
    @Override
    public Observable<Boolean> sendWithRetry(String webSocketUrl, int count, TimeUnit unit, TimeFormatter callback) {
        return manager.sendWithRetry(webSocketUrl, count, unit,callback);
    }

    @Override
    public Observable<Boolean> cancel(String webSocketUrl) {
        return manager.cancel(webSocketUrl);
    }

    @Override
    public Observable<List<Boolean>> cancelAll() {
        return manager.cancelAll();
    }

    @Override
    public Observable<WebSocketInfo> get(String webSocketUrl) {
        return manager.get(webSocketUrl);
    }

    /**
     * Copies the builder's values and fills gaps: a null OkHttpClient becomes a new default
     * client, and a null unit becomes seconds.
     */
    WebSocketClient(WebSocketClientBuilder builder) {
        this.context = builder.context;
        this.debug = builder.debug;
        this.logDelegate = builder.logDelegate;
        this.okHttpClient = builder.okHttpClient == null ? new OkHttpClient() : builder.okHttpClient;
        this.sslSocketFactory = builder.sslSocketFactory;
        this.trustManager = builder.trustManager;
        // Only zero is replaced, so a builder never given timeout() yields 1 with SECONDS, which
        // is one second; a negative value passes through unchanged.
        this.timeout = builder.timeout == 0 ? 1 : builder.timeout;
        this.timeUnit = builder.timeUnit == null ? TimeUnit.SECONDS : builder.timeUnit;
        init();
    }
}
