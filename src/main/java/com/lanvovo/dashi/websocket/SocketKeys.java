package com.lanvovo.dashi.websocket;

/**
 * description : 传递map key
 *
 */
public class SocketKeys {
    /**
     * Extra key written by newIntent and read back in onBind, onStart and onStartCommand.
     */
    public static final String SOCKET_URL = "socket_url";
}
