// Stand-in for OkGo 3.x (com.lzy.okgo), not served: the callback of Request.execute. It converts the
// response on the network thread; onSuccess/onCacheSuccess/onError, then onFinish, and downloadProgress
// run on the main thread; onStart runs at once on the calling thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.utils.OkLogger;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> implements Converter<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    /** The answer came from the cache (cache mode IF_NONE_CACHE_REQUEST). */
    public void onCacheSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
        OkLogger.printStackTrace(response == null ? null : response.getException());
    }

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }
}
