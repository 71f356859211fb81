/*
 * Shows a cancelable LoadingDialog over an Activity and releases it on the owner's ON_DESTROY.
 * Dialog creation, show and release go through runOnMain, which runs at once on the main thread
 * and otherwise posts to a main-looper Handler. startTimeout starts an RxJava timer whose tick
 * calls release. releaseOnMain dismisses the dialog, disposes the timer and drops all three
 * references.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.talvavan.lingjidashi.base.lib.view.LoadingDialog;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import oms.mmc.util.AppHelper;

/**
 * 通用等待loading 的Dialog控制器
 */
public class WaitLoadingController implements LifecycleObserver {

    /**
     * Stays null if the activity was gone when createDialog ran, and again after releaseOnMain;
     * every setter then does nothing.
     */
    private LoadingDialog dialog;
    private Activity activity;
    private Disposable disposable;
    private final Handler handler;

    public WaitLoadingController(@NonNull Activity activity, LifecycleOwner owner) {
        this.activity = activity;
        this.handler = new Handler(Looper.getMainLooper());
        owner.getLifecycle().addObserver(this);
        // Off the main thread this only posts the creation, so setters called straight after
        // construction can find the dialog still null.
        initDialog();
    }

    private void initDialog() {
        runOnMain(this::createDialog);
    }

    private void setDialogCancelListener(DialogInterface.OnCancelListener listener) {
        if (dialog != null) {
            dialog.setOnCancelListener(listener);
        }
    }

    private void showDialog() {
        // Repeated show calls display the dialog only once. Nothing is shown if the activity is
        // gone or no dialog exists.
        if (!AppHelper.isActivityGone(getActivity()) && dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private void createDialog() {
        if (!AppHelper.isActivityGone(getActivity())) {
            dialog = new LoadingDialog(getActivity());
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
    }

    private void onTimeout(Long aLong) throws Exception {
        release();
    }

    /**
     * Installed by setFinishOnCancel(true): cancelling the dialog, by back press or an outside
     * touch, finishes the host activity unless it is already gone.
     */
    private void onDialogCancel(DialogInterface dialogInterface) {
        if (!AppHelper.isActivityGone(getActivity())) {
            getActivity().finish();
        }
    }

    private void dismissDialog() {
        // Disposing first keeps a pending timeout from calling release again after dismissal.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void releaseOnMain() {
        // Dismissal runs before the fields are cleared, since dismissDialog reads the dialog.
        release();
        disposable = null;
        dialog = null;
        activity = null;
    }

    private Activity getActivity() {
        return activity;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onLifecycleDestroy() {
        onLifecycleDestroyOnMain();
    }

    private void onLifecycleDestroyOnMain() {
        runOnMain(this::releaseOnMain);
    }

    public void show() {
        runOnMain(this::showDialog);
    }

    public void startTimeout(long delay) {
        // The delay is in seconds: startTimeout(10) dismisses the dialog after ten seconds unless
        // release disposes the timer first.
        disposable = io.reactivex.Observable.timer(delay, TimeUnit.SECONDS).compose(ProviderFactory.create()).subscribe(this::onTimeout, RxClickUtils.getErrorConsumer());
    }

    public void enableFinishOnCancel() {
        setFinishOnCancel(true);
    }

    public void setMessage(String message) {
        if (dialog != null) {
            dialog.setMessage(message);
        }
    }

    public void setMessageRes(int message) {
        if (dialog != null) {
            dialog.setMessage(message);
        }
    }

    public void setCancelOnTouchOutside(boolean cancel) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    public void setCancelable(boolean cancel) {
        if (dialog != null) {
            dialog.setCancelable(cancel);
        }
    }

    /**
     * Passing false removes the listener, so cancelling just closes the dialog.
     */
    public void setFinishOnCancel(boolean finishOnCancel) {
        if (finishOnCancel) {
            setDialogCancelListener(this::onDialogCancel);
        } else {
            setDialogCancelListener(null);
        }
    }

    // Cancels any pending timeout and dismisses the dialog on the main thread
    public void release() {
        runOnMain(this::dismissDialog);
    }

    public void runOnMain(Runnable runnable) {
        // An identity check against the main looper's thread decides between running synchronously
        // and queueing.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public void dismiss() {
        release();
    }

    public void setTouchOutside(boolean cancel) {
        setCancelOnTouchOutside(cancel);
    }
}
