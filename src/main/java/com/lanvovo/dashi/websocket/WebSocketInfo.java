/*
 * Carries one socket event in plain mutable fields and is poolable. reset sets every field back to
 * null or false and returns the same instance, so that instance can carry the next event. The kind
 * of event is read from which flags are set and which message field holds a value.
 */
package com.lanvovo.dashi.websocket;

import com.lanvovo.dashi.websocket.cache.Poolable;

import okhttp3.WebSocket;
import okio.ByteString;

/**
 * One event of a socket: opened (connect with no message), a text or bytes message (connect with
 * the message), about to reconnect, reconnecting, or closed (connect false, nothing else set).
 */
public class WebSocketInfo implements Poolable<WebSocketInfo> {
    private WebSocket webSocket;
    private String stringMsg;
    private ByteString byteStringMsg;
    private boolean connect;
    private boolean reconnect;
    private boolean prepareReconnect;

    public WebSocketInfo() {
    }

    /**
     * Package-private, so only code in this package builds an event with a socket and connect flag
     * in one step; the other fields keep their defaults.
     */
    WebSocketInfo(WebSocket webSocket, boolean connect) {
        this.webSocket = webSocket;
        this.connect = connect;
    }

    @Override
    public WebSocketInfo reset() {
        webSocket = null;
        stringMsg = null;
        byteStringMsg = null;
        connect = false;
        reconnect = false;
        prepareReconnect = false;
        // Returning this lets a caller reset the instance and use it in one expression.
        return this;
    }

    public WebSocket getWebSocket() {
        return webSocket;
    }

    public void setWebSocket(WebSocket webSocket) {
        this.webSocket = webSocket;
    }

    public String getStringMsg() {
        return stringMsg;
    }

    public void setStringMsg(String stringMsg) {
        this.stringMsg = stringMsg;
    }

    public ByteString getByteStringMsg() {
        return byteStringMsg;
    }

    public void setByteStringMsg(ByteString byteStringMsg) {
        this.byteStringMsg = byteStringMsg;
    }

    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }

    public boolean isReconnect() {
        return reconnect;
    }

    public void setReconnect(boolean reconnect) {
        this.reconnect = reconnect;
    }

    public boolean isPrepareReconnect() {
        return prepareReconnect;
    }

    public void setPrepareReconnect(boolean prepareReconnect) {
        this.prepareReconnect = prepareReconnect;
    }
}
