package com.talvavan.lingjidashi.base.lib.utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer that judges each item and hands it on with the verdict.
 */
public abstract class ResultObserver<T> implements Observer<T> {

    protected abstract boolean isSuccess(T t);

    protected abstract void onResult(boolean success, T t);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onResult(isSuccess(t), t);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
