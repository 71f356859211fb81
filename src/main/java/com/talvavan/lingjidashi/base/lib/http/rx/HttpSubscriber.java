package com.talvavan.lingjidashi.base.lib.http.rx;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An observer for requests whose result the caller does not read: errors are only logged.
 */
public class HttpSubscriber<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        Log.w("HttpSubscriber", "request failed", e);
    }

    @Override
    public void onComplete() {
    }
}
