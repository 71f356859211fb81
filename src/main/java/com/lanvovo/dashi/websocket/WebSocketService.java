/*
 * Android Service that keeps a socket URL and a WebSocketClient for components that bind to it.
 * The URL arrives as the SocketKeys.SOCKET_URL extra of the intent built by newIntent and is read
 * again in onBind, onStart and onStartCommand. The client is set from outside through the service
 * reference that WebSocketBinder returns. Destroying the service disconnects the client if one was
 * set.
 */
package com.lanvovo.dashi.websocket;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class WebSocketService extends Service {


    private WebSocketClient webSocketClient;

    private String socketUrl;

    /**
     * The same intent can be used to start or to bind, since every entry point reads the same
     * extra.
     */
    public static Intent newIntent(Context context, String socketUrl) {
        Intent intent = new Intent(context, WebSocketService.class);
        intent.putExtra(SocketKeys.SOCKET_URL, socketUrl);
        return intent;
    }

    public class WebSocketBinder extends Binder {
        public WebSocketService getService() {
            // Returns the enclosing service instance, which gives the bound caller access to
            // setWebSocketClient and getWebSocketClient.
            return WebSocketService.this;
        }
    }

    public void setWebSocketClient(WebSocketClient client) {
        webSocketClient = client;
    }

    public WebSocketClient getWebSocketClient() {
        return webSocketClient;
    }

    public WebSocketService() {
    }


    @Override
    public IBinder onBind(Intent intent) {
        socketUrl = intent.getStringExtra(SocketKeys.SOCKET_URL);
        return new WebSocketBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client exists only if some caller has called setWebSocketClient.
        if (null != webSocketClient) {
            webSocketClient.disconnect();
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        socketUrl = intent.getStringExtra(SocketKeys.SOCKET_URL);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // a sticky restart delivers a null intent
        if (intent != null) {
            socketUrl = intent.getStringExtra(SocketKeys.SOCKET_URL);
        }
        // START_STICKY lets the system recreate the service after its process is killed. The new
        // instance's socketUrl then stays null until a later start or bind supplies the extra.
        return START_STICKY;
    }
}
