package com.lanvovo.dashi.websocket.listener;

/**
 * The steps of a chat room's socket connection, as the room's message dispatcher reports them
 * (ChatMessageDispatcher.setCallback): subscribed, connecting, retrying, open, closed, failed.
 */
public interface ConnectionCallback {

    void onSubscribe();

    void onStart();

    void onRetry();

    void onOpen();

    void onClose();

    void onError(Throwable throwable);
}
