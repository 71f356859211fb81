// Stand-in for OkRx2 (com.lzy.okrx2), not served: adapts an OkGo request to an Observable that sends it
// when subscribed (on the subscribing thread), emits the converted body and completes, or fails with the
// request's error (also reported to the global hook W31_2); disposing cancels the call.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lzy.okrx2.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2;

import io.reactivex.Observable;
import okhttp3.Call;

public class ObservableBody<T> {

    public Observable<T> adapt(final Request<T, ?> request) {
        return Observable.create(emitter -> {
            Call call = request.newCall();
            emitter.setCancellable(call::cancel);
            Response<T> response = request.execute(call);
            if (emitter.isDisposed()) {
                return;
            }
            if (response.isSuccessful() && response.body() != null) {
                emitter.onNext(response.body());
                emitter.onComplete();
                return;
            }
            Throwable error = response.getException() != null ? response.getException()
                    : new NullPointerException("response body is null");
            Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww_2.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww().report(response, error);
            emitter.tryOnError(error);
        });
    }
}
