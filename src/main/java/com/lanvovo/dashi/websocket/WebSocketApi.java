/*
 * Manages web socket connections addressed by name. A connection can be opened with a timeout or
 * looked up as a stream of WebSocketInfo. Text or bytes can be sent at once or queued, one or all
 * connections pinged and a heartbeat scheduled. Most calls report success as Observable<Boolean>.
 */
package com.lanvovo.dashi.websocket;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okio.ByteString;

/**
 * description : web socket 接口
 *
 */
public interface WebSocketApi {
    Observable<WebSocketInfo> connect(String name, long timeout, TimeUnit unit);

    Observable<WebSocketInfo> get(String name);

    Observable<Boolean> ping(String name);

    Observable<List<Boolean>> pingAll();

    Observable<Boolean> sendText(String name, String text);

    Observable<Boolean> sendBytes(String name, ByteString bytes);

    Observable<Boolean> sendTextQueued(String name, String text);

    Observable<Boolean> sendBytesQueued(String name, ByteString bytes);

    Observable<Boolean> scheduleHeartbeat(String name, int timeout, TimeUnit unit, TimeFormatter backAppEvent);

    void disconnectAll();

    boolean isConnected(String name);
}
