package com.lanvovo.dashi.websocket.listener;

/**
 * 连接状态监听
 */
public interface SocketStateListener {

    /**
     * 连接打开
     */
    void onOpen();

    /**
     * 连接关闭
     */
    void onClosed();

    /**
     * 消息传递服务正在重连中
     */
    void onReconnecting();

    /**
     * 消息传递服务连接错误
     **/
    void onFailure(Throwable e);

    /**
     * 消息传递服务已连接
     */
    void onConnected();

    /**
     * 消息传递服务断开连接
     */
    void onDisconnected();
}
