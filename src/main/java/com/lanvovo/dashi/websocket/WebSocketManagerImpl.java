/*
 * Opens OkHttp sockets lazily per URL and turns their listener callbacks into WebSocketInfo events
 * on one shared RxJava stream per URL. ping builds that stream once and caches it in observables.
 * Each subscription of its source calls open, whose listener records the socket in webSockets on
 * onOpen and removes it on close or failure. prepareReconnect marks the URL in reconnecting and
 * errors the emitter, so retryWhen subscribes again after the delay and open reports the
 * reconnect. The send, cancel and disconnect methods read or close only what webSockets holds,
 * while the AndWait sends subscribe to the stream to wait for an open socket.
 */
package com.lanvovo.dashi.websocket;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * WebSocketManager on OkHttp: one socket per URL, shared by every subscriber of get/ping; the
 * socket closes when the last subscriber leaves. A failed socket, or one closed with an error code,
 * is reopened after the reconnect time (prepareReconnect, then reconnect events), while subscribers
 * stay; a normal closure ends the stream, and the next get/ping opens a new socket.
 */
class WebSocketManagerImpl implements WebSocketManager {
    private static final String TAG = "WebSocket";
    private static final int NORMAL_CLOSURE = 1000;

    private final Context context;
    private final OkHttpClient okHttpClient;
    private final long timeout;
    private final TimeUnit timeUnit;
    /**
     * One shared stream per URL, added by ping and removed in its doFinally when the stream
     * completes or its last subscriber leaves.
     */
    private final Map<String, Observable<WebSocketInfo>> observables = new ConcurrentHashMap<>();
    /**
     * Holds only sockets that reached onOpen, so a socket that is still connecting counts as not
     * open for isConnected, the send methods and close.
     */
    private final Map<String, WebSocket> webSockets = new ConcurrentHashMap<>();
    /** URLs whose next open is a reconnect. */
    private final Set<String> reconnecting = ConcurrentHashMap.newKeySet();

    /**
     * The logger settings are static, so they apply to every instance. The TLS settings replace
     * the client's only when both are given, on a new client built from the passed one. timeout
     * and timeUnit are the reconnect delay that get uses.
     */
    WebSocketManagerImpl(Context context, boolean debug, WebSocketLogger.LogDelegate logDelegate,
                         OkHttpClient okHttpClient, SSLSocketFactory sslSocketFactory,
                         X509TrustManager trustManager, long timeout, TimeUnit timeUnit) {
        this.context = context;
        WebSocketLogger.setEnabled(debug);
        if (logDelegate != null) {
            WebSocketLogger.setDelegate(logDelegate);
        }
        if (sslSocketFactory != null && trustManager != null) {
            okHttpClient = okHttpClient.newBuilder().sslSocketFactory(sslSocketFactory, trustManager).build();
        }
        this.okHttpClient = okHttpClient;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }

    @Override
    public boolean isConnected(String webSocketUrl) {
        return webSockets.containsKey(webSocketUrl);
    }

    @Override
    public Observable<WebSocketInfo> get(String webSocketUrl) {
        return ping(webSocketUrl, timeout, timeUnit);
    }

    @Override
    public Observable<WebSocketInfo> ping(final String webSocketUrl, final long timeout, final TimeUnit timeUnit) {
        Observable<WebSocketInfo> observable = observables.get(webSocketUrl);
        if (observable == null) {
            // reconnecting.remove returns true only when prepareReconnect marked the URL, so the
            // flag is set on a retry and cleared for the next fresh open.
            observable = Observable.<WebSocketInfo>create(emitter -> open(webSocketUrl, emitter, reconnecting.remove(webSocketUrl)))
                    .retryWhen(errors -> errors.flatMap(error -> {
                        WebSocketLogger.error(TAG, error, "socket %s failed, reconnecting", webSocketUrl);
                        return Observable.timer(timeout, timeUnit);
                    }))
                    .doFinally(() -> {
                        observables.remove(webSocketUrl);
                        close(webSocketUrl);
                    })
                    .share();
            observables.put(webSocketUrl, observable);
        }
        // The open event is built from the socket at call time; a subscriber added while the
        // socket is still connecting gets the real onOpen event instead.
        WebSocket open = webSockets.get(webSocketUrl);
        // A later subscriber joins an open socket: it gets the open event first.
        return open == null ? observable : observable.startWith(new WebSocketInfo(open, true));
    }

    private void open(final String url, final ObservableEmitter<WebSocketInfo> emitter, boolean reconnect) {
        // Without a network the open is only logged and still attempted; the failure then comes
        // through onFailure.
        if (!NetworkUtils.isNetworkAvailable(context, false)) {
            WebSocketLogger.warn(TAG, "no network while connecting %s", url);
        }
        final WebSocket webSocket = okHttpClient.newWebSocket(new Request.Builder().url(url).build(),
                new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        webSockets.put(url, webSocket);
                        emit(emitter, new WebSocketInfo(webSocket, true));
                    }

                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        WebSocketInfo info = new WebSocketInfo(webSocket, true);
                        info.setStringMsg(text);
                        emit(emitter, info);
                    }

                    @Override
                    public void onMessage(WebSocket webSocket, ByteString bytes) {
                        WebSocketInfo info = new WebSocketInfo(webSocket, true);
                        info.setByteStringMsg(bytes);
                        emit(emitter, info);
                    }

                    @Override
                    public void onClosing(WebSocket webSocket, int code, String reason) {
                        // Answers the peer's close with code 1000 whatever code the peer sent;
                        // onClosed then gets the peer's code.
                        webSocket.close(NORMAL_CLOSURE, null);
                    }

                    @Override
                    public void onClosed(WebSocket webSocket, int code, String reason) {
                        // The two-argument remove drops the entry only while it still maps to this
                        // socket, so a late callback of an old socket leaves a newer socket for
                        // the URL in place.
                        webSockets.remove(url, webSocket);
                        emit(emitter, new WebSocketInfo(webSocket, false));
                        // Example: code 1001 with subscribers left reconnects; code 1000 completes
                        // the stream, which runs doFinally; any other code after disposal does
                        // nothing more.
                        if (code != NORMAL_CLOSURE && !emitter.isDisposed()) {
                            prepareReconnect(url, emitter, new IllegalStateException("closed: " + code + " " + reason));
                        } else if (code == NORMAL_CLOSURE) {
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                        // Same conditional remove; no closed event is emitted here, only the
                        // prepareReconnect event.
                        webSockets.remove(url, webSocket);
                        prepareReconnect(url, emitter, t);
                    }
                });
        // Disposing the subscription, as when the last shared subscriber leaves, closes this
        // socket with a normal closure.
        emitter.setCancellable(() -> webSocket.close(NORMAL_CLOSURE, null));
        if (reconnect) {
            WebSocketInfo info = new WebSocketInfo();
            info.setReconnect(true);
            emit(emitter, info);
        }
    }

    private void prepareReconnect(String url, ObservableEmitter<WebSocketInfo> emitter, Throwable t) {
        // A disposed emitter means no subscriber is left, so the URL is not marked and no retry is
        // asked for.
        if (emitter.isDisposed()) {
            return;
        }
        reconnecting.add(url);
        WebSocketInfo info = new WebSocketInfo();
        info.setPrepareReconnect(true);
        emitter.onNext(info);
        // retryWhen waits the reconnect time, then subscribes again, which opens a new socket.
        emitter.tryOnError(t);
    }

    /**
     * OkHttp callbacks can arrive after the subscription is disposed; this check drops those
     * events instead of emitting them.
     */
    private static void emit(ObservableEmitter<WebSocketInfo> emitter, WebSocketInfo info) {
        if (!emitter.isDisposed()) {
            emitter.onNext(info);
        }
    }

    /**
     * Returns false when no open socket is recorded or OkHttp refuses the close because the socket
     * is already closing. Removing the entry first takes the socket away from the send methods at
     * once.
     */
    private boolean close(String url) {
        WebSocket webSocket = webSockets.remove(url);
        return webSocket != null && webSocket.close(NORMAL_CLOSURE, null);
    }

    @Override
    public Observable<Boolean> sendText(final String webSocketUrl, final String text) {
        // fromCallable defers the lookup to subscription, and with no open socket the
        // IllegalStateException arrives as onError. A false from send means OkHttp did not queue
        // the frame.
        return Observable.fromCallable(() -> openSocket(webSocketUrl).send(text));
    }

    @Override
    public Observable<Boolean> sendBytes(final String webSocketUrl, final ByteString byteString) {
        return Observable.fromCallable(() -> openSocket(webSocketUrl).send(byteString));
    }

    private WebSocket openSocket(String url) {
        WebSocket webSocket = webSockets.get(url);
        if (webSocket == null) {
            throw new IllegalStateException("websocket not open: " + url);
        }
        return webSocket;
    }

    @Override
    public Observable<Boolean> sendTextAndWait(String webSocketUrl, final String text) {
        return firstOpen(webSocketUrl).map(webSocket -> webSocket.send(text));
    }

    @Override
    public Observable<Boolean> sendBytesAndWait(String webSocketUrl, final ByteString byteString) {
        return firstOpen(webSocketUrl).map(webSocket -> webSocket.send(byteString));
    }

    /**
     * get opens the socket when no stream exists, and the filter skips events that are not
     * connected or have no socket, such as the reconnect markers. take(1) then drops this
     * subscription, so when it was the stream's only subscriber, share disposes the source and the
     * socket closes right after the send.
     */
    private Observable<WebSocket> firstOpen(String url) {
        return get(url)
                .filter(info -> info.isConnect() && info.getWebSocket() != null)
                .take(1)
                .map(WebSocketInfo::getWebSocket);
    }

    @Override
    public Observable<Boolean> sendWithRetry(final String webSocketUrl, int count, TimeUnit unit, final TimeFormatter callback) {
        // The first tick comes after one period: count 30 with SECONDS sends at 30 s, 60 s and so
        // on. A tick with no open socket emits false instead of failing, and the interval runs
        // until the caller disposes it.
        return Observable.interval(count, unit)
                .map(tick -> {
                    WebSocket webSocket = webSockets.get(webSocketUrl);
                    return webSocket != null && webSocket.send(callback.format(System.currentTimeMillis()));
                });
    }

    @Override
    public Observable<Boolean> cancel(String webSocketUrl) {
        // Nothing closes until subscription. The cached stream stays until onClosed completes it
        // or its subscribers leave.
        return Observable.fromCallable(() -> close(webSocketUrl));
    }

    @Override
    public Observable<List<Boolean>> cancelAll() {
        return Observable.fromCallable(() -> {
            List<Boolean> result = new ArrayList<>();
            // Loops over a snapshot of the keys, since close removes entries during the loop.
            // Results follow the snapshot order, and the list is empty when no socket is open.
            for (String url : new ArrayList<>(webSockets.keySet())) {
                result.add(close(url));
            }
            return result;
        });
    }

    @Override
    public void disconnect() {
        // Unlike cancelAll, closes at once without a subscription and drops the results.
        for (String url : new ArrayList<>(webSockets.keySet())) {
            close(url);
        }
    }
}
