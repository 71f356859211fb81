package com.talvavan.lingjidashi.base.lib.http.rx;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a request: subclasses take the response in onNext; a failure is shown as a toast of its message
 * (on the given activity while it is alive, else on the application).
 */
public class HttpObserver<T> implements Observer<T> {
    private final Activity activity;

    public HttpObserver() {
        this(null, null);
    }

    public HttpObserver(Activity activity, LifecycleOwner owner) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        Context context = activity != null && !activity.isFinishing() ? activity
                : AppContextHolder.getInstance().getContext();
        if (context != null) {
            ToastUtils2.showToast(context, ExceptionMapper.toLocalException(e).getMsg());
        }
    }

    @Override
    public void onComplete() {
    }
}
