/*
 * Binds WebSocketService for the given url and emits a WebSocketClient built from the builder once
 * the bind request succeeds. The client and ServiceConnection fields are shared across
 * subscriptions, so a later subscription reuses the cached client without binding again. Disposing
 * a subscription unbinds the service and clears the cache.
 */
package com.lanvovo.dashi.websocket;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.functions.Action;

public class WebSocketConnector {

    private ServiceConnection serviceConnection;
    private WebSocketClient client;

    public Observable<WebSocketClient> connect(Context context, String url, final WebSocketClientBuilder builder) {
        final Context appContext = context.getApplicationContext();
        return Observable.create(new ObservableOnSubscribe<WebSocketClient>() {
            @Override
            public void subscribe(final ObservableEmitter<WebSocketClient> emitter) throws Exception {
                // The cached client is emitted without binding again, and this subscription never
                // gets the onServiceDisconnected completion, because that callback holds an
                // earlier emitter.
                if (client != null) {
                    emitter.onNext(client);
                    return;
                }
                serviceConnection = new ServiceConnection() {
                    // This runs after a successful bind and reads the client field at that moment;
                    // subscribe assigns that field right after bindService returns.
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder service) {
                        ((WebSocketService.WebSocketBinder) service)
                                .getService().setWebSocketClient(client);
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                        emitter.onComplete();
                    }
                };
                Intent intent = WebSocketService.newIntent(appContext, url);
                boolean result = appContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                // A false result means the service could not be bound; the error is reported as a
                // NullPointerException and no client is built.
                if (!result)
                    emitter.onError(new NullPointerException("连接WebSocketService失败"));
                else {
                    client = builder.build();
                    emitter.onNext(client);
                }
            }
        }).doOnDispose(new Action() {
            @Override
            public void run() throws Exception {
                try {
                    if (serviceConnection != null)
                        appContext.unbindService(serviceConnection);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The field is cleared even when unbinding throws, so the next subscription
                    // binds and builds afresh.
                    client = null;
                }
            }
        });
    }
}
