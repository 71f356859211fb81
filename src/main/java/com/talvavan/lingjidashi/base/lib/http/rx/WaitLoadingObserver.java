/*
 * RxJava observer that shows a wait dialog for the host Activity when subscribed and releases it
 * when an item, an error or completion arrives. Errors are also shown as a long toast with the
 * mapped message. For a single-item stream, release runs twice, once in onNext and again in
 * onComplete.
 */
package com.talvavan.lingjidashi.base.lib.http.rx;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WaitLoadingObserver<T> implements Observer<T> {
    private WaitLoadingController loadingController;

    public WaitLoadingObserver(Activity host, LifecycleOwner lifecycleOwner){
        loadingController = new WaitLoadingController(host, lifecycleOwner);
        // Non-cancelable, so the user cannot dismiss the dialog before the request finishes.
        loadingController.setCancelable(false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        if(loadingController != null){
            loadingController.show();
        }
    }

    @Override
    public void onNext(T t) {
        dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        ToastUtils2.showLongToast(AppContextHolder.getInstance().getContext(), ExceptionMapper.toLocalException(e).getMsg());
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    /**
     * Public so callers can release the dialog early; it is called from onNext, onError and
     * onComplete alike.
     */
    public void dismissLoading(){
        if(loadingController != null){
            loadingController.release();
        }
    }
}
