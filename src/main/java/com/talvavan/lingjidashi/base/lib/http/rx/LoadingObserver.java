/*
 * Shows a non-cancelable wait dialog while an Rx stream runs, tied to the given activity and
 * lifecycle owner. It releases the dialog on the first value, error or completion. Errors are also
 * shown as a toast with the message ApiException derives from them.
 */
package com.talvavan.lingjidashi.base.lib.http.rx;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils;
import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoadingObserver<T> implements Observer<T> {
    private WaitLoadingController loadingController;

    public LoadingObserver(Activity activity, LifecycleOwner lifecycleOwner) {
        loadingController = new WaitLoadingController(activity, lifecycleOwner);
        loadingController.setCancelable(false);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (loadingController != null) {
            loadingController.show();
        }
    }

    public void dismissLoading() {
        if (loadingController != null) {
            loadingController.release();
        }
    }

    @Override
    public void onNext(T t) {
        // The indicator is released on the first item, so for a multi-value stream it disappears
        // after that item. Later events call release on the same controller again.
        dismissLoading();
    }

    @Override
    public void onError(Throwable throwable) {
        dismissLoading();
        ToastUtils.show(AppContextHolder.getInstance().getContext(),
                ApiException.handleException(throwable)
                        .getMsg());
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }
}
