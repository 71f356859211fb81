/*
 * A dialog sized to wrap its content that closes itself after a countdown. The countdown starts
 * when the view is bound, and its Disposable is kept in a field. onPrepare disposes any countdown
 * that is still running, so an earlier timer does not keep going alongside a new one.
 */
package com.lanvovo.dashi.login.gmlogin.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.login.R;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

public class GmErrorCodeDialog extends BaseDialog {

    /**
     * Handle to the running countdown, shared by onBindView, which sets it, and cancelTimer, which
     * disposes it.
     */
    private Disposable disposable;

    public GmErrorCodeDialog(@NonNull Context context, LifecycleOwner owner) {
        super(context, owner);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_gm_error_code_layout;
    }

    @Override
    protected int[] computeSize(int wM, int hM) {
        return new int[]{FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT};
    }

    @Override
    public void onPrepare() {
        // Stops a countdown left from an earlier bind before the dialog is prepared again.
        cancelTimer();
    }

    @Override
    public void onBindView(View view) {
        // Every emission goes to onTick, so the first value the countdown emits dismisses the
        // dialog.
        disposable = RxClickUtils.countdown(2L, 1L, 1, TimeUnit.SECONDS)
                .compose(ProviderFactory.create())
                .subscribe(this::onTick);
    }

    private void onTick(Integer s) throws Exception {
        // The emitted value is ignored; any tick closes the dialog.
        dismiss();
    }

    private void cancelTimer() {
        // Both checks are needed: no countdown exists before the first bind, and an already
        // disposed one needs no work.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
