/*
 * Turns HTTP results and errors into toasts shown with the application Context. checkResponse
 * shows the generic network-error string for a null model and the model's own message when
 * success() is false, and returns true only otherwise. runIfSuccess runs its task only after that
 * check passes.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;
import android.text.TextUtils;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

public class HttpErrorUtils {
    public static void showError(Throwable e) {
        Context context = AppContextHolder.getInstance().getContext();
        // A null error, or one with an empty message, falls back to the generic network-error
        // string resource.
        if (e == null || TextUtils.isEmpty(e.getMessage())) {
            ToastUtils2.showToast(context, R.string.base_net_error);
        } else {
            showToast(e.getMessage());
        }
    }

    public static void showNetError() {
        Context context = AppContextHolder.getInstance().getContext();
        ToastUtils2.showToast(context, R.string.base_net_error);
    }

    public static void showToast(String msg) {
        Context context = AppContextHolder.getInstance().getContext();
        ToastUtils2.showToast(context, msg);
    }

    public static void runIfSuccess(HttpModel model, Runnable runnable) {
        if (checkResponse(model) && runnable != null) {
            runnable.run();
        }
    }

    public static boolean checkSuccess(HttpModel<?> model) {
        // Unlike checkResponse, this shows no toast and also requires non-null data.
        return model != null && model.success() && model.getData() != null;
    }

    public static boolean checkResponse(HttpModel model) {
        boolean result = false;
        if (model == null) {
            showNetError();
        } else if (!model.success()) {
            showToast(model.getMsg());
        } else {
            result = true;
        }
        return result;
    }
}
