/*
 * Shows and dismisses a blocking wait dialog by delegating each LoadingView call to a
 * WaitLoadingController tied to the given activity and lifecycle owner.
 */
package com.lanvovo.dashi.reward.loading;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController;

public class LoadingPresenter implements LoadingView {

    private final WaitLoadingController waitController;

    public LoadingPresenter(Activity activity, LifecycleOwner owner) {
        // By default the dialog can be cancelled, outside touches do not cancel it, and the
        // finish-on-cancel flag is set.
        waitController = new WaitLoadingController(activity, owner);
        waitController.setCancelOnTouchOutside(false);
        waitController.setFinishOnCancel(true);
        waitController.setCancelable(true);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        waitController.setCancelable(cancelable);
    }

    @Override
    public void show() {
        waitController.show();
    }

    @Override
    public void dismiss() {
        // Dismissal uses releaseOnMain instead of a plain hide.
        waitController.releaseOnMain();
    }


}
