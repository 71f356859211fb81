package com.lanvovo.dashi.websocket.listener;

/**
 * WebSocket 连接状态监听
 */
public interface ConnectionStateListener {

    /**
     * 连接成功
     */
    void onConnected();

    /**
     * 连接断开
     */
    void onDisconnected();

    /**
     * 重新连接中
     */
    void onReconnecting();

    /**
     * 连接失败
     */
    void onFailure(Throwable t);

    /**
     * 连接关闭
     */
    void onClosed();


    /**
     * 取消连接
     */
    void onCancelled();
}
