package com.lanvovo.dashi.websocket;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okio.ByteString;

/**
 * Sockets kept by URL: get/ping open (or join) the one socket of a URL and stream its events;
 * the send methods write to it; cancel closes it.
 */
public interface WebSocketManager {

    boolean isConnected(String webSocketUrl);

    /** The URL's event stream; after a failure it reconnects once the given time has passed. */
    Observable<WebSocketInfo> ping(String webSocketUrl, long timeout, TimeUnit timeUnit);

    void disconnect();

    Observable<Boolean> sendBytes(String webSocketUrl, ByteString byteString);

    Observable<Boolean> sendBytesAndWait(String webSocketUrl, ByteString byteString);

    Observable<Boolean> sendText(String webSocketUrl, String text);

    Observable<Boolean> sendTextAndWait(String webSocketUrl, String text);

    /** Heartbeat: every count units, sends the text the formatter makes of the current time. */
    Observable<Boolean> sendWithRetry(String webSocketUrl, int count, TimeUnit unit, TimeFormatter callback);

    Observable<Boolean> cancel(String webSocketUrl);

    Observable<List<Boolean>> cancelAll();

    Observable<WebSocketInfo> get(String webSocketUrl);
}
