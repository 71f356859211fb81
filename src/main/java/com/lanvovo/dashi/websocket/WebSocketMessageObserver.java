package com.lanvovo.dashi.websocket;

import io.reactivex.ObservableSource;

/**
 * The message observer (BaseMessageObserver) under the names the chat message dispatcher overrides:
 * accept picks the frames, parse reads one, onMessage hands it over.
 */
public abstract class WebSocketMessageObserver<T> extends BaseMessageObserver<T> {

    protected abstract boolean accept(String message);

    protected abstract ObservableSource<T> parse(String message);

    protected abstract void onMessage(T data);

    @Override
    protected boolean ping(String data) {
        return accept(data);
    }

    @Override
    protected ObservableSource<T> fetchData(String data) {
        return parse(data);
    }

    @Override
    protected void onData(T data) {
        onMessage(data);
    }
}
