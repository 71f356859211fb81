/*
 * Specialises ResultObserver for HttpModel results: only a code of exactly 200 counts as success,
 * and each failure goes to onError with the code, the model and a message where null is replaced
 * by an empty string.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

public abstract class HttpResultObserver<T> extends ResultObserver<HttpModel<T>> {
    @Override
    protected boolean isSuccess(HttpModel<T> model) {
        return model.getCode() == 200;
    }

    @Override
    protected void onResult(boolean success, HttpModel<T> model) {
        if (!success) {
            int code = model.getCode();
            String msg = model.getMsg();
            onError(code, msg == null ? "" : msg, model);
        }
    }

    protected abstract void onError(int code, String msg, HttpModel<T> model);
}
