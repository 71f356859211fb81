/*
 * Observer of a WebSocketInfo stream that hands each event to an overridable hook: text message,
 * byte message, open, prepare-reconnect, reconnect or close. It keeps the upstream Disposable so
 * that disposeConnection can cancel the stream. The connected flag makes completion report a close
 * only when the stream was still connected.
 */
package com.lanvovo.dashi.websocket;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.WebSocket;

import okio.ByteString;

public class WebSocketObserver implements Observer<WebSocketInfo> {

    /**
     * Set true by every event whose isConnect() holds and false when a disconnected event reaches
     * onClosed; onComplete reads it.
     */
    private boolean connected;

    /**
     * 连接结束
     */
    public void onClosed() {

    }

    /**
     * 有字符串消息传输
     *
     * @param msg 消息
     */
    public void onStringMessage(String msg) {
    }

    /**
     * 有字节数组消息传输
     *
     * @param bytes 消息
     */
    public void onByteStringMessage(ByteString bytes) {
    }

    /**
     * 重连
     */
    public void reconnect() {
    }

    /**
     * 已经连接  可以发送消息
     */
    public void onOpen(WebSocket webSocket) {
    }

    public void prepareReconnect() {
    }

    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        // Stored before onSubscribed is called, so disposeConnection works even when that hook is
        // overridden.
        disposable = d;
        onSubscribed(d);
    }

    public void onSubscribed(Disposable d) {

    }

    public final void disposeConnection() {
        // Does nothing until onSubscribe has run.
        if (null != disposable) disposable.dispose();
    }

    @Override
    public void onNext(WebSocketInfo webSocketInfo) {
        // Order matters: a connected event with a string goes to onStringMessage, else one with
        // bytes goes to onByteStringMessage, and one with neither counts as the open signal. For
        // disconnected events, prepare-reconnect is checked before reconnect, and only when
        // neither flag is set is the connection marked closed.
        if (webSocketInfo.isConnect()) {
            connected = true;
            if (webSocketInfo.getStringMsg() != null) {
                onStringMessage(webSocketInfo.getStringMsg());
                webSocketInfo.getStringMsg();
            } else if (webSocketInfo.getByteStringMsg() != null) {
                onByteStringMessage(webSocketInfo.getByteStringMsg());
            } else {
                onOpen(webSocketInfo.getWebSocket());
            }
        } else if (webSocketInfo.isPrepareReconnect()) {
            prepareReconnect();
        } else if (webSocketInfo.isReconnect()) {
            reconnect();
        } else if (!webSocketInfo.isConnect()) {
            connected = false;
            onClosed();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed here; subclasses override this to react to them.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        // If the last event already closed the connection, connected is false, so onClosed is not
        // called a second time.
        if (connected) {
            onClosed();
        }
    }
}
