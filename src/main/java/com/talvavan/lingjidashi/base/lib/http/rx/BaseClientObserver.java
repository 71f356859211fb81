/*
 * RxJava observer that dismisses a BaseClient's loading indicator and shows a long toast with the
 * mapped error message on failure. The client may be null, and every callback checks for that
 * before calling it.
 */
package com.talvavan.lingjidashi.base.lib.http.rx;

import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BaseClientObserver<T> implements Observer<T> {
    private BaseClient client;

    public BaseClientObserver(BaseClient client){
        this.client = client;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The loading indicator is cancelled as soon as the subscription starts, and again on each
        // item and on error.
        if(client != null) {
            client.cancelLoading();
        }
    }

    @Override
    public void onNext(T t) {
        if(client != null) {
            client.cancelLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        if(client != null) {
            client.cancelLoading();
        }
        // The error is turned into user-facing text by ExceptionMapper before it is shown.
        ToastUtils2.showLongToast(AppContextHolder.getInstance().getContext(), ExceptionMapper.toLocalException(e).getMsg());
    }

    @Override
    public void onComplete() {

    }
}
