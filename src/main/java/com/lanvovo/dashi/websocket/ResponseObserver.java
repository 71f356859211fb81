package com.lanvovo.dashi.websocket;

import io.reactivex.ObservableSource;

/**
 * The message observer (BaseMessageObserver) under the names the room message dispatcher overrides:
 * isTarget picks the frames, parse reads one, onReceive hands it over.
 */
public abstract class ResponseObserver<T> extends BaseMessageObserver<T> {

    protected abstract boolean isTarget(String message);

    protected abstract ObservableSource<T> parse(String message);

    protected abstract void onReceive(T data);

    @Override
    protected boolean ping(String data) {
        return isTarget(data);
    }

    @Override
    protected ObservableSource<T> fetchData(String data) {
        return parse(data);
    }

    @Override
    protected void onData(T data) {
        onReceive(data);
    }
}
