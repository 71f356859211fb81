/*
 * Observer base class where subclasses implement only onNext. Errors are turned into a long toast
 * through ExceptionMapper, and subscription and completion are ignored.
 */
package com.talvavan.lingjidashi.base.lib.http.rx;

import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 弹出Toast消息框的Observer,简化处理;
 */
public abstract class ToastErrorObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        // Uses the application context, so showing the toast does not depend on any Activity.
        ToastUtils2.showLongToast(AppContextHolder.getInstance().getContext(), ExceptionMapper.toLocalException(e).getMsg());
    }

    @Override
    public void onComplete() {

    }
}
