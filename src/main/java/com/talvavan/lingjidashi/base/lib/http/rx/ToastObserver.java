/*
 * Base observer for Rx streams that treats subscription and completion as no-ops and requires
 * subclasses to handle each value. By default it shows any error as a toast with the message
 * ApiException derives from it.
 */
package com.talvavan.lingjidashi.base.lib.http.rx;

import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 带错误Toast提示的观察者
 */
public abstract class ToastObserver<T> implements Observer<T> {
    public ToastObserver() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable throwable) {
        ToastUtils.show(AppContextHolder.getInstance().getContext(),
                ApiException.handleException(throwable)
                        .getMsg());
    }

    @Override
    public void onComplete() {

    }
}
