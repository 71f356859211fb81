package com.talvavan.lingjidashi.base.lib.httpcallback;

import com.lzy.okgo.model.Response;

/**
 * An OkGo request callback (the body parsed with Gson into T) that is also a
 * {@link HttpSuccessCallback}: a successful response comes to {@link #onSuccess(Object)} with its body
 * unless the caller overrides {@link #onSuccess(Response)}.
 */
public abstract class HttpCallback<T> extends AbstractGsonConverter<T> implements HttpSuccessCallback<T> {

    @Override
    public void onSuccess(Response<T> response) {
        onSuccess(response.body());
    }

    @Override
    public void onSuccess(T output) {
    }
}
