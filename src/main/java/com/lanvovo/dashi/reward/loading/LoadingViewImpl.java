/*
 * Adapts WaitLoadingController to the LoadingView interface. The constructor builds one controller
 * for the given activity and lifecycle owner and sets its flags, and each interface method
 * forwards to that controller.
 */
package com.lanvovo.dashi.reward.loading;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController;

public class LoadingViewImpl implements LoadingView {
    private final WaitLoadingController loadingController;

    public LoadingViewImpl(Activity activity, LifecycleOwner lifecycleOwner) {
        loadingController = new WaitLoadingController(
                activity,
                lifecycleOwner
        );
        // Touching outside does not cancel, but cancelling is allowed. The can-cancel-finish flag
        // starts true and is the only flag that callers can change later, through the override
        // below.
        loadingController.setCanceledOnTouchOutside(false);
        loadingController.setCancelable(true);
        loadingController.setCanCancelFinish(true);
    }

    @Override
    public void setCanCancelFinish(boolean isCanCancelFinish) {
        loadingController.setCanCancelFinish(isCanCancelFinish);
    }

    @Override
    public void show() {
        loadingController.show();
    }

    @Override
    public void dismiss() {
        loadingController.dismiss();
    }
}
