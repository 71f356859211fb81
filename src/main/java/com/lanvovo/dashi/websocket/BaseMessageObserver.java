/*
 * Extends WebSocketObserver to turn each incoming text frame into typed data. onStringMessage
 * drops the message unless ping accepts it, maps it through fetchData, then delivers each result
 * to onData on the Android main thread and any failure to onError. Subclasses supply these three
 * abstract steps, and the Disposable of each per-message pipeline is handed to onSubscribed.
 */
package com.lanvovo.dashi.websocket;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

/**
 * description : ping 消息观察者
 */
public abstract class BaseMessageObserver<T> extends WebSocketObserver {

    protected abstract ObservableSource<T> fetchData(String data);

    protected abstract void onData(T data);

    /**
     * Used as the filter predicate: returning false drops the message before fetchData runs.
     */
    protected abstract boolean ping(String data);

    protected void onConnectedHook() {}

    @Override
    public void onStringMessage(String msg) {
        // subscribeOn(io) makes ping and fetchData run on an IO thread, while observeOn moves
        // onData and onError to the main thread. The returned Disposable goes to onSubscribed, the
        // same hook that gets the connection's Disposable, so an override receives one call for
        // the connection plus one per message.
        onSubscribed(Observable.just(msg)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String data) throws Exception {
                        return ping(data);
                    }
                })
                .flatMap(new Function<String, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(String msg) throws Exception {
                        return fetchData(msg);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        onData(t);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures from ping, from fetchData or from the source it returns end
                        // only this message's pipeline; the connection stream keeps running.
                        onError(throwable);
                    }
                }));
    }
}
